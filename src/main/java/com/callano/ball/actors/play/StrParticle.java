/*
 * One spark of StrikeEff. init places it at twice its length from the effect centre along its
 * angle, and each act moves it further out by its speed.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.math.MathUtils;

class StrParticle {
    private int step = 0;
    private float angle;

    private float length;
    private float cos;
    private float sin;
    private float x;
    private float y;

    private float speed;

    /**
     * maxStep is accepted but not used; the lifetime is counted by StrikeEff.
     */
    public void init(int maxStep, float angle, float length, float speed) {
        this.angle = angle;
        this.length = length;
        this.speed = speed;
        // The direction is cached once so that act only needs to add.
        cos = MathUtils.cosDeg(this.angle);
        sin = MathUtils.sinDeg(this.angle);
        x = cos * this.length * 2;
        y = sin * this.length * 2;
        step = 0;
    }

    /**
     * dt is ignored, so the particle moves by speed pixels per call. step is never advanced here.
     */
    public void act(float dt) {
        x += cos * this.speed;
        y += sin * this.speed;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
