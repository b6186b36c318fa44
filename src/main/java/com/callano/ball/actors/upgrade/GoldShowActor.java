/*
 * Shows the gold icon followed by the saved gold total. act places the icon sprite at the group's
 * absolute position and the digit child 20 pixels past the icon in group-relative terms. It then
 * reloads the number from the save config every frame, so gold changes appear without any explicit
 * call.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.callano.ball.config.SaveBase;

public class GoldShowActor extends Group {

    private Sprite goldSprite;
    private NumberActor numberActor;

    public GoldShowActor(TextureAtlas ta) {
        goldSprite = new Sprite(ta.findRegion("gold"));
        numberActor = new NumberActor();
        this.addActor(numberActor);
        this.setHeight(goldSprite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        goldSprite.draw(batch, parentAlpha);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        goldSprite.setPosition(this.getX(), this.getY());
        numberActor.setPosition(goldSprite.getWidth()+20, 0);

        setNumber();
    }

    public void setNumber(){
        numberActor.setNumber(SaveBase.getInstance().levelConfig.getCurrentGold());
    }

    @Override
    public float getWidth() {
        // Follows the layout in act: icon width, the 20-pixel gap, then the digits.
        return goldSprite.getWidth()+20+numberActor.getWidth();
    }
}
