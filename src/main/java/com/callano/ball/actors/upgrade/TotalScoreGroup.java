/*
 * Shows the score label, the saved total score in digits and an xp icon in one row. act places the
 * sprites at absolute coordinates from the group's position and the digit child relative to the
 * group. It then reloads the total from the score config every frame. getWidth follows the same
 * sum, so the parent can measure the row after the digit count changes.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.callano.ball.config.SaveBase;

public class TotalScoreGroup extends Group {

    private Sprite totalScoreSprite;
    private Sprite xpSprite;
    private NumberActor numberActor;

    private float gap = 20;

    public TotalScoreGroup(TextureAtlas ta) {
        totalScoreSprite = new Sprite(ta.findRegion("score"));
        xpSprite = new Sprite(ta.findRegion("xp"));

        numberActor = new NumberActor();
        this.addActor(numberActor);
        totalScoreSprite.setScale(1.1f);

        // Uses the scaled label height, while the widths in act and getWidth use unscaled sprite
        // widths.
        this.setHeight(totalScoreSprite.getHeight()*totalScoreSprite.getScaleY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        totalScoreSprite.draw(batch, parentAlpha);
        xpSprite.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        totalScoreSprite.setPosition(this.getX(), this.getY());
        numberActor.setPosition(totalScoreSprite.getWidth()+gap, 0);
        // Absolute x: the group's x plus the label width, the gap and the current digit width.
        xpSprite.setPosition(this.getX()+totalScoreSprite.getWidth()+gap+numberActor.getWidth(), this.getY());

        setTotalScore();
    }

    public void setTotalScore(){
        numberActor.setNumber(SaveBase.getInstance().scoreConfig.getTotalScore());
    }

    @Override
    public float getWidth() {
        // Same sum act uses to place the xp icon, plus the icon's own width.
        return totalScoreSprite.getWidth()+gap+numberActor.getWidth()+xpSprite.getWidth();
    }
}
