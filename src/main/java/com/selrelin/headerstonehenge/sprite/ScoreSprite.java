/*
 * Builds a score board placed from the camera size: a background plus hundreds, tens and units
 * digit sprites, a rising add-score tile and the shared flash sprite, all attached as children of
 * this entity. showScoreBoard sets each digit's tile from the total and shows only as many digits
 * as the total has. showAddScore and showItemAddScore place the add-score tile above a ball or
 * item and pick its tile, then AddScoreSprite moves it up on each draw and hides it. showFlash
 * centres TexturePool.FLASHSPRITE on a point and hides it again after a 0.1 second delay.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.tools.MathUtils;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * <ul>
 * <li>計分牌</li>
 * <ul>
 * */
public class ScoreSprite extends Entity{
	
	/**組數是總分的個位數*/
	private final TiledSprite scoreUnit; 
	/**組數是總分的十位數*/
	private final TiledSprite scoreTen;
	/**組數是總分的百位數*/
	private final TiledSprite scoreHun;
	
	/**計分牌的背景*/
	private final Sprite scoreBg;
	/**有足球掉落到區塊中時，圖標會快速往上移動消失，表示足球得的分數*/
	private final AddScoreSprite addScore;
	
	/**延遲結束時，閃光消失*/
	private final DelayModifier delayModify;
	/**閃光消失用的Listener*/
	private final IEntityModifier.IEntityModifierListener flashModifyListener;
	
	
	public ScoreSprite(final TiledTextureRegion score,
			final TextureRegion scorebg, final TiledTextureRegion numbers, 
			final Context context, final MoaibotCamera mCamera){
		
		//初始化計分元件
		scoreUnit = new TiledSprite(0, 0, score.clone());
		// Each digit gets its own clone of the region, so changing one digit's tile does not
		// change the others.
		scoreTen = new TiledSprite(0, 0, score.clone());
		scoreHun = new TiledSprite(0, 0, score.clone());
		scoreBg = new Sprite(0, 0, scorebg);
		addScore = new AddScoreSprite(0, 0, numbers.clone());
		
		// Hides the shared flash sprite when delayModify finishes; showFlash registers this same
		// modifier each time, so this one listener serves every flash.
		flashModifyListener = new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				TexturePool.FLASHSPRITE.setVisible(false);
			}
		};
		
		// One modifier is kept and reused; showFlash resets it before each registration.
		delayModify = new DelayModifier(0.1f, flashModifyListener);//快速點出現後消失
		
		// The background is right-aligned to the camera, so x = camera width minus background
		// width.
		float x = mCamera.getWidth();
		float y = mCamera.getHeight();
		
		//加分
		x -= scoreBg.getWidth();
		// y becomes the camera height divided by SysUtils.dip2Px(context, 10); for a height of 480
		// and a result of 15, y is 32.
		y /= SysUtils.dip2Px(context, 10);
		scoreBg.setPosition(x, y);
		attachChild(scoreBg);
		
		//修正x、y
		x += 30;
		// Digits start 30 to the right of the background's left edge and 52% of its height below
		// its top; a background 100 high at y 32 puts them at y 84.
		y += scoreBg.getHeight() * 0.52f;

		//百
		scoreHun.setPosition(x, y);
		scoreHun.setCurrentTileIndex(0);
		attachChild(scoreHun);
		// Hundreds and tens start hidden, so only the units digit shows a 0 until showScoreBoard
		// runs.
		hideSprite(scoreHun);
		
		//百往右偏移	
		x += scoreHun.getWidth();
		
		//十
		scoreTen.setPosition(x, y);
		// Tens and units step right by the hundreds sprite's width, which matches theirs since all
		// three use clones of one region.
		scoreTen.setCurrentTileIndex(0);
		attachChild(scoreTen);
		hideSprite(scoreTen);
		
		//十往右偏移與百相同
		x += scoreHun.getWidth();
		
		//個
		scoreUnit.setPosition(x, y);
		scoreUnit.setCurrentTileIndex(0);
		attachChild(scoreUnit);
		
		addScore.setCurrentTileIndex(0);
		hideSprite(addScore);
		attachChild(addScore);
		
		// FLASHSPRITE is a static from TexturePool; it is attached here hidden and shown only by
		// showFlash.
		hideSprite(TexturePool.FLASHSPRITE);
		attachChild(TexturePool.FLASHSPRITE);
	}
	
	/**
	 * 顯示計分牌
	 * <ul>
	 * <li>1. 若分數只有1件則顯示個位數</li>
	 * <li>2. 若分數只有2件則顯示個位數和十位數</li>
	 * <li>3. 若分數只有3件則顯示個位數和十位數和百位數</li>
	 * <li>若分數有4件則暫不顯示計分牌</li>
	 * <ul>
	 * @param totalScore 目前總分
	 * */
	public void showScoreBoard(int totalScore){
		// The tile index equals the digit value; for 305 the hundreds, tens and units tiles become
		// 3, 0 and 5.
		int hun = MathUtils.getHundredsDigit(totalScore);
		scoreHun.setCurrentTileIndex(hun);
		
		int ten = MathUtils.getTenDigit(totalScore);
		scoreTen.setCurrentTileIndex(ten);
		
		int unit = MathUtils.getUnitDigit(totalScore);
		scoreUnit.setCurrentTileIndex(unit);
		
		int digitCount = MathUtils.getNumberOfDigits(totalScore);
		
		LogUtils.d("log", "目前分數:%1$s,百:%2$s,十:%3$s,個:%4$s,digitCount:%5$s", totalScore, hun, ten, unit, digitCount);
		
		// Visibility follows the digit count, so 42 shows tens and units and hides hundreds; a
		// count of 4, or any other value, leaves visibility as it was.
		switch(digitCount){
		case 1:
			showSprite(scoreUnit);
			hideSprite(scoreTen);
			hideSprite(scoreHun);
			break;
		case 2:
			showSprite(scoreUnit);
			showSprite(scoreTen);
			hideSprite(scoreHun);
			break;
		case 3:
			showSprite(scoreUnit);
			showSprite(scoreTen);
			showSprite(scoreHun);
			break;
		case 4:
			break;
		}
	}

	/**
	 * 隱藏圖片
	 * */
	public void hideSprite(BaseSprite sprite){
		sprite.setVisible(false);
	}
	
	/**
	 * 顯示圖片
	 * */
	public void showSprite(BaseSprite sprite){
		sprite.setVisible(true);
	}
	
	/**
	 * 隱藏整個計分牌
	 * */
	public void hide(){
		// Hides the background and all three digits; the add-score and flash sprites are left as
		// they are.
		hideSprite(scoreUnit);
		hideSprite(scoreTen);
		hideSprite(scoreHun);
		hideSprite(scoreBg);
	}
	
	/**
	 * 顯示整個計分牌
	 * */
	public void show(){
		// Shows only the units digit and background; tens and hundreds stay hidden until
		// showScoreBoard decides by the digit count.
		showSprite(scoreUnit);
		showSprite(scoreBg);
	}
	
	/**
	 * 顯示加分圖片，並隱藏
	 * */
	public void showAddScore(BallSprite ballSprite, int score){
		int ballPath = ballSprite.getBallPath();
		
		// addScore is a child of this entity, so the ball's scene position is converted to local
		// coordinates before placing it.
		float[] coord = this.convertSceneToLocalCoordinates(ballSprite.getX(), ballSprite.getY());
		
		//顯示加分畫面在球刮進球門的座標
		float x = coord[0];
		float y = coord[1];
		
		float ballWidth = addScore.getTextureRegion().getTileWidth();
		
		// Path 0 shifts right a full tile width, 1 half a width, 2 left a full width; any other
		// path keeps the ball's x.
		switch(ballPath){
		case 0:
			//左邊射門
			x += ballWidth;
			break;
		case 1:
			//中間射門
			x += ballWidth / 2;
			break;
		case 2:
			//右邊射門
			x -= ballWidth;
			break;
		}
		
		//顯示位置往上偏移
		y -= addScore.getTextureRegion().getTileHeight();
		
		//計算得分顯示圖片Index
		int tileIndex;
		//決定射門連名或球進門後的總分數，要顯示的圖片
		if(score < 0){
			// Negative scores map past the first ten tiles: -1 gives tile 10 and -2 tile 11, while
			// a positive score n gives tile n - 1.
			tileIndex = 9 - score;
		}else{
			tileIndex = score - 1;
		}
		
		LogUtils.d("log", "hit:" + score + ",tileIndex:" + tileIndex + "," + addScore.getTextureRegion().getTileCount());
		
		addScore.setPosition(x, y);
		
		addScore.setCurrentTileIndex(tileIndex);
		
		//設置addScore圖片，往上移動的速度
		addScore.setMoveY(y, y - 30);
		// setPosition places the tile at once, but applyTranslation redraws it from startX and
		// startY, so setMoveY and setX must both be set here; the tile then rises 30 units.
		addScore.setX(x);
		
		showSprite(addScore);
	}
	
	/**
	 * 顯示閃光燈
	 * */
	public void showFlash(float x, float y){
		// Clearing modifiers and resetting delayModify restarts the 0.1 second timer, so a flash
		// shown during an earlier one stays for a full delay.
		TexturePool.FLASHSPRITE.clearEntityModifiers();
		delayModify.reset();
		
		float width = TexturePool.FLASHSPRITE.getWidth();
		float height = TexturePool.FLASHSPRITE.getHeight();
		// Centres the flash on the given point: a 40-wide sprite at x 100 lands at 80.
		x -= width / 2;
		y -= height / 2;
		TexturePool.FLASHSPRITE.setPosition(x, y);
		
		TexturePool.FLASHSPRITE.registerEntityModifier(delayModify);
		showSprite(TexturePool.FLASHSPRITE);
	}
	
	/**
	 * 顯示目標物得分圖片在目標物位置，讓圖片往上移動直至消失
	 * */
	public void showItemAddScore(SceneItemSprite sprite){
		//取得要顯示得分圖片的目標物位置
		float x = sprite.getX();
		float y = sprite.getY();
		
		//顯示圖片往左偏移一半
		x -= addScore.getTextureRegion().getTileWidth() / 2;
		//顯示圖片往上偏移
		y -= addScore.getTextureRegion().getTileHeight();
		
		//取得得分
		int score = sprite.getScore();
		
		// The tile sits centred above the item; score n selects tile n - 1, so a score of 1 shows
		// tile 0, and it rises 30 units like showAddScore.
		addScore.setPosition(x, y);
		
		//設定圖片位置
		addScore.setCurrentTileIndex(score - 1);
		
		//設置Y軸移動速度
		addScore.setMoveY(y, y - 30);
		addScore.setX(x);
		
		showSprite(addScore);
	}
	
	/**
	 * 隱藏加分的圖片
	 * */
	public void hideAddScore(){
		hideSprite(addScore);
	}
	
	/**
	 * setMoveY and setX store the path, and applyTranslation moves the tile up one unit per draw
	 * until it reaches the end, then hides it.
	 */
	class AddScoreSprite extends TiledSprite{

		public AddScoreSprite(float pX, float pY,
				TiledTextureRegion pTiledTextureRegion) {
			super(pX, pY, pTiledTextureRegion);
		}
		
		//開始圖片的Y座標
		float startY;
		//結束圖片的Y座標
		float endY;
		//圖片顯示的X座標
		float startX;
		
		/**
		 * 設置Y軸移動速度
		 * @param start 開始的Y座標
		 * @param end 結束移動的Y座標
		 * */
		public void setMoveY(float start, float end){
			startY = start;
			endY = end;
		}
		
		/**
		 * 設置X座標
		 * */
		public void setX(float x){
			startX = x;
		}
		
		@Override
		protected void applyTranslation(final GL10 pGL) {
			// With startY 100 and endY 70, each call draws at startY and then lowers it by one;
			// after 30 calls they are equal and the next call hides the sprite. The position is
			// set before super.applyTranslation so it applies in the same draw.
			if(startY != endY){
				//設置圖片往上移動
				setPosition(startX, startY--);
			}else{
				//圖片移動完成後，移除此圖片
				setVisible(false);
			}
			super.applyTranslation(pGL);		
		}
	}
}
