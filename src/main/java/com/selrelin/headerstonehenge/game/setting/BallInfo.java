/*
 * Defines a ball with a fixed id and texture index, plus a score set at construction.
 */
package com.selrelin.headerstonehenge.game.setting;

public class BallInfo {

	private final int textureIndex; 
	
    private final int id;
    protected int score;

    public BallInfo(int id, int textureIndex, int score) {
        this.id = id;
        this.textureIndex = textureIndex; 
        this.score = score;
    }
    
    public int getId(){
    	return id;
    }
    
    public int getTextureIndex() {
		return textureIndex;
	}

    public int getScore(){
    	return score;
    }
    
	/**
	 * This method is empty, so a plain BallInfo keeps its constructor score; subclasses may
	 * override it.
	 */
	public void setScore(int score){}

}
