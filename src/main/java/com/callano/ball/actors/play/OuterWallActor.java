/*
 * Builds a static ring of thin box fixtures on one body placed at the configured start position,
 * with a matching line sprite for each box. Each box's centre lies on a circle of WALL_RADIUS, and
 * the box is rotated by its angle around the ring. Each sprite is placed at the first vertex of
 * its box, converted to screen pixels. getOuterWallBody exposes the body, for example as the
 * anchor that GuardBallActor's mouse joint needs.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.B2DVars;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 外墙
 */
public class OuterWallActor extends Actor {

    private List<Sprite> sprites = new ArrayList<Sprite>();

    private Body outerWallBody;

    public OuterWallActor(World world, TextureAtlas ta) {

        BodyDef bdf = new BodyDef();
        bdf.type = BodyDef.BodyType.StaticBody;
        bdf.position.set(SaveBase.getInstance().gameConfig.INITIAL_POSTION);

        FixtureDef fdf = new FixtureDef();

        outerWallBody = world.createBody(bdf);
        outerWallBody.setUserData(this);

        float wallRadius = SaveBase.getInstance().gameConfig.WALL_RADIUS;
        // the wall is built from 64 box segments around the circle
        float length = wallRadius * MathUtils.sin(MathUtils.PI / SaveBase.getInstance().gameConfig.WALL_SEGMENT_NUM);
        Vector2 v2 = new Vector2();
        for (int i = 0; i < SaveBase.getInstance().gameConfig.WALL_SEGMENT_NUM; i++) {
            PolygonShape wallShape = new PolygonShape();
            float radian = i / SaveBase.getInstance().gameConfig.WALL_SEGMENT_NUM * MathUtils.PI * 2;
            float bx = SaveBase.getInstance().gameConfig.WALL_RADIUS * MathUtils.cos(radian) / B2DVars.PPM;
            float by = SaveBase.getInstance().gameConfig.WALL_RADIUS * MathUtils.sin(radian) / B2DVars.PPM;
            // The offset and angle are relative to the body, whose position is INITIAL_POSTION.
            wallShape.setAsBox(SaveBase.getInstance().gameConfig.W_EDGE_WIDTH / B2DVars.PPM, length / B2DVars.PPM, new Vector2(bx, by),
                    radian);

            fdf.shape = wallShape;
            fdf.filter.categoryBits = B2DVars.BIT_WALL;
            // The wall stops the boss, the guard ball and the cue ball.
            fdf.filter.maskBits = B2DVars.BIT_BOSS_BALL | B2DVars.BIT_GUARD_BALL | B2DVars.BIT_CUE_BALL;

            outerWallBody.createFixture(fdf);


            Sprite wallSprite = new Sprite(ta.findRegion("line"));

            float degrees = i / SaveBase.getInstance().gameConfig.WALL_SEGMENT_NUM * 360;

            // The vertex must be read before the shape is disposed below.
            wallShape.getVertex(0, v2);
            // Converts body-local world units to screen pixels, putting the body origin at the
            // screen centre moved down by ORIGIN_OFFSET.
            float x = v2.x * B2DVars.PPM + MainGame.w / 2.0F;
            float y = v2.y * B2DVars.PPM + MainGame.h / 2.0F - SaveBase.getInstance().gameConfig.ORIGIN_OFFSET;

            // This is the full box size, twice the half-sizes passed to setAsBox.
            wallSprite.setSize(SaveBase.getInstance().gameConfig.W_EDGE_WIDTH * 2, length * 2);
            wallSprite.setPosition(x, y);
            wallSprite.setRotation(degrees);
            // Rotation pivots on the corner at the vertex, so the sprite turns about the same
            // point it was placed at.
            wallSprite.setOrigin(0, 0);
            wallShape.dispose();

            sprites.add(wallSprite);
        }
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (Sprite s : sprites) {
            s.draw(batch, parentAlpha);
        }
    }

    public Body getOuterWallBody() {
        return outerWallBody;
    }
}
