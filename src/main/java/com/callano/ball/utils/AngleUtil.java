package com.callano.ball.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * 角度和距离的计算
 */
public class AngleUtil {

	/**
	 * The direction from one point to another in degrees, from -180 to 180, 0 pointing along +x.
	 */
	public static float calcAngle(Vector2 from, Vector2 to) {
		// atan2 takes y first. From (0,0) to (0,1) gives 90, to (-1,0) gives 180, and two equal
		// points give 0.
		return (float) Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x));
	}

	/**
	 * 两点之间的距离
	 */
	public static float calculateDistance(Vector2 v1, Vector2 v2) {
		return v1.dst(v2);
	}
}
