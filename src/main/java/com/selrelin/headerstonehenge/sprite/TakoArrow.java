/*
 * Arrow hint sprite that bobs down and up in an endless loop while shown.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.tools.DeviceUtils;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveByYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.MoaibotSprite;

public class TakoArrow extends MoaibotSprite{

	private final SequenceEntityModifier seqModify;
	private final LoopEntityModifier tipLoopEntity;
	
	public TakoArrow(Context context){
		super(TexturePool.takoArrow.clone());
		
		//向下的距離
		float dip = DeviceUtils.dip2Px(context, 8);
		//向上的距離
		MoveByYModifier moveToYModify = new MoveByYModifier(0.6f, -dip);
		MoveByYModifier moveBackToYModify = new MoveByYModifier(0.5f, dip);
		
		// Moves down by dip in 0.5 seconds, then back up by the same amount in 0.6, so each loop
		// ends where it began; dip is DeviceUtils.dip2Px(context, 8).
		seqModify = new SequenceEntityModifier(moveBackToYModify, moveToYModify);
		
		tipLoopEntity = new LoopEntityModifier(seqModify);
	}
	
	/**
	 * 播放提示動畫
	 * */
	public void show(){
		// Clearing and resetting both modifiers restarts the bob from its first step, so calling
		// show twice does not stack two loops. hide only changes visibility; the loop stays
		// registered until the next show clears it.
		clearEntityModifiers();
		seqModify.reset();
		tipLoopEntity.reset();
		registerEntityModifier(tipLoopEntity);
		setVisible(true);
	}
	
	/**
	 * 隱藏
	 * */
	public void hide(){
		setVisible(false);
	}
	
}
