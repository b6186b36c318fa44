/*
 * Shows a scaled level label followed by the saved player level in digits. act keeps the label
 * sprite at the group's absolute position and puts the digit child 30 pixels past the label's
 * width. It then reloads the level from the score config every frame.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.callano.ball.config.SaveBase;

public class LevelShowGroup extends Group {

    private Sprite levelSprite;
    private NumberActor numberActor;

    private float gap = 30;

    public LevelShowGroup(TextureAtlas ta) {
        levelSprite = new Sprite(ta.findRegion("level"));
        numberActor = new NumberActor();
        this.addActor(numberActor);

        // Sprite getWidth and getHeight return unscaled sizes, so the 1.3 scale enlarges the drawn
        // label around its centre but leaves the height and spacing sizes unchanged.
        levelSprite.setScale(1.3f);
        this.setHeight(levelSprite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        levelSprite.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        levelSprite.setPosition(this.getX(), this.getY());
        numberActor.setPosition(levelSprite.getWidth()+gap, 0);

        setNumber();
    }

    public void setNumber(){
        numberActor.setNumber(SaveBase.getInstance().scoreConfig.getCurrentLevel());
    }

    @Override
    public float getWidth() {
        return levelSprite.getWidth()+numberActor.getWidth()+gap;
    }
}
