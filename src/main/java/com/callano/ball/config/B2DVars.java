/*
 * Shared constants: a scale of 100 pixels per unit, a fixed step of 1/60 second, and single-bit
 * short flags for each kind of game object.
 */
package com.callano.ball.config;

/**
 * 常用配置信息
 */
public class B2DVars {

    /**像素单位长度（100个）*/
    public static final float PPM = 100;
    /**
     * One sixtieth of a second per step, about 0.0167 s.
     */
    public static final float STEP = 1/60f;

    /**2 = 0000 0010*/
    public static final short BIT_CUE_BALL = 2;
    /**2 << 1 = 0000 0100*/
    public static final short BIT_GUARD_BALL = 2 << 1;
    /**2 << 2 = 0000 1000*/
    public static final short BIT_ATTACK_BALL = 2 << 2;
    /**2 << 3 = 0001 0000*/
    public static final short BIT_WALL = 2 << 3;
    /**2 << 4 = 0010 0000*/
    public static final short BIT_RANGE = 2 << 4;
    /**2 << 5 = 0100 0000*/
    public static final short BIT_BOSS_BALL = 2 << 5;
    /**2 << 6 = 1000 0000*/
    public static final short BIT_FLOP_GOLD = 2 << 6;
}
