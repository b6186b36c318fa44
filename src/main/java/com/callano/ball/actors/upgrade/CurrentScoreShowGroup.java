/*
 * Shows progress toward the next level as one row: score label, obtained score, xp icon, slash,
 * needed score, xp icon. The sprites are drawn straight to the batch at absolute coordinates taken
 * from the group's position, while the two digit actors are children placed relative to the group.
 * For that reason act recomputes both sets of positions every frame before calling
 * updateObtainScore. That call also writes to the saved score config, so this display is where a
 * level-up is applied.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.callano.ball.config.SaveBase;

public class CurrentScoreShowGroup extends Group {

    private Sprite slashSprite;
    private Sprite scoreSprite;
    private Sprite xpObtainSprite;
    private Sprite xpNeedsSprite;

    private NumberActor obtainScore;
    private NumberActor needsScore;

    /**
     * Space in pixels between the score label and the obtained digits; it is added once, not
     * between every element.
     */
    private float gap = 20;

    public CurrentScoreShowGroup(TextureAtlas ta) {
        scoreSprite = new Sprite(ta.findRegion("score"));
        slashSprite = new Sprite(ta.findRegion("slash"));
        xpNeedsSprite = new Sprite(ta.findRegion("xp"));
        xpObtainSprite = new Sprite(ta.findRegion("xp"));

        scoreSprite.setScale(1.1f);

        obtainScore = new NumberActor();
        this.addActor(obtainScore);

        needsScore = new NumberActor();
        needsScore.setNumber(SaveBase.getInstance().scoreConfig.getCurrentNeedsScore());
        this.addActor(needsScore);
    }



    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        scoreSprite.draw(batch, parentAlpha);
        slashSprite.draw(batch, parentAlpha);
        xpObtainSprite.draw(batch, parentAlpha);
        xpNeedsSprite.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        scoreSprite.setPosition(this.getX(), this.getY());

        // Child actor, so x is relative to the group; the xp sprite on the next line adds getX()
        // because sprites use absolute coordinates.
        obtainScore.setPosition(scoreSprite.getWidth()+gap, 0);
        xpObtainSprite.setPosition(this.getX()+scoreSprite.getWidth()+obtainScore.getWidth()+gap, this.getY());
        slashSprite.setPosition(xpObtainSprite.getX()+xpObtainSprite.getWidth(), this.getY());

        // Same running total as the sprite positions above, but without getX(), because needsScore
        // is a child.
        float needsX = scoreSprite.getWidth()+gap;
        needsX += obtainScore.getWidth();
        needsX += xpObtainSprite.getWidth();
        needsX += slashSprite.getWidth();

        needsScore.setPosition(needsX, 0);
        needsX += needsScore.getWidth();

        xpNeedsSprite.setPosition(this.getX()+needsX, this.getY());

        updateObtainScore();
    }

    @Override
    public float getWidth() {
        float x = scoreSprite.getWidth();
        x += gap;
        x += obtainScore.getWidth();
        x += xpNeedsSprite.getWidth();
        x += slashSprite.getWidth();
        x += needsScore.getWidth();
        x += xpNeedsSprite.getWidth();
        return x;
    }

    public void updateObtainScore() {
        int currentScore = SaveBase.getInstance().scoreConfig.getCurrentScore();
        int currentNeedsScore = SaveBase.getInstance().scoreConfig.getCurrentNeedsScore();

        // Reaching or passing the requirement resets the score to 0 and raises the level by one,
        // so any surplus is dropped: 130 against 100 becomes 0, not 30. Each call can add at most
        // one level.
        if (currentScore >= currentNeedsScore) {
            currentScore = 0;
            SaveBase.getInstance().scoreConfig.setCurrentScore(currentScore);
            SaveBase.getInstance().scoreConfig.setCurrentLevel(SaveBase.getInstance().scoreConfig.getCurrentLevel()+1);
        }
        obtainScore.setNumber(currentScore);
        // Read again instead of reusing the earlier value, so the shown requirement follows the
        // level if it was just raised.
        needsScore.setNumber(SaveBase.getInstance().scoreConfig.getCurrentNeedsScore());
    }
}
