/*
 * Holds the sprites, digit actors and affordability flag that each upgrade button fills in its
 * constructor. Subclasses supply the saved level, refresh the digits in updateLevel and report the
 * flag through isUpgrade.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class UpgradeMenuBase extends Group {

	protected Sprite btnSprite;
	protected Sprite goldImg;
	protected NumberActor numberActor;
	protected NumberActor needsGold;
	/**
	 * Stays false until a subclass's act first compares gold with the cost.
	 */
	protected boolean isUpgrade = false;

	public abstract void updateLevel();

	public abstract int getLevel();

	public abstract boolean isUpgrade();


}
