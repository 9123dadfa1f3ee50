/*
 * Defines an item with a fixed image, icon, part count, id and music path. Coverage and item code
 * are package-private, so other code in this package can write them directly.
 */
package com.selrelin.headerstonehenge.game.setting;

public class BaseItem {

	private final int itemImgIndex; 
	private final int itemIconIndex; 
	private final int parts;
	private final int id;
	private final  String musicPath;
    float coverage;
    String itemCode;
    
    /**
     * The parameter order puts itemCode before coverage, the reverse of the getter order.
     */
    public BaseItem(int id, int itemImgIndex, int itemIconIndex, int parts ,String itemCode, float coverage, String musicPath){
    	this.id = id;
    	this.itemImgIndex  = itemImgIndex;
    	this.itemIconIndex  = itemIconIndex;
    	this.itemCode =  itemCode;
    	this.coverage = coverage;
    	this.parts= parts;
    	this.musicPath = musicPath;
    }
    
	public int getItemImgIndex() {
		return itemImgIndex;
	}

	public int getItemIconIndex() {
    	return itemIconIndex;
    }

	public float getCoverage() {
		return coverage;
	}
    
	public String getItemCode() {
		return itemCode;
	}
	
	public int getParts() {
		return parts;
	}

	public String getMusicPath() {
		return musicPath;
	}
    
	public int getId() {
		return id;
	}
}
