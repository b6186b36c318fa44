package com.callano.ball.main.android;

public final class BuildConfig {

	public static final boolean DEBUG = false;

}
