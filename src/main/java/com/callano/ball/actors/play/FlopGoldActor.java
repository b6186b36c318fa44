/*
 * A static sensor circle in the physics world, drawn with a sprite and holding a random value from
 * 1 to 5 that getGold returns. act keeps the sprite on the actor's bounds and checks two
 * conditions. It destroys the body and removes the actor once setDestroy(true) has been called, or
 * once draw has run 100 times.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.B2DVars;

/**
 *
 * 得分物品
 */
public class FlopGoldActor extends Actor {
    private World world;

    private Sprite flopGoldSprite;

    private float radius = 20;

    private int gold;

    /**
     * This counts draw calls, not seconds, so the real lifetime depends on the frame rate.
     */
    private int survivalTime = 0;//生存时间

    private boolean isDestroy = false;

    private Body body;

    public FlopGoldActor(World world, Vector2 position, TextureAtlas ta) {

        this.world = world;

        this.flopGoldSprite = new Sprite(ta.findRegion("gold"));

        // MathUtils.random with two ints includes both ends, so the value is 1 to 5.
        this.gold = MathUtils.random(1, 5);

        BodyDef bdf = new BodyDef();
        bdf.type = BodyDef.BodyType.StaticBody;
        bdf.position.set(position);

        FixtureDef fdf = new FixtureDef();

        CircleShape cs = new CircleShape();
        cs.setRadius(radius / B2DVars.PPM);

        fdf.shape = cs;
        // A sensor reports contacts without pushing the guard ball, the only category in this
        // mask.
        fdf.isSensor = true;
        fdf.filter.categoryBits = B2DVars.BIT_FLOP_GOLD;
        fdf.filter.maskBits = B2DVars.BIT_GUARD_BALL;

        body = world.createBody(bdf);
        body.setUserData(this);
        body.createFixture(fdf).setUserData(this);

        // The fixture keeps its own copy of the shape, so the shape can be freed once the fixture
        // exists.
        cs.dispose();


        setWidth(radius * 2);
        setHeight(radius * 2);
        // The position is in world units, and the actor's corner is the centre in pixels minus the
        // radius. This centres a 40 px square on the body.
        setX(position.x * B2DVars.PPM - radius);
        setY(position.y * B2DVars.PPM - radius);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        flopGoldSprite.draw(batch, parentAlpha);

        survivalTime++;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        flopGoldSprite.setSize(getWidth(), getHeight());
        flopGoldSprite.setPosition(getX(), getY());

        // Removal happens here in act, so setting the flag only marks the actor and the body is
        // destroyed on the next stage update.
        if (isDestroy) {
            removeFlopGoldActor();
        } else if (survivalTime >= 100) {
            removeFlopGoldActor();
        }
    }


    /**
     * Destroys the physics body first and then detaches the actor from its parent. The body must
     * not be used after this.
     */
    public void removeFlopGoldActor() {
        world.destroyBody(body);
        remove();
    }


    public void setDestroy(boolean isDestroy) {
        this.isDestroy = isDestroy;
    }


    public int getGold() {
        return gold;
    }
}
