/*
 * A burst of line particles that appears at a point, spreads outward and removes itself after a
 * fixed number of frames. show re-initialises the particles and adds the actor to the stage. act
 * moves every particle and counts steps. draw renders all particles with one shared sprite,
 * repositioning and rescaling it for each particle.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.B2DVars;
import com.callano.ball.main.MainGame;
import com.callano.ball.stages.PlayGameStage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrikeEff extends Actor {

    private int step = 0;

    private final int MAX_STEP = 40;

    private int parCount = 20;

    private List<StrParticle> parList = new ArrayList<StrParticle>();

    private Sprite lineSp;

    private Vector2 parScale = new Vector2();

    public StrikeEff() {
        TextureAtlas ta = MainGame.res.get("imgs/play.txt", TextureAtlas.class);

        lineSp = new Sprite(ta.findRegion("line"));

        parScale.x = lineSp.getWidth() / 3;
        parScale.y = lineSp.getHeight() / 3;
        // nextFloat is in [0, 1), so there are 10 to 29 particles. The count is fixed for the
        // actor's life.
        parCount = (int) (20 * new Random().nextFloat()) + 10;
        for (int i = 0;i < parCount; i++) {
            parList.add(new StrParticle());
        }
        init();
    }

    private void init() {
        step = 0;
        Random rdm = new Random();
        for (int i = 0;i < parCount; i++) {
            // 360 / parCount is integer division. With 20 particles the spacing is 18, so particle
            // 5 gets an angle from 0 to 90 degrees. Lengths range from 10 to 40 and speeds from 2
            // to 10.
            parList.get(i).init(MAX_STEP, (360 / parCount) * i * rdm.nextFloat(), 10 + (30 * rdm.nextFloat()), 2 + (8 * rdm.nextFloat()));
        }
    }

    public void show(PlayGameStage stage, Vector2 pos, float rot) {
        // Removing the actor first lets a running effect restart at a new place.
        if (stage.getActors().contains(this, true)) {
            remove();
        }
        init();
        setPosition(pos.x, pos.y);
        setRotation(rot);
        stage.addActor(this);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (StrParticle par : parList) {
            // The position is multiplied by PPM, so show expects world units, while particle
            // offsets are already in pixels.
            lineSp.setPosition(getX() * B2DVars.PPM + par.getX(), getY() * B2DVars.PPM + par.getY());
            lineSp.setRotation(par.getAngle());
            // Dividing by a third of the region size makes each line three times the particle
            // length wide and 3 px high.
            lineSp.setScale(par.getLength() / parScale.x, 1 / parScale.y);
            lineSp.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // step starts at 0 and rises once per call, so the effect removes itself on the 42nd act
        // after init.
        if (step > MAX_STEP) {
            remove();
        }

        for (StrParticle strParticle : parList) {
            strParticle.act(delta);
        }
        step++;
    }
}
