/*
 * Defines a level. The constructor fixes its id, index, probability, ball count, clearance and
 * speed, while balls, extra items, background layers and point-event codes are appended afterwards
 * through the add methods. The getters hand out the live lists, so any caller's change alters the
 * level itself.
 */
package com.selrelin.headerstonehenge.game.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseLevel {

    private final String levelId;
    private final int levelIndex;
    private final ArrayList<BallInfo> balls = new ArrayList<BallInfo>();;
    private final int probability;
    private final int soccerCount;
    private final int clearance;
    private final float ballSpeed;
    private final ArrayList<BaseSceneItem> extraItems = new ArrayList<BaseSceneItem>();
    
    private final ArrayList<BaseBgInfo> bgInfos = new ArrayList<BaseBgInfo>();

    private final ArrayList<HashMap<String, Integer>> pointEventCodeList;
    
    public void addPointEventCode(String pointEventKey,Integer pointCount){
    	// Each call wraps its pair in a new single-entry map, so repeated keys stay as separate,
    	// ordered entries. Adding ("a", 3) then ("a", 5) yields [{a=3}, {a=5}].
    	HashMap<String, Integer> pointEventMap = new HashMap<String, Integer>(); 
    	pointEventMap.put(pointEventKey, pointCount);
    	pointEventCodeList.add(pointEventMap);
    }
    
    public ArrayList<HashMap<String, Integer>> getPointEventCodeList(){
    	return pointEventCodeList;
    }
    
    public BaseLevel(String levelId, int levelIndex, int poss, int ballCount,int clearance,float ballSpeed) {

        this.levelId =  levelId;
        this.levelIndex = levelIndex;
        // poss and ballCount are stored as probability and soccerCount.
        this.probability = poss;
        this.soccerCount = ballCount;
        this.clearance = clearance;
        this.ballSpeed = ballSpeed;
        this.pointEventCodeList = new ArrayList<HashMap<String,Integer>>();
    }
    
    public void addBalls(BallInfo ball){
    	balls.add(ball);
    }
    
    public void addExtraItem(BaseSceneItem extraItem){
    	extraItems.add(extraItem);
    }
    
    public void addBgInfo(BaseBgInfo bgInfo){
    	bgInfos.add(bgInfo);
    }
    
    public String getId(){
    	return levelId;
    }
    
    public int getLevelIndex() {
    	return levelIndex;
    }

    public float getBallSpeed(){
    	return ballSpeed;
    }
    
    public int getProbability(){
    	return probability;
    }
    
    public int getClearance(){
    	return clearance;
    }
    
    public ArrayList<BallInfo> getBallInfos() {
        return   balls;
    } 

    public ArrayList<BaseSceneItem> getExtraItem(){
    	return extraItems;
    }
    
    public ArrayList<BaseBgInfo> getBgInfos(){
    	return bgInfos;
    }
    
    public int getSoccerCount() {
		return soccerCount;
	}
}
