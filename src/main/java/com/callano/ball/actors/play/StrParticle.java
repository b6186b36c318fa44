package com.callano.ball.actors.play;

import com.badlogic.gdx.math.MathUtils;

class StrParticle {
    private int step = 0;
    private float angle;

    private float langs;
    private float cos;
    private float sin;
    private float x;
    private float y;

    private float speed;

    /**
     * MAX_STEP is accepted but not used; the lifetime is counted by StrikeEff.
     */
    public void init(int MAX_STEP, float angle, float langs, float speed) {
        this.angle = angle;
        this.langs = langs;
        this.speed = speed;
        cos = MathUtils.cosDeg(this.angle);
        sin = MathUtils.sinDeg(this.angle);
        // The particle starts twice its length from the centre along its direction, leaving a gap
        // at the middle of the burst.
        x = cos * this.langs * 2;
        y = sin * this.langs * 2;
        step = 0;
    }

    /**
     * Moves a fixed speed per call regardless of dt, so speed is in pixels per frame.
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

    public float getLangs() {
        return langs;
    }

    public void setLangs(float langs) {
        this.langs = langs;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
