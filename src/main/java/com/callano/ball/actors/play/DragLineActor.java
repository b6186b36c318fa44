/*
 * Draws a stretched line sprite while the guard ball has a mouse joint, and hides it when there is
 * none. Each act reads the joint target and converts it from Box2D units to pixels. It then
 * rescales, rotates and moves the sprite from that target. Draw only renders the sprite when the
 * last act found a target.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.B2DVars;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.AngleUtil;

/**
 *
 * 拖动线条Actor
 */
public class DragLineActor extends Actor {

    private boolean isDraw = false;

    private Vector2 lineScale = new Vector2();

    private Sprite lineSp;

    private GuardBallActor guardBall;

    public DragLineActor(GuardBallActor guardBall) {
        this.guardBall = guardBall;

        TextureAtlas ta = MainGame.res.get("imgs/play.txt", TextureAtlas.class);

        this.lineSp = new Sprite(ta.findRegion("line"));
        // With the origin at the corner, scale and rotation pivot on the end that act places at
        // the target point.
        lineSp.setOrigin(0, 0);

        // The unscaled sprite size is kept so that act can turn a length in pixels into a scale
        // factor.
        this.lineScale.x = lineSp.getWidth();
        this.lineScale.y = lineSp.getHeight();
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (isDraw) {
            lineSp.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        Vector2 target = guardBall.getMouseJointTarget();
        if (target == null) {
            isDraw = false;
            return;
        }
        isDraw = true;

        Vector2 targetPx = new Vector2(target.x * B2DVars.PPM, target.y * B2DVars.PPM);
        Vector2 origin = new Vector2(guardBall.getX() + guardBall.getWidth() / 2, guardBall.getY() + guardBall.getHeight() / 2);
        float angle = AngleUtil.calcAngle(targetPx, origin);
        float dis = AngleUtil.calculateDistance(targetPx, origin);

        // Dividing by the unscaled size gives exact pixels: a 100 px wide region and a distance of
        // 250 px give a scale of 2.5, and the height always scales to 4 px.
        lineSp.setScale(dis / lineScale.x, 4 / lineScale.y);
        lineSp.setRotation(angle);
        lineSp.setX(targetPx.x);
        lineSp.setY(targetPx.y);
    }
}
