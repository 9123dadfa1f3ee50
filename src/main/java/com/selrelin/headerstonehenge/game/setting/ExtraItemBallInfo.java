/*
 * Defines a ball whose score starts at 0 and, unlike BallInfo, can be changed through setScore.
 */
package com.selrelin.headerstonehenge.game.setting;

public class ExtraItemBallInfo  extends BallInfo{
	
	
	public ExtraItemBallInfo(int id, int textureIndex) {
		super(id, textureIndex,0);
	}

	public void setScore(int score){
		this.score = score;
	}

}
