/*
 * The constructor builds the button and a scaled gold icon as sprites drawn straight to the batch,
 * plus child digit actors for the saved guard level and its gold cost. It then calls updateLevel
 * once so both numbers match the saved config. act checks every frame whether the saved gold
 * covers the cost and exposes the answer through isUpgrade. act never calls updateLevel, so the
 * caller must invoke it after an upgrade to refresh the shown level and cost.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;

/**
 * Upgrade button for the guard ball, centred in the third of four equal columns.
 */
public class GuarBallMenuActor extends UpgradeMenuBase {

	public GuarBallMenuActor(TextureAtlas ta) {
		super();
		btnSprite = new Sprite(ta.findRegion("guarballskill"));
		this.setWidth(btnSprite.getWidth());
		this.setHeight(btnSprite.getHeight());
		float t = MainGame.w/4f;
		// With t = 200 and a 100-wide button, x = 600 - 100 - 50 = 450.
		this.setX(t*3 - t/2 - this.getWidth()/2);
		this.setY(SaveBase.getInstance().gameConfig.menu_bottom_removing);

		btnSprite.setX(this.getX());
		btnSprite.setY(this.getY());

		numberActor = new NumberActor();
		numberActor.setPosition(this.getWidth()-numberActor.getWidth(), 10);
		this.addActor(numberActor);

		goldImg = new Sprite(ta.findRegion("gold"));
		// Uses the unscaled icon width before setScale(0.4f). A Sprite scales around its origin,
		// which its constructor sets to the centre, so the shrunk icon stays centred on this spot.
		goldImg.setPosition(this.getX() + this.getWidth() - goldImg.getWidth() * this.getScaleX(), 30);
		goldImg.setScale(0.4f);

		needsGold = new NumberActor();
		needsGold.setNumber(SaveBase.getInstance().levelConfig.getGuarNeedsGold());
		float x = btnSprite.getWidth()-goldImg.getWidth()-needsGold.getWidth();
		// y = -60 is relative to the group, which puts the cost digits below the button; x ends
		// them where the space kept for the gold icon begins.
		needsGold.setPosition(x, -60);
		this.addActor(needsGold);

		this.updateLevel();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		btnSprite.draw(batch, parentAlpha);
		goldImg.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		updateUpgradeStatus();
	}

	@Override
	public void updateLevel() {
		numberActor.setNumber(getLevel());
		numberActor.setPosition(this.getWidth()-numberActor.getWidth(), 10);

		needsGold.setNumber(SaveBase.getInstance().levelConfig.getGuarNeedsGold());
		float x = btnSprite.getWidth()-goldImg.getWidth()-needsGold.getWidth();
		needsGold.setPosition(x, -60);
	}

	@Override
	public int getLevel() {
		return SaveBase.getInstance().levelConfig.getGuarLevel();
	}

	private void updateUpgradeStatus() {
		int totalGold = SaveBase.getInstance().levelConfig.getCurrentGold();
		int needsGold = SaveBase.getInstance().levelConfig.getGuarNeedsGold();
		// Affordable when the gold total is at least the guard cost.
		if (totalGold < needsGold) {
			isUpgrade = false;
		} else {
			isUpgrade = true;
		}
	}

	@Override
	public boolean isUpgrade() {
		return isUpgrade;
	}

}
