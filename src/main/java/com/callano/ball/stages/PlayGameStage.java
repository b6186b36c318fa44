/*
 * Runs one play session as a scene2d Stage that also owns a Box2D world and listens to its
 * contacts. The constructor builds two cameras, the world, the playfield actors and then the
 * upgrade and HUD actors, in drawing order. Each frame, act steps actors and physics only while
 * the shared game status is 1, switches to the menu screen at status 3, turns queued gold spawn
 * points into bodies, and closes the back-key exit window after two seconds. Contact callbacks
 * award gold, damage the boss and queue gold drops, while touch input steers the guard ball
 * through a mouse joint and buys upgrades, with all progress kept in the SaveBase singleton.
 */
package com.callano.ball.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.callano.ball.actors.menu.PauseMenuActor;
import com.callano.ball.actors.menu.SoundMenuActor;
import com.callano.ball.actors.play.AttackBallActor;
import com.callano.ball.actors.play.AttackBallGroup;
import com.callano.ball.actors.play.BossBallActor;
import com.callano.ball.actors.play.CueBallActor;
import com.callano.ball.actors.play.DragLineActor;
import com.callano.ball.actors.play.FlopGoldActor;
import com.callano.ball.actors.play.GuardBallActor;
import com.callano.ball.actors.play.OuterWallActor;
import com.callano.ball.actors.play.RangeWallActor;
import com.callano.ball.actors.play.StrikeEff;
import com.callano.ball.actors.upgrade.CueBallMenuActor;
import com.callano.ball.actors.upgrade.CurrentScoreShowGroup;
import com.callano.ball.actors.upgrade.GoldShowActor;
import com.callano.ball.actors.upgrade.GuarBallMenuActor;
import com.callano.ball.actors.upgrade.LevelShowGroup;
import com.callano.ball.actors.upgrade.RangeMenuActor;
import com.callano.ball.actors.upgrade.SpeedMenuActor;
import com.callano.ball.actors.upgrade.TotalScoreGroup;
import com.callano.ball.config.B2DVars;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.screens.MenuScreen;
import com.callano.ball.utils.AngleUtil;
import com.callano.ball.utils.IAdShow;

import java.util.ArrayList;
import java.util.List;

public class PlayGameStage extends Stage implements ContactListener{
	/**
	 * Spawn points in world meters, queued by addFlopGoldPositions during postSolve and emptied by
	 * createFlopGold on the next act.
	 */
	private List<Vector2> flopGoldPositions = new ArrayList<Vector2>();
	/**
	 * True for the 2000 ms after a first back press, when a second press saves and exits; keyTime
	 * is non-null whenever this is true, because keyDown sets both together and act clears both
	 * together.
	 */
	private boolean isExit = false; 
	private Long keyTime = null;
	private IAdShow adShow;
	private MainGame mainGame;
	
	/**
	 * camera works in screen pixels, MainGame.w by MainGame.h; b2dCam covers the same view divided
	 * by PPM, so it turns touches into world meters and draws the debug view.
	 */
	private OrthographicCamera camera;
	private OrthographicCamera b2dCam;
	
	private World world;
	private Box2DDebugRenderer debugRenderer;
	
	private TextureAtlas playTa;
	private OuterWallActor ow;
	private RangeWallActor rwa;
	private CueBallActor cueBall;
	private GuardBallActor guardBall;
	private AttackBallGroup attackBallGroup;
	private DragLineActor dragLineActor; 
	
	private CueBallMenuActor cueBallMenuActor;
	private GuarBallMenuActor guarBallMenu;
	private RangeMenuActor rangeMenuActor;
	private SpeedMenuActor speedMenuActor;
	private GoldShowActor goldShowActor;
	private LevelShowGroup levelShowActor;
	private CurrentScoreShowGroup currentScoreShowGroup;
	private TotalScoreGroup totalScoreGroup;
	private PauseMenuActor pauseMenuActor;
	private SoundMenuActor soundMenuActor;
	
	private Group flopGoldShow;
	
	//boss血条
	private Group bossBloodBar;
	
	public PlayGameStage(MainGame mainGame,IAdShow adShow){
		this.adShow = adShow;
		this.mainGame = mainGame;
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false,MainGame.w,MainGame.h);
		this.getViewport().setCamera(camera);
		
		b2dCam = new OrthographicCamera();
		b2dCam.setToOrtho(false,camera.viewportWidth/B2DVars.PPM,camera.viewportHeight/B2DVars.PPM);

		// Zero gravity, and the second argument lets resting bodies sleep.
		world = new World(new Vector2(0,0),true);
		world.setContactListener(this);
		debugRenderer = new Box2DDebugRenderer();
		
		playTa = MainGame.res.get("imgs/play.txt",TextureAtlas.class);
		
		Image image = new Image(MainGame.res.get("imgs/bg.jpg",Texture.class));
		addActor(image);
		// Created before initPlayElement because AttackBallGroup is handed it, but added to the
		// stage last so it draws above everything else.
		bossBloodBar = new Group(); //boss
		initPlayElement();
		
		Image image1 = new Image(MainGame.res.get("imgs/bg1.png",Texture.class));
		// The overlay draws over the playfield but takes no touches, so hit() in touchDown passes
		// through it to the actors beneath.
		image1.setTouchable(Touchable.disabled);
		addActor(image1);
		initUpgradeElement();
		
		addActor(bossBloodBar);
		// The stage handles all input itself, and catching the back key routes Keys.BACK to
		// keyDown instead of the system.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void draw() {

		camera.update();
		super.draw();
	}


	@Override
	public void act() {
		//debug Box2d
		if(SaveBase.getInstance().gameConfig.isDebug){
			b2dCam.update();
			debugRenderer.render(world, b2dCam.combined);
		}
		// Actors and the world advance only at status 1; at status 2, set by the pause button,
		// both freeze, while gold creation and the exit timer still run each frame.
		if(SaveBase.getInstance().gameConfig.GAME_STATUS==1){
			super.act();
			// Fixed step with 6 velocity and 2 position iterations; the contact callbacks below
			// fire inside this call, while the world is locked.
			world.step(B2DVars.STEP, 6, 2);	
		}
		if(SaveBase.getInstance().gameConfig.GAME_STATUS==3){
			mainGame.updateScreen(new MenuScreen(mainGame,adShow));
			// Freed on the next frame, as this one still acts and draws the stage.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					dispose();
				}
			});
		}
		// Runs after the step has returned, so the world is unlocked and new bodies can be made.
		createFlopGold();
		if(isExit){
			// With a first press at time t, any frame at t+2000 or later closes the window, and
			// the next press shows the tip again instead of exiting.
			if(System.currentTimeMillis()-keyTime>=2000){
				isExit = false;
				keyTime = null;
			}
		}
	}
	
	@Override
	public void dispose() {
		// Frees the native physics world and debug renderer before the stage's own resources.
		world.dispose();
		debugRenderer.dispose();
		super.dispose();
	}
	
	/**
	 * Play actors draw in the order added: walls, cue ball, attack balls, guard ball, drag line,
	 * then gold. The cue ball is given the range wall, and the attack group is given the cue ball
	 * and the boss blood bar.
	 */
	private void initPlayElement(){
		ow = new OuterWallActor(world,playTa);
		addActor(ow);
		rwa = new RangeWallActor(world,playTa);
		addActor(rwa);
		cueBall = new CueBallActor(world,rwa,playTa,adShow);
		addActor(cueBall);
		attackBallGroup = new AttackBallGroup(world,cueBall,bossBloodBar,playTa);
		addActor(attackBallGroup);
		guardBall = new GuardBallActor(world,playTa);
		addActor(guardBall);
		dragLineActor = new DragLineActor(guardBall);
		addActor(dragLineActor);
		flopGoldShow = new Group();
		addActor(flopGoldShow);
	}
	
	private void initUpgradeElement(){		
		this.getViewport().setCamera(camera);
		cueBallMenuActor = new CueBallMenuActor(playTa);
		addActor(cueBallMenuActor);
		rangeMenuActor = new RangeMenuActor(playTa);
		addActor(rangeMenuActor);
		guarBallMenu = new GuarBallMenuActor(playTa);
		addActor(guarBallMenu);
		speedMenuActor = new SpeedMenuActor(playTa);
		addActor(speedMenuActor);
		goldShowActor = new GoldShowActor(playTa);
		// Gold display sits 20 px above the top edge of the cue-ball menu.
		goldShowActor.setPosition(cueBallMenuActor.getX(),cueBallMenuActor.getY()+cueBallMenuActor.getHeight()+20);
		addActor(goldShowActor);
		levelShowActor = new LevelShowGroup(playTa);
		// Centered horizontally at 80% of screen height; the score group below is also centered,
		// with y equal to the level group's y minus its height minus 50, e.g. level y 800 and
		// height 40 give 710.
		levelShowActor.setPosition(MainGame.w/2f-levelShowActor.getWidth()/2,MainGame.h*0.8f);
		addActor(levelShowActor);
		currentScoreShowGroup = new CurrentScoreShowGroup(playTa);
		currentScoreShowGroup.setPosition(MainGame.w/2f-currentScoreShowGroup.getWidth()/2,levelShowActor.getY()-levelShowActor.getHeight()-50);
		addActor(currentScoreShowGroup);
		totalScoreGroup = new TotalScoreGroup(playTa);
		// Total score sits 10 px from the left at h minus its height minus 230; sound sits 10 px
		// from the right at h minus its height minus 220; pause sits just left of sound and 10 px
		// higher, using sound's height.
		totalScoreGroup.setPosition(10,MainGame.h-totalScoreGroup.getHeight()-250+20);
		addActor(totalScoreGroup);
		soundMenuActor = new SoundMenuActor(playTa);
		soundMenuActor.setPosition(MainGame.w-soundMenuActor.getWidth()-10,MainGame.h-soundMenuActor.getHeight()-250+30);
		addActor(soundMenuActor);
		pauseMenuActor = new PauseMenuActor(playTa);
		pauseMenuActor.setPosition(soundMenuActor.getX()-pauseMenuActor.getWidth(),MainGame.h-soundMenuActor.getHeight()-250+40);
		addActor(pauseMenuActor);	
	}

	@Override
	public void beginContact(Contact contact) {
		// Box2D reports a pair in either order, so the guard or cue ball is moved to ownBall and the
		// ball it met to other; an attack ball is marked on either side.
		Fixture fixtureB = contact.getFixtureB();
		Fixture fixtureA = contact.getFixtureA();
		Object other = fixtureB.getUserData();
		Object ownBall = fixtureA.getUserData();
		// The swap assumes one side is a guard or cue ball; a contact with neither leaves the
		// Box2D order unchanged.
		if(other instanceof GuardBallActor||other instanceof CueBallActor){
			other = ownBall;
			ownBall = fixtureB.getUserData();
		}
		// Any contact that involves an attack ball, on either side and with any body, marks it as
		// collided.
		if(other instanceof AttackBallActor){
			AttackBallActor aba = (AttackBallActor)other;
			aba.setCollide(true);
		}
		if(ownBall instanceof AttackBallActor){
			((AttackBallActor)ownBall).setCollide(true);
		}
		//金币掉落
		if(other instanceof FlopGoldActor&&ownBall instanceof GuardBallActor){
			FlopGoldActor fgd = (FlopGoldActor)other;
			SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()+fgd.getGold());
			fgd.setDestroy(true);
		}
		
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		Fixture fixtureB = contact.getFixtureB();
		Fixture fixtureA = contact.getFixtureA();
		Object other = fixtureB.getUserData();
		Object ownBall = fixtureA.getUserData();
		// As in beginContact, the guard or cue ball goes to ownBall whichever fixture Box2D gave it.
		if(other instanceof GuardBallActor||other instanceof CueBallActor){
			other = ownBall;
			ownBall = fixtureB.getUserData();
		}
	
		// Compares the normal impulse at the first contact point with 15 + level/3; at level 9 the
		// limit is 18, so an impulse of 20.7 plays the strike sound and effect and adds
		// (int)20.7*3 = 60 gold. Unlike the boss branch, no angle check applies, and the angle
		// only orients the effect.
		if(other instanceof AttackBallActor&&ownBall instanceof GuardBallActor){
			AttackBallActor ele = (AttackBallActor)other;
			Vector2 bv = ele.getAttackBallBody().getPosition();
			//判断碰撞的角度
			WorldManifold manifold = contact.getWorldManifold();
			//获取碰撞点
			Vector2 point = manifold.getPoints()[0];
			//求出碰撞/和圆心的角度(不一定就是圆心)
			float angle = AngleUtil.calcAngle(bv,point);
			
				float[] normalImpulses = impulse.getNormalImpulses();
				float maxForce = 15+SaveBase.getInstance().scoreConfig.getCurrentLevel()/3f;
				if(normalImpulses[0]>maxForce){
					//播放音乐
					playVigorouslyMusic();
					StrikeEff se = new StrikeEff();			
					se.show(this,point,angle);
					int s = (int)normalImpulses[0];
					s *= 3;
					SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()+s);
					goldShowActor.setNumber();
				}else{
					playNormalSound();
				}
		}
		// A cue ball meeting the boss only plays a sound.
		if(other instanceof BossBallActor&&ownBall instanceof CueBallActor){
			//播放boss音乐
			playBossSound();
		}
		if(other instanceof BossBallActor&&ownBall instanceof GuardBallActor){
			BossBallActor b = (BossBallActor)other;
			Vector2 bv = b.getBossBallBody().getPosition();
			//判断碰撞的角度
			WorldManifold manifold = contact.getWorldManifold();
			//获取碰撞点
			Vector2 point = manifold.getPoints()[0];
			//求出碰撞点和圆心的角度(不一定是圆心)
			float angle = AngleUtil.calcAngle(bv,point);
			// A hit counts only when the boss rotation lies within 45 degrees either side of the
			// angle from its center to the contact point; an angle of 90 accepts rotations from 45
			// to 135.
			if(b.getRotation()<=45+angle&&b.getRotation()>=angle-45){
				float[] normalImpulses = impulse.getNormalImpulses();
				// Limit is 15 + level/4, so level 8 gives 17; an impulse of 20 then removes 200
				// blood, queues one or two gold drops and adds 60 gold.
				float maxForce = 15+SaveBase.getInstance().scoreConfig.getCurrentLevel()/4f;
				if(normalImpulses[0]>maxForce){
					//播放音乐
					playVigorouslyMusic();
					StrikeEff se = new StrikeEff();			
					se.show(this,point,angle);
					b.setBlood(b.getBlood()-normalImpulses[0]*10);
					// Both bounds are inclusive.
					int num = MathUtils.random(1, 2);
					// Only queued, as bodies cannot be made while postSolve runs inside the step.
					addFlopGoldPositions(num);
					int s = (int)normalImpulses[0];
					s *= 3;
					SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()+s);
					goldShowActor.setNumber();
				}else{
					playBossSound();
				}
			}else{
				//播放boss音乐
				playBossSound();
			}
		}
	}
	/**
	 * 播放重击音乐
	 */
	private void playVigorouslyMusic(){
		// Each sound helper plays only while the sound setting is on, and reuses the single Music
		// instance held by MainGame.res.
		if(SaveBase.getInstance().gameConfig.isPlaySound){
			Music m = MainGame.res.get("sound/bossvigorously.wav", Music.class);
			m.play();
		}
	}
	/**
	 * 普通音乐
	 */
	private void playNormalSound(){
		if(SaveBase.getInstance().gameConfig.isPlaySound){
			Music m = MainGame.res.get("sound/putongmuisc.wav", Music.class);
			m.play();
		}
	}
	/**
	 * boss音乐
	 */
	private void playBossSound(){
		if(SaveBase.getInstance().gameConfig.isPlaySound){
			Music m = MainGame.res.get("sound/bossmuisc.wav", Music.class);
			m.play();
		}
	}
	/**
	 * Lifting any pointer removes the guard ball's joint, so it stops being pulled toward the
	 * touch.
	 */
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		guardBall.deleteMouseJoint();
		return super.touchUp(screenX, screenY, pointer, button);
	}
	/**
	 * Works in meters: the touch is unprojected with b2dCam and must be strictly closer than
	 * WALL_RADIUS/PPM to INITIAL_POSTION, so that position is taken in meters too.
	 */
	private boolean isClickRange(int screenX,int screenY){
		Vector3 v3 = new Vector3(screenX,screenY,0);
		b2dCam.unproject(v3);
		Vector2 v2 = new Vector2(v3.x,v3.y);
		float distance = AngleUtil.calculateDistance(v2, SaveBase.getInstance().gameConfig.INITIAL_POSTION);
		float radius = SaveBase.getInstance().gameConfig.WALL_RADIUS/B2DVars.PPM;
		return distance<radius;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector3 v3 = new Vector3(screenX,screenY,0);
		// Hit testing uses the pixel camera, while joint targets below use b2dCam.
		camera.unproject(v3);
		Actor a = hit(v3.x,v3.y,true);
		
		// A press inside the circle replaces any existing joint with a fresh one attached through
		// the outer wall's body and aims it at the touch; presses outside leave the current joint
		// alone.
		if(isClickRange(screenX, screenY)){
			guardBall.deleteMouseJoint();
			guardBall.createMouseJoint(ow.getOuterWallBody());
			
			Vector3 vv3 = new Vector3(screenX,screenY,0);
			b2dCam.unproject(vv3);
			Vector2 v = new Vector2(vv3.x,vv3.y);
			guardBall.setMouseJointTarget(v);
		}
		
		// Each upgrade menu follows one pattern: only when isUpgrade reports true, its cost is
		// taken from current gold, the next level is stored, and both the menu and the matching
		// play object are refreshed.
		if(a instanceof CueBallMenuActor){
			CueBallMenuActor cma = (CueBallMenuActor)a;
			if(cma.isUpgrade()){
				int needsGold = SaveBase.getInstance().levelConfig.getCueNeedsGold();
				SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()-needsGold);
				SaveBase.getInstance().levelConfig.setCueLevel(cma.getLevel()+1);
				cma.updateLevel();
				cueBall.updateCueBallRadius();
			}
		}
		
		if(a instanceof RangeMenuActor){
			RangeMenuActor rma = (RangeMenuActor)a;
			if(rma.isUpgrade()){
				int needsGold = SaveBase.getInstance().levelConfig.getRangeNeedsGold();
				SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()-needsGold);
				SaveBase.getInstance().levelConfig.setRangeLevel(rma.getLevel()+1);
				rma.updateLevel();
				rwa.updateRangeRadius();
			}
		}
		
		if(a instanceof GuarBallMenuActor){
			GuarBallMenuActor gma = (GuarBallMenuActor)a;
			if(gma.isUpgrade()){
				int needsGold = SaveBase.getInstance().levelConfig.getGuarNeedsGold();
				SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()-needsGold);
				SaveBase.getInstance().levelConfig.setGuarLevel(gma.getLevel()+1);
				gma.updateLevel();
				guardBall.updateGuardBallRadius();
			}
		}
		
		if(a instanceof SpeedMenuActor){
			SpeedMenuActor sma = (SpeedMenuActor)a;
			if(sma.isUpgrade()){
				int needsGold = SaveBase.getInstance().levelConfig.getSpeedNeedsGold();
				SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()-needsGold);
				SaveBase.getInstance().levelConfig.setSpeedLevel(sma.getLevel()+1);
				sma.updateLevel();
				guardBall.setMaxForce();
			}
		}
		// Toggles status: 2 becomes 1 and resumes the music; any other status becomes 2, shows an
		// interstitial ad and pauses the music.
		if(a instanceof PauseMenuActor){
			if(SaveBase.getInstance().gameConfig.GAME_STATUS==2){
				SaveBase.getInstance().gameConfig.GAME_STATUS = 1;
				pauseMenuActor.checkPause(false);
				MainGame.bgMusic.play();
			}else{
				SaveBase.getInstance().gameConfig.GAME_STATUS = 2;
				pauseMenuActor.checkPause(true);
				adShow.showInterstitialAds(true);
				MainGame.bgMusic.pause();
			}
		}
		if(a instanceof SoundMenuActor){
			SoundMenuActor sma = (SoundMenuActor)a;
			sma.checkSoundSprite();
		}
		// Also retargets on the press itself, so the joint aims at the touch without waiting for a
		// drag.
		draggedBall(screenX,screenY);
		return super.touchDown(screenX, screenY, pointer, button);
	}
	
	/**
	 * TouchDragged
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		draggedBall(screenX,screenY);
		return super.touchDragged(screenX, screenY, pointer);
	}
	
	@Override
	public boolean keyDown(int keyCode) {
		if (Gdx.input.isCatchBackKey()){//isCatchBackKey()表示是否监听系统返回键，返回false表示不监听
			if (keyCode == Input.Keys.BACK){
				if(!isExit){
					isExit = true;
					adShow.showExitTip();
					keyTime = System.currentTimeMillis();
				}else{
					//退出游戏
					try {
						// The continue flag is set before saving so it is stored; a failing save
						// is printed and the app exits anyway.
						SaveBase.getInstance().isShowContinue = true;
						//保存信息，下次进入可以继续游戏
						SaveBase.getInstance().saveData();
					} catch (Exception e) {
						e.printStackTrace();
					}
					Gdx.app.exit();
				}
			} 
		}	
		// Every key, the back key included, is still passed on to the stage's actors.
		return super.keyDown(keyCode);
	}
	
	/**
	 * Moves the joint target only inside the circle, so dragging outside leaves the last target in
	 * place; callers ignore the result.
	 */
	private boolean draggedBall(int screenX,int screenY){
		if(isClickRange(screenX,screenY)){
			Vector3 v3 = new Vector3(screenX,screenY,0);
			b2dCam.unproject(v3);
			Vector2 v = new Vector2(v3.x,v3.y);
			guardBall.setMouseJointTarget(v);
			return true;
		}
		return false;
	}
	/**
	 * Gold spawn points are only queued here, because this runs inside postSolve, while the world
	 * is stepping and locked. Bodies made then would fail, so createFlopGold builds them later in
	 * act once the step has returned.
	 */
	private void addFlopGoldPositions(int num){
		// WALL_RADIUS times sqrt(2) is the side of the square inscribed in a circle of that
		// radius; with radius 200, w is about 282.8, so x spans the center ±141.4 px and y runs
		// from 141.4 px below the center to 61.4 px above, the top trimmed by 80, before dividing
		// by PPM.
		float w = SaveBase.getInstance().gameConfig.WALL_RADIUS* (float)Math.sqrt(2);
		for(int i=0;i<num;i++){
			float x = MathUtils.random(MainGame.w/2f-w/2,MainGame.w/2f+w/2);
			float y = MathUtils.random(MainGame.h/2f-w/2,MainGame.h/2f+w/2-80);
			Vector2 v = new Vector2(x/B2DVars.PPM,y/B2DVars.PPM);
			flopGoldPositions.add(v);
		}
	}
	private void createFlopGold(){
		if(flopGoldPositions.size()>0){
			// Each queued point becomes a gold body in the world, shown under flopGoldShow.
			for(Vector2 v:flopGoldPositions){
				FlopGoldActor fga = new FlopGoldActor(world,v,playTa);
				flopGoldShow.addActor(fga);
			}
			// Cleared after the loop, since removing inside the for-each would throw
			// ConcurrentModificationException.
			flopGoldPositions.clear();
		}
	}
}
