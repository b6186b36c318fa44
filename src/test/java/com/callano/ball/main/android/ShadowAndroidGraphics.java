package com.callano.ball.main.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: this lets AndroidGraphics take GLES 2.0 as given.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        // This always reports GL ES 2.0 as present, so the launcher gets as far as making its GL
        // view.
        return true;
    }
}
