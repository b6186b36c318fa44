/*
 * A dynamic physics circle whose radius and pull strength come from the level config, followed
 * each frame by a ball sprite and a shadow. act copies the body's position into the actor bounds,
 * and draw paints the shadow and then the ball. Dragging goes through a mouse joint.
 * createMouseJoint attaches it to the given body, setMouseJointTarget steers it and
 * deleteMouseJoint frees it. getMouseJointTarget returns null when no joint exists, which
 * DragLineActor uses to hide its line.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.B2DVars;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;

/**
 *
 * 守卫球
 */
public class GuardBallActor extends Actor {
    private World world;

    private float guardBallRadius;//配置文件数据

    private Sprite guardSprite;

    private Sprite shadowSprite;

    /**
     * The value is read only when a joint is created, so a later setMaxForce affects only the next
     * joint.
     */
    private float maxForce;//鼠标关节最大力

    private Body guardBallBody;//守卫球刚体

    private MouseJoint mouseJoint;

    public GuardBallActor(World world, TextureAtlas ta) {
        this.world = world;
        this.guardBallRadius = SaveBase.getInstance().levelConfig.getGuarRadius();

        this.guardSprite = new Sprite(ta.findRegion("cueball"));
        this.shadowSprite = new Sprite(MainGame.res.get("imgs/shadow.png", Texture.class));
        this.maxForce = SaveBase.getInstance().levelConfig.getSpeed();
        //守卫球
        BodyDef bdf = new BodyDef();
        bdf.type = BodyDef.BodyType.DynamicBody;
        bdf.position.set(SaveBase.getInstance().gameConfig.INITIAL_POSTION);

        FixtureDef fdf = new FixtureDef();

        CircleShape cs = new CircleShape();
        cs.setRadius(guardBallRadius / B2DVars.PPM);

        fdf.shape = cs;
        fdf.restitution = 0.8f;
        fdf.density = 0.8F;
        fdf.filter.categoryBits = B2DVars.BIT_GUARD_BALL;
        // The ball collides with attack balls, the outer wall and the boss, and senses gold.
        fdf.filter.maskBits = B2DVars.BIT_FLOP_GOLD | B2DVars.BIT_BOSS_BALL | B2DVars.BIT_WALL | B2DVars.BIT_ATTACK_BALL;

        guardBallBody = world.createBody(bdf);
        guardBallBody.setUserData(this);
        guardBallBody.createFixture(fdf).setUserData(this);

        cs.dispose();

        Vector2 v = guardBallBody.getPosition();
        setWidth(guardBallRadius * 2);
        setHeight(guardBallRadius * 2);
        // Bounds are in pixels: the body centre times PPM, minus the radius. For a body at (4, 3)
        // with PPM 100 and radius 20, the corner is (380, 280).
        setX(v.x * B2DVars.PPM - guardBallRadius);
        setY(v.y * B2DVars.PPM - guardBallRadius);

        guardSprite.setSize(getWidth(), getHeight());
        guardSprite.setPosition(getX(), getY());

        // The shadow gets its size here; updateShadowV keeps it on the ball.
        this.shadowSprite.setSize(getWidth(), getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The shadow is drawn first so that the ball sprite covers it.
        shadowSprite.draw(batch, parentAlpha);
        guardSprite.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Only the position follows the body each frame; size changes go through
        // updateGuardBallRadius.
        setX(guardBallBody.getPosition().x * B2DVars.PPM - guardBallRadius);
        setY(guardBallBody.getPosition().y * B2DVars.PPM - guardBallRadius);
        guardSprite.setPosition(getX(), getY());

        updateShadowV();
    }

    private void updateShadowV(){
        shadowSprite.setBounds(getX(), getY(), getWidth(), getHeight());
    }

    public float getGuardBallRadius() {
        return guardBallRadius;
    }


    /**
     * 升级护法球半径
     */
    public void updateGuardBallRadius() {
        // Resizes the existing fixture's shape in place instead of recreating the body, so the
        // body's position and velocity are kept. It relies on the first fixture being the ball
        // circle.
        this.guardBallRadius = SaveBase.getInstance().levelConfig.getGuarRadius();
        guardBallBody.getFixtureList().get(0).getShape().setRadius(guardBallRadius / B2DVars.PPM);

        Vector2 v = guardBallBody.getPosition();
        setWidth(guardBallRadius * 2);
        setHeight(guardBallRadius * 2);
        setX(v.x * B2DVars.PPM - guardBallRadius);
        setY(v.y * B2DVars.PPM - guardBallRadius);

        // The shadow is not resized here; updateShadowV sets its bounds on the next act.
        guardSprite.setSize(getWidth(), getHeight());
        guardSprite.setPosition(getX(), getY());
    }



    public Body getGuardBallBody() {
        return guardBallBody;
    }



    public void setMaxForce() {
        this.maxForce = SaveBase.getInstance().levelConfig.getSpeed();
    }

    public float getMaxForce() {
        return maxForce;
    }

    public void createMouseJoint(Body outerWallBody) {
        MouseJointDef mjd = new MouseJointDef();
        // The given body is the joint's anchor, and the ball is the body that gets pulled.
        mjd.bodyA = outerWallBody;
        mjd.bodyB = guardBallBody;
        mjd.maxForce = maxForce;
        mjd.collideConnected = true;
        // Starting the target at the ball's current position means there is no pull until
        // setMouseJointTarget moves it.
        mjd.target.x = guardBallBody.getPosition().x;
        mjd.target.y = guardBallBody.getPosition().y;
        mouseJoint = (MouseJoint) world.createJoint(mjd);
    }


    public void deleteMouseJoint() {
        // Does nothing when no joint exists. Clearing the field makes getMouseJointTarget return
        // null afterwards.
        if (mouseJoint != null) {
            world.destroyJoint(mouseJoint);
            mouseJoint = null;
        }
    }

    public void setMouseJointTarget(Vector2 v) {
        // The target is in world units, not pixels. Calls made before createMouseJoint or after
        // deleteMouseJoint are ignored.
        if (mouseJoint != null) {
            mouseJoint.setTarget(v);
        }
    }

    public Vector2 getMouseJointTarget() {
        return mouseJoint != null ? mouseJoint.getTarget() : null;
    }
}
