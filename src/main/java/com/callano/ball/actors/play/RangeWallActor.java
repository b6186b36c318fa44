/*
 * Builds an inner ring of 64 static box fixtures with matching line sprites. It uses the same
 * construction as the outer wall, but the radius comes from the level config and the edge width is
 * N_EDGE_WIDTH. updateRangeRadius rereads the radius and calls createRange again. createRange
 * destroys any previous body and starts a fresh sprite list, so the ring is rebuilt at the new
 * size.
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
 * 内圈圈
 */
public class RangeWallActor extends Actor {
    private World world;

    private List<Sprite> rangeSprites;

    private float rangeRadius;//配置文件读取

    private Body rangeBody;

    private TextureAtlas ta;

    public RangeWallActor(World world, TextureAtlas ta) {
        this.world = world;
        rangeRadius = SaveBase.getInstance().levelConfig.getRangeRadius();
        this.ta = ta;
        createRange(ta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (Sprite s : rangeSprites) {
            s.draw(batch, parentAlpha);
        }
    }

    private void createRange(TextureAtlas ta) {
        rangeSprites = new ArrayList<Sprite>();
        // Destroying the old body also removes its fixtures, so a rebuild never leaves two rings
        // in the world.
        if (rangeBody != null) {
            world.destroyBody(rangeBody);
        }
        // The segment count is fixed here rather than read from the config. For R = 200, each
        // half-length is 200·sin(π/64), about 9.8 px.
        final int WALL_NUMBER = 64;
        //创建内圈
        BodyDef bdf = new BodyDef();
        bdf.type = BodyDef.BodyType.StaticBody;
        bdf.position.set(SaveBase.getInstance().gameConfig.INITIAL_POSTION);

        FixtureDef fdf = new FixtureDef();
        float length = rangeRadius * MathUtils.sin(MathUtils.PI / WALL_NUMBER);
        Vector2 v2 = new Vector2();
        rangeBody = world.createBody(bdf);
        rangeBody.setUserData(this);
        for (int i = 0; i < WALL_NUMBER; i++) {
            PolygonShape wallShape = new PolygonShape();
            // The float cast keeps the fraction: i = 16 gives π/2 radians, and 90 degrees below.
            float radian = i / (float) WALL_NUMBER * MathUtils.PI * 2;
            float x = rangeRadius * MathUtils.cos(radian) / B2DVars.PPM;
            float y = rangeRadius * MathUtils.sin(radian) / B2DVars.PPM;
            wallShape.setAsBox(SaveBase.getInstance().gameConfig.N_EDGE_WIDTH / B2DVars.PPM, length / B2DVars.PPM, new Vector2(x, y), radian);

            // No filter is set on fdf, so these fixtures keep Box2D's default category and mask.
            fdf.shape = wallShape;

            rangeBody.createFixture(fdf);

            Sprite s = new Sprite(ta.findRegion("line"));

            float degrees = i / (float) WALL_NUMBER * 360;

            wallShape.getVertex(0, v2);
            // x and y now hold pixel positions after holding world units above.
            x = v2.x * B2DVars.PPM + MainGame.w / 2.0F;
            y = v2.y * B2DVars.PPM + MainGame.h / 2.0F - SaveBase.getInstance().gameConfig.ORIGIN_OFFSET;

            s.setSize(SaveBase.getInstance().gameConfig.N_EDGE_WIDTH * 2, length * 2);
            s.setPosition(x, y);
            s.setRotation(degrees);
            s.setOrigin(0, 0);
            wallShape.dispose();

            rangeSprites.add(s);
        }
    }

    public float getRangeRadius() {
        return rangeRadius;
    }

    public void updateRangeRadius() {
        this.rangeRadius = SaveBase.getInstance().levelConfig.getRangeRadius();
        createRange(ta);
    }
}
