/*
 * Builds and holds the game's static configuration: the two maps with their levels and map
 * markers, the table of ball types, and the list of purchasable items. The static block fills
 * everything once, the first time the class is used; the getters and find methods then serve
 * lookups from these shared static structures, and callers receive the structures themselves
 * rather than copies. buildMap1 must run before buildMap2, because map two looks up the ball
 * objects that map one's builder puts into the ball table. initGameProgress writes starting
 * progress flags to preferences and is independent of the in-memory tables.
 */
package com.selrelin.headerstonehenge.game;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.newsetting.BigMap;
import com.selrelin.headerstonehenge.game.newsetting.MapBuilding;
import com.selrelin.headerstonehenge.game.setting.BallInfo;
import com.selrelin.headerstonehenge.game.setting.BaseBgInfo;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.game.setting.BaseMap;
import com.selrelin.headerstonehenge.game.setting.BaseMapBuilding;
import com.selrelin.headerstonehenge.game.setting.BaseSceneItem;
import com.selrelin.headerstonehenge.game.setting.ExtraItemBallInfo;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏配置类
 * 负责所有游戏数据的维护及保存
 */
public class GameSetting {
	/**地图列表*/
	private static final MapIntf[] mMapList = new MapIntf[2];
	/**道具列表*/
	private static final List<BaseItem> allItems = new ArrayList<BaseItem>();
	/**球列表*/
	private static final BallInfo[] ballInfos = new BallInfo[13];
	
	/**所有地图及道具数据配置*/
	static {
		// Runs after the static field initializers, so mMapList, allItems and ballInfos already
		// exist when the builders write into them.
		buildMap1();
		// Must follow buildMap1: buildMap2 resolves its balls through findBallInfo, whose loop
		// calls getId on each ballInfos slot, and those slots are still null until buildMap1 fills
		// them.
		buildMap2();
		// Fills allItems for the first time; the method is public and can be called again later to
		// rebuild the list.
		loadHeaderItemInfo();
	}
	
	/**
	 * 根据地图ID获取地图数据
	 * @param mapId 地图ID，请参考HeaderConsts.MAP_ID_XXX
	 * @return 地图数据
	 */
	public static MapIntf getMap(int mapId){
		// Linear scan of the two map slots, comparing each map's id with the argument; for
		// example, HeaderConsts.MAP_ID_MAP2 matches the BigMap stored in slot 1 by buildMap2.
		for (MapIntf mapIntf : mMapList) {
			if(mapIntf.getId() == mapId){
				return mapIntf;
			}
		}
		// Reached only when no map has the requested id, so callers must handle a null result.
		return null;
	}
	
	/**
	 * 获取地图集合
	 * @return 地图列表
	 */
	public static MapIntf[] getMaps(){
		// Returns the live static array, so any element a caller assigns replaces that map for
		// every later getMap call.
		return mMapList;
	}
	
	/**
	 * 获取游戏中所有道具列表
	 * @return 道具列表
	 */
	public static List<BaseItem> getAllItems(){
		// Returns the shared list itself; loadHeaderItemInfo clears and refills this same
		// instance, so a caller holding the reference sees those changes.
		return allItems;
	}
	
	/**
	 * 根据道具code，获取游戏中对应的道具数据
	 * @param itemCode 道具code
	 * @return 道具数据
	 */
	public static BaseItem findItems(String itemCode){
		// Walks the list in insertion order and returns the first item whose code equals the
		// argument, so the order in loadHeaderItemInfo decides which item wins if two share a
		// code.
		for(BaseItem item:allItems){
			if(item.getItemCode().equals(itemCode)){
				return item;
			}
		}
		// No item matched, so the caller gets null.
		return null;
	}
	
	/**
	 * 游戏地图一配置数据
	 */
	private static void buildMap1(){
		
		//地图一每个关卡背景图配置
		BaseBgInfo mapbg1_1 = new BaseBgInfo("bg1_1.jpg",0,0,0);
		// Each background object is attached to exactly one level of map one, in the matching
		// position, further down.
		BaseBgInfo mapbg1_2 = new BaseBgInfo("bg1_2.jpg",0,0,0);	
		BaseBgInfo mapbg1_3 = new BaseBgInfo("bg1_3.jpg",0,0,0);	
		BaseBgInfo mapbg1_4 = new BaseBgInfo("bg1_4.jpg",0,0,0);	
		BaseBgInfo mapbg1_5 = new BaseBgInfo("bg1_5.jpg",0,0,0);	
		BaseBgInfo mapbg1_6 = new BaseBgInfo("bg1_6.jpg",0,0,0);	
		BaseBgInfo mapbg1_7 = new BaseBgInfo("bg1_7.jpg",0,0,0);	
		BaseBgInfo mapbg1_8 = new BaseBgInfo("bg1_8.jpg",0,0,0);	
		BaseBgInfo mapbg1_9 = new BaseBgInfo("bg1_9.jpg",0,0,0);	
		BaseBgInfo mapbg1_10 = new BaseBgInfo("bg1_10.jpg",0,0,0);	
		BaseBgInfo mapbg1_11 = new BaseBgInfo("bg1_11.jpg",0,0,0);
		
		//地图一中所有场景道具配置
		BaseSceneItem itemSnowman = new BaseSceneItem(0, 5, 400, 153);
		// Several levels receive these same scene-item instances (for example, the tree goes to
		// levels 1, 3 and 6), so any change to one instance shows up in every level that holds it.
		BaseSceneItem itemGingerbread = new BaseSceneItem(1, 5, 420, 153);
		BaseSceneItem itemDeer = new BaseSceneItem(2, 6, 420, 153);
		BaseSceneItem itemSantan = new BaseSceneItem(3, 7, 420, 153);
		BaseSceneItem itemTree = new BaseSceneItem(4, 4, 67, 153);
		BaseSceneItem itemMoai = new BaseSceneItem(5, 8, 67, 153);
		
		//地图一中每个关卡标注旗子图标配置
		BaseMapBuilding building1_1 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_1, R.drawable.map1_point1, R.drawable.map1_point1_clk, R.drawable.map1_point1_lock, new float[]{-205,-87}, new float[]{-507,-200});
		// Each marker carries a level id, three drawables and two coordinate pairs; buildings[i]
		// is paired with levels[i] below, so the order of the markers must match the order of the
		// levels.
		BaseMapBuilding building1_2 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_2, R.drawable.map1_point2, R.drawable.map1_point2_clk, R.drawable.map1_point2_lock, new float[]{-148,-87}, new float[]{-379,-218});
		BaseMapBuilding building1_3 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_3, R.drawable.map1_point3, R.drawable.map1_point3_clk, R.drawable.map1_point3_lock, new float[]{-90,-87}, new float[]{-244,-230});
		BaseMapBuilding building1_4 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_4, R.drawable.map1_point4, R.drawable.map1_point4_clk, R.drawable.map1_point4_lock, new float[]{-88,-16}, new float[]{-210,-24});
		BaseMapBuilding building1_5 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_5, R.drawable.map1_point5, R.drawable.map1_point5_clk, R.drawable.map1_point5_lock, new float[]{-46,-15}, new float[]{-105,-30});
		BaseMapBuilding building1_6 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_6, R.drawable.map1_point6, R.drawable.map1_point6_clk, R.drawable.map1_point6_lock, new float[]{7,-13}, new float[]{-19,-26});
		BaseMapBuilding building1_7 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_7, R.drawable.map1_point7, R.drawable.map1_point7_clk, R.drawable.map1_point7_lock, new float[]{41,0}, new float[]{121,-30});
		BaseMapBuilding building1_8 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_8, R.drawable.map1_point8, R.drawable.map1_point8_clk, R.drawable.map1_point8_lock, new float[]{64,52}, new float[]{200,114});
		BaseMapBuilding building1_9 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_9, R.drawable.map1_point9, R.drawable.map1_point9_clk, R.drawable.map1_point9_lock, new float[]{100,63}, new float[]{300,124});
		BaseMapBuilding building1_10 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_10, R.drawable.map1_point10, R.drawable.map1_point10_clk, R.drawable.map1_point10_lock, new float[]{148,57}, new float[]{410,117});
		// Unlike the other markers, this one passes the same drawable for all three image
		// arguments.
		BaseMapBuilding building1_11 = new BaseMapBuilding(HeaderConsts.LEVEL_ID_1_11, R.drawable.map1_point11, R.drawable.map1_point11, R.drawable.map1_point11, new float[]{-196,38}, new float[]{-483,118});
		
		//所有可用球配置
		BallInfo ballSoccer = new BallInfo(HeaderConsts.BALL_ID_SOCCER, 0, 1);
		// One instance is created per ball type; every level and both maps share these objects,
		// because buildMap2 looks them up by id rather than creating new ones.
		BallInfo ballHammer = new BallInfo(HeaderConsts.BALL_ID_HAMMER, 3, -2);
		BallInfo ballAlpaca = new BallInfo(HeaderConsts.BALL_ID_ALPACA, 5, -4);
		BallInfo ballShit = new BallInfo(HeaderConsts.BALL_ID_SHIT, 4, -3);
		BallInfo ballShoes = new BallInfo(HeaderConsts.BALL_ID_SHOES, 4, -2);
		BallInfo ballGhost = new BallInfo(HeaderConsts.BALL_ID_GHOST, 1, -5);
		BallInfo ballSnowBall = new BallInfo(HeaderConsts.BALL_ID_SNOWBALL, 6, -4);
		BallInfo ballGaddafi = new BallInfo(HeaderConsts.BALL_ID_GADDAFI, 3, -5);
		BallInfo ballSoccerWEFA = new BallInfo(HeaderConsts.BALL_ID_SOCCER_WEFA, 7, 1);
		// Subclass instances built with only an id and one number; they go into the shared ball
		// table so findBallInfo can return them like the plain balls.
		ExtraItemBallInfo ballSoccerSlow = new ExtraItemBallInfo(HeaderConsts.BALL_ID_SOCCER_SLOW, 8);
		ExtraItemBallInfo ballSoccerTako = new ExtraItemBallInfo(HeaderConsts.BALL_ID_SOCCER_TAKO, 9);
		ExtraItemBallInfo ballTriangle = new ExtraItemBallInfo(HeaderConsts.BALL_ID_SOCCER_TRIANGLE, 10);
		ExtraItemBallInfo ballVuvuzela = new ExtraItemBallInfo(HeaderConsts.BALL_ID_SOCCER_VUVUZELA, 11);
		
		//设置球的配置
		ballInfos[0] = ballSoccer;
		// The table order differs from the declaration order above (index 10 holds the ball
		// created before the two subclass balls). Lookups go by id through findBallInfo, so
		// callers should not rely on an index.
		ballInfos[1] = ballHammer;
		ballInfos[2] = ballAlpaca;
		ballInfos[3] = ballShit;
		ballInfos[4] = ballShoes;
		ballInfos[5] = ballGhost;
		ballInfos[6] = ballSnowBall;
		ballInfos[7] = ballGaddafi;
		// Slots 8 to 12 are filled here, so all 13 entries of the fixed-size table are non-null
		// once buildMap1 returns.
		ballInfos[8] = ballSoccerSlow;
		ballInfos[9] = ballSoccerTako;
		ballInfos[10] = ballSoccerWEFA;
		ballInfos[11] = ballTriangle;
		ballInfos[12] = ballVuvuzela;
		
		//地图一关卡具体数据配置 
		BaseLevel level1_1 = new BaseLevel(HeaderConsts.LEVEL_ID_1_1, 0, 100, 20, 51, 1.8f);
		// The second argument runs 0 to 10 across the eleven levels, in the same order in which
		// the levels are placed in the levels array.
		BaseLevel level1_2 = new BaseLevel(HeaderConsts.LEVEL_ID_1_2, 1, 60, 25, 73, 1.6f);
		BaseLevel level1_3 = new BaseLevel(HeaderConsts.LEVEL_ID_1_3, 2, 75, 30, 98, 1.5f);
		BaseLevel level1_4 = new BaseLevel(HeaderConsts.LEVEL_ID_1_4, 3, 70, 35, 127, 1.4f);
		BaseLevel level1_5 = new BaseLevel(HeaderConsts.LEVEL_ID_1_5, 4, 65, 40, 161, 1.3f);
		BaseLevel level1_6 = new BaseLevel(HeaderConsts.LEVEL_ID_1_6, 5, 60, 45, 202, 1.2f);
		BaseLevel level1_7 = new BaseLevel(HeaderConsts.LEVEL_ID_1_7, 6, 55, 50, 250, 1f);
		BaseLevel level1_8 = new BaseLevel(HeaderConsts.LEVEL_ID_1_8, 7, 55, 55, 315, 1f);
		BaseLevel level1_9 = new BaseLevel(HeaderConsts.LEVEL_ID_1_9, 8, 50, 60, 400, 0.95f);
		BaseLevel level1_10 = new BaseLevel(HeaderConsts.LEVEL_ID_1_10, 9,45, 65, 504, 0.95f);
		// Apart from its id, ordinal and last argument, level 11 repeats the numbers of level 10.
		BaseLevel level1_11 = new BaseLevel(HeaderConsts.LEVEL_ID_1_11,10, 45, 65, 504, 1.4f);

		// Level 1 gets only the soccer ball; every later level gets the soccer ball plus two
		// others, and all of them share the same BallInfo objects.
		level1_1.addBalls(ballSoccer);
		
		level1_2.addBalls(ballSoccer);
		level1_2.addBalls(ballAlpaca);
		level1_2.addBalls(ballHammer);
		
		level1_3.addBalls(ballSoccer);
		level1_3.addBalls(ballGhost);
		level1_3.addBalls(ballSnowBall);
		
		level1_4.addBalls(ballSoccer);
		level1_4.addBalls(ballShit);
		level1_4.addBalls(ballHammer);
		
		level1_5.addBalls(ballSoccer);
		level1_5.addBalls(ballAlpaca);
		level1_5.addBalls(ballShoes);
		
		level1_6.addBalls(ballSoccer);
		level1_6.addBalls(ballAlpaca);
		level1_6.addBalls(ballShit);
		
		level1_7.addBalls(ballSoccer);
		level1_7.addBalls(ballSnowBall);
		level1_7.addBalls(ballAlpaca);
		
		level1_8.addBalls(ballSoccer);
		level1_8.addBalls(ballShit);
		level1_8.addBalls(ballSnowBall);
		
		level1_9.addBalls(ballSoccer);
		level1_9.addBalls(ballAlpaca);
		level1_9.addBalls(ballHammer);
		
		level1_10.addBalls(ballSoccer);
		level1_10.addBalls(ballGhost);
		level1_10.addBalls(ballHammer);
		
		level1_11.addBalls(ballSoccer);
		level1_11.addBalls(ballGaddafi);
		level1_11.addBalls(ballSnowBall);
		
		level1_1.addExtraItem(itemTree);
		level1_2.addExtraItem(itemGingerbread);
		level1_3.addExtraItem(itemDeer);
		// A level can hold more than one scene item, so level 3 receives two.
		level1_3.addExtraItem(itemTree);
		level1_4.addExtraItem(itemSnowman);
		level1_5.addExtraItem(itemSantan);
		level1_6.addExtraItem(itemTree);
		level1_6.addExtraItem(itemSantan);
		level1_7.addExtraItem(itemGingerbread);
		level1_8.addExtraItem(itemDeer);
		level1_9.addExtraItem(itemMoai);
		level1_10.addExtraItem(itemSantan);
		level1_11.addExtraItem(itemGingerbread);
		
		// Each level receives exactly one background, taken from the same-numbered BaseBgInfo.
		level1_1.addBgInfo(mapbg1_1);
		level1_2.addBgInfo(mapbg1_2);
		level1_3.addBgInfo(mapbg1_3);
		level1_4.addBgInfo(mapbg1_4);
		level1_5.addBgInfo(mapbg1_5);
		level1_6.addBgInfo(mapbg1_6);
		level1_7.addBgInfo(mapbg1_7);
		level1_8.addBgInfo(mapbg1_8);
		level1_9.addBgInfo(mapbg1_9);
		level1_10.addBgInfo(mapbg1_10);
		level1_11.addBgInfo(mapbg1_11);
		
		//设置各个关卡积分
		level1_1.addPointEventCode("win_map1_level1_1", 50);
		// The event code is a string key paired with a point value; level 1 registers three codes,
		// while levels 2 to 11 register four each.
		level1_1.addPointEventCode("win_map1_level1_2", 100);
		level1_1.addPointEventCode("win_map1_level1_3", 150);
		
		level1_2.addPointEventCode("win_map1_level2_1", 60);
		level1_2.addPointEventCode("win_map1_level2_2", 120);
		level1_2.addPointEventCode("win_map1_level2_3", 180);
		level1_2.addPointEventCode("win_map1_level2_4", 205);
		
		level1_3.addPointEventCode("win_map1_level3_1", 75);
		level1_3.addPointEventCode("win_map1_level3_2", 150);
		level1_3.addPointEventCode("win_map1_level3_3", 220);
		level1_3.addPointEventCode("win_map1_level3_4", 255);
		
		level1_4.addPointEventCode("win_map1_level4_1", 90);
		level1_4.addPointEventCode("win_map1_level4_2", 180);
		level1_4.addPointEventCode("win_map1_level4_3", 270);
		level1_4.addPointEventCode("win_map1_level4_4", 305);
		
		level1_5.addPointEventCode("win_map1_level5_1", 105);
		level1_5.addPointEventCode("win_map1_level5_2", 210);
		level1_5.addPointEventCode("win_map1_level5_3", 315);
		level1_5.addPointEventCode("win_map1_level5_4", 355);
		
		level1_6.addPointEventCode("win_map1_level6_1", 120);
		level1_6.addPointEventCode("win_map1_level6_2", 240);
		level1_6.addPointEventCode("win_map1_level6_3", 360);
		level1_6.addPointEventCode("win_map1_level6_4", 405);
		
		level1_7.addPointEventCode("win_map1_level7_1", 135);
		level1_7.addPointEventCode("win_map1_level7_2", 270);
		level1_7.addPointEventCode("win_map1_level7_3", 405);
		level1_7.addPointEventCode("win_map1_level7_4", 455);
		
		level1_8.addPointEventCode("win_map1_level8_1", 150);
		level1_8.addPointEventCode("win_map1_level8_2", 300);
		level1_8.addPointEventCode("win_map1_level8_3", 450);
		level1_8.addPointEventCode("win_map1_level8_4", 505);
		
		level1_9.addPointEventCode("win_map1_level9_1", 165);
		level1_9.addPointEventCode("win_map1_level9_2", 330);
		level1_9.addPointEventCode("win_map1_level9_3", 495);
		level1_9.addPointEventCode("win_map1_level9_4", 555);
		
		level1_10.addPointEventCode("win_map1_level10_1", 180);
		level1_10.addPointEventCode("win_map1_level10_2", 360);
		level1_10.addPointEventCode("win_map1_level10_3", 540);
		level1_10.addPointEventCode("win_map1_level10_4", 605);
		
		// Level 11 reuses the point values of level 10, but registers them under its own event
		// codes.
		level1_11.addPointEventCode("win_map1_level11_1", 180);
		level1_11.addPointEventCode("win_map1_level11_2", 360);
		level1_11.addPointEventCode("win_map1_level11_3", 540);
		level1_11.addPointEventCode("win_map1_level11_4", 605);
		
		//设置地图一关卡组成
		BaseMapBuilding[] buildings = new BaseMapBuilding[]{
				building1_1,
				building1_2,
				building1_3,
				building1_4,
				building1_5,
				building1_6,
				building1_7,
				building1_8,
				building1_9,
				building1_10,
				building1_11
		};
		// The array is sized from the marker count (11), so each levels[i] slot is filled by hand
		// to pair with buildings[i]; adding a marker without a level leaves a null slot.
		BaseLevel[] levels = new BaseLevel[buildings.length];
		levels[0] = level1_1;
		levels[1] = level1_2;
		levels[2] = level1_3;
		levels[3] = level1_4;
		levels[4] = level1_5;
		levels[5] = level1_6;
		levels[6] = level1_7;
		levels[7] = level1_8;
		levels[8] = level1_9;
		levels[9] = level1_10;
		levels[10] = level1_11;
		
		//构建地图一的总配置
		BaseMap map1 = new BaseMap(HeaderConsts.MAP_ID_MAP1, R.drawable.map_bg1, levels, buildings);
		
		//保存地图配置
		mMapList[0] = map1;
	}
	
	/**
	 * 游戏地图二配置数据
	 */
	private static void buildMap2(){
		// Map two has seven levels, so there are seven backgrounds, each attached to one level
		// below.
		BaseBgInfo mapbg2_1 = new BaseBgInfo("bg2_1.jpg",0,0,0);
		BaseBgInfo mapbg2_2 = new BaseBgInfo("bg2_2.jpg",0,0,0);	
		BaseBgInfo mapbg2_3 = new BaseBgInfo("bg2_3.jpg",0,0,0);	
		BaseBgInfo mapbg2_4 = new BaseBgInfo("bg2_4.jpg",0,0,0);	
		BaseBgInfo mapbg2_5 = new BaseBgInfo("bg2_5.jpg",0,0,0);	
		BaseBgInfo mapbg2_6 = new BaseBgInfo("bg2_6.jpg",0,0,0);	
		BaseBgInfo mapbg2_7 = new BaseBgInfo("bg2_7.jpg",0,0,0);	
		
		// These calls return the same instances that buildMap1 created, rather than new copies, so
		// the two maps share each ball's settings.
		BallInfo ballSoccer = findBallInfo(HeaderConsts.BALL_ID_SOCCER);
		BallInfo ballShit = findBallInfo(HeaderConsts.BALL_ID_SHIT);
		BallInfo ballHammer = findBallInfo(HeaderConsts.BALL_ID_HAMMER);
		BallInfo ballAlpaca = findBallInfo(HeaderConsts.BALL_ID_ALPACA);
		BallInfo ballShoes = findBallInfo(HeaderConsts.BALL_ID_SHOES);
		BallInfo ballSnowBall = findBallInfo(HeaderConsts.BALL_ID_SNOWBALL);
		BallInfo ballGhost = findBallInfo(HeaderConsts.BALL_ID_GHOST);
		
		// Scene-item ids continue from map one's 0 to 5 with 6 to 11, so no id repeats across the
		// two maps.
		BaseSceneItem itemStone = new BaseSceneItem(6, 5, 74f, 158f);
		BaseSceneItem itemGhost = new BaseSceneItem(7, 6, 434f, 184f);
		BaseSceneItem itemAlien = new BaseSceneItem(8, 8, 96f, 152f);
		BaseSceneItem itemFerrisWheel = new BaseSceneItem(9, 7, 420, 193);
		BaseSceneItem itemTower = new BaseSceneItem(10, 4, 412f, 143f);
		BaseSceneItem itemClock = new BaseSceneItem(11, 8, 67, 203);
		
		//点击状态图标索引与未点击状态图标索引的间隔
		int addIndex = 7;
		// startIndex is the marker's normal icon index and startIndex + addIndex is its clicked
		// icon index. For example, level 2_1 gets 0 and 7, and level 2_7 gets 6 and 13.
		int startIndex = 0;
		BaseLevel level2_1 = new BaseLevel(HeaderConsts.LEVEL_ID_2_1, 0, 100, 20, 51, 1.8f);
		// Unlike map one, each marker here receives its level object directly, so no separate
		// levels array has to be kept aligned with the markers.
		MapBuilding building2_1 = new MapBuilding(HeaderConsts.LEVEL_ID_2_1, startIndex, startIndex + addIndex, new float[]{-130,-24}, level2_1);
		level2_1.addBgInfo(mapbg2_1);
		level2_1.addPointEventCode("win_map2_1_clear", 50);
		level2_1.addPointEventCode("win_map2_1_expert", 100);
		level2_1.addPointEventCode("win_map2_1_perfect", 150);
		level2_1.addBalls(ballSoccer);
		level2_1.addBalls(ballShit);
		level2_1.addBalls(ballHammer);
		level2_1.addExtraItem(itemStone);
		
		// Incremented before each new marker, so the seven markers use normal indices 0 to 6 in
		// order.
		startIndex++;
		BaseLevel level2_2 = new BaseLevel(HeaderConsts.LEVEL_ID_2_2, 1, 60, 25, 73, 1.6f);
		MapBuilding building2_2 = new MapBuilding(HeaderConsts.LEVEL_ID_2_2, startIndex, startIndex + addIndex, new float[]{-37,-81}, level2_2);
		level2_2.addBgInfo(mapbg2_2);
		level2_2.addPointEventCode("win_map2_2_clear", 60);
		level2_2.addPointEventCode("win_map2_2_expert", 120);
		level2_2.addPointEventCode("win_map2_2_perfect", 180);
		level2_2.addBalls(ballSoccer);
		level2_2.addBalls(ballAlpaca);
		level2_2.addBalls(ballShoes);
		level2_2.addExtraItem(itemGhost);
		
		startIndex++;
		BaseLevel level2_3 = new BaseLevel(HeaderConsts.LEVEL_ID_2_3, 2, 75, 30, 98, 1.5f);
		MapBuilding building2_3 = new MapBuilding(HeaderConsts.LEVEL_ID_2_3, startIndex, startIndex + addIndex, new float[]{90,-75}, level2_3);
		level2_3.addBgInfo(mapbg2_3);
		level2_3.addPointEventCode("win_map2_3_clear", 75);
		level2_3.addPointEventCode("win_map2_3_expert", 150);
		level2_3.addPointEventCode("win_map2_3_perfect", 220);
		level2_3.addBalls(ballSoccer);
		level2_3.addBalls(ballAlpaca);
		level2_3.addBalls(ballShit);
		level2_3.addExtraItem(itemAlien);
		
		startIndex++;
		BaseLevel level2_4 = new BaseLevel(HeaderConsts.LEVEL_ID_2_4, 3, 70, 35, 127, 1.4f);
		MapBuilding building2_4 = new MapBuilding(HeaderConsts.LEVEL_ID_2_4, startIndex, startIndex + addIndex, new float[]{160,-12}, level2_4);
		level2_4.addBgInfo(mapbg2_4);
		level2_4.addPointEventCode("win_map2_4_clear", 90);
		level2_4.addPointEventCode("win_map2_4_expert", 180);
		level2_4.addPointEventCode("win_map2_4_perfect", 270);
		level2_4.addBalls(ballSoccer);
		level2_4.addBalls(ballSnowBall);
		// Level 2_4 gets no scene item; it is the only map-two level without addExtraItem.
		level2_4.addBalls(ballAlpaca);
		
		startIndex++;
		BaseLevel level2_5 = new BaseLevel(HeaderConsts.LEVEL_ID_2_5, 4, 65, 40, 161, 1.3f);
		MapBuilding building2_5 = new MapBuilding(HeaderConsts.LEVEL_ID_2_5, startIndex, startIndex + addIndex, new float[]{94,80}, level2_5);
		level2_5.addBgInfo(mapbg2_5);
		level2_5.addPointEventCode("win_map2_5_clear", 105);
		level2_5.addPointEventCode("win_map2_5_expert", 210);
		level2_5.addPointEventCode("win_map2_5_perfect", 315);
		level2_5.addBalls(ballSoccer);
		level2_5.addBalls(ballShit);
		level2_5.addBalls(ballSnowBall);
		level2_5.addExtraItem(itemClock);
		
		startIndex++;
		BaseLevel level2_6 = new BaseLevel(HeaderConsts.LEVEL_ID_2_6, 5, 60, 45, 202, 1.2f);
		MapBuilding building2_6 = new MapBuilding(HeaderConsts.LEVEL_ID_2_6, startIndex, startIndex + addIndex, new float[]{-72,76}, level2_6);
		level2_6.addBgInfo(mapbg2_6);
		level2_6.addPointEventCode("win_map2_6_clear", 120);
		level2_6.addPointEventCode("win_map2_6_expert", 240);
		level2_6.addPointEventCode("win_map2_6_perfect", 360);
		level2_6.addBalls(ballSoccer);
		level2_6.addBalls(ballAlpaca);
		level2_6.addBalls(ballHammer);
		level2_6.addExtraItem(itemTower);
		
		startIndex++;
		BaseLevel level2_7 = new BaseLevel(HeaderConsts.LEVEL_ID_2_7, 6, 55, 50, 250, 1f);
		MapBuilding building2_7 = new MapBuilding(HeaderConsts.LEVEL_ID_2_7, startIndex, startIndex + addIndex, new float[]{12,8}, level2_7);
		level2_7.addBgInfo(mapbg2_7);
		level2_7.addPointEventCode("win_map2_7_clear", 135);
		level2_7.addPointEventCode("win_map2_7_expert", 270);
		level2_7.addPointEventCode("win_map2_7_perfect", 405);
		level2_7.addBalls(ballSoccer);
		level2_7.addBalls(ballGhost);
		level2_7.addBalls(ballHammer);
		// This is the same stone instance that level 2_1 holds.
		level2_7.addExtraItem(itemStone);
		level2_7.addExtraItem(itemFerrisWheel);
		
		// The marker order here sets the order in which BigMap receives its levels.
		MapBuilding[] buildings = new MapBuilding[]{
				building2_1,
				building2_2,
				building2_3,
				building2_4,
				building2_5,
				building2_6,
				building2_7
		};
		// Stored in slot 1, after map one in slot 0; getMap still finds each map by its id, not by
		// slot.
		BigMap map2 = new BigMap(HeaderConsts.MAP_ID_MAP2, buildings);
		mMapList[1] = map2;
	}
	
	/**
	 * 称号配置数据
	 */
	@SuppressWarnings("unused")
	private static void loadAward(){
		// Writes into the shared map held by HeaderConsts, so these entries become visible to
		// every user of AWARD_INDEX_MAP.
		HashMap<String, Integer> awardMap = HeaderConsts.AWARD_INDEX_MAP;
		// Ranks run from 10 down to 1; put replaces any value already stored under the same key.
		awardMap.put("header_king", 10);
		awardMap.put("header_maradona", 9);
		awardMap.put("header_beckham", 8);
		awardMap.put("header_superman", 7);
		awardMap.put("header_famous", 6);
		awardMap.put("header_veteran", 5);
		awardMap.put("header_mastery", 4);
		awardMap.put("header_citizen", 3);
		awardMap.put("header_fish", 2);
		awardMap.put("i_am_soccerplayer", 1);
	}
	
	/**
	 * 加载游戏中所有道具配置
	 */
	public static void loadHeaderItemInfo(){
		// Clearing first means that calling this again rebuilds the list instead of adding a
		// second copy of each item.
		allItems.clear();
		
		// The five headgear items use BALL_ID_NONE and the PARTS_HEADER category, and each carries
		// its own scale value and audio file name.
		BaseItem safeCap = new BaseItem(HeaderConsts.BALL_ID_NONE, 1, 0, HeaderConsts.PARTS_HEADER, "safecap", 1.2f, "bg_war.mp3");
		BaseItem santaCap = new BaseItem(HeaderConsts.BALL_ID_NONE, 2, 1, HeaderConsts.PARTS_HEADER, "santacap", 1.4f, "bg_xmas.mid");
		BaseItem moaiCap = new BaseItem(HeaderConsts.BALL_ID_NONE, 3, 2, HeaderConsts.PARTS_HEADER, "moaicap", 1.8f, "bg_africa.mp3");
		BaseItem deerhornCap = new BaseItem(HeaderConsts.BALL_ID_NONE, 4, 3, HeaderConsts.PARTS_HEADER, "deerhorn", 1.6f, "bg_jinglebell.mid");
		BaseItem soccerCap = new BaseItem(HeaderConsts.BALL_ID_NONE, 5, 4, HeaderConsts.PARTS_HEADER, "soccercap", 1.6f, "bg_war.mp3");
		
		// These two items reuse the ball ids and numbers 8 and 9 of the two extra-item balls in
		// the ball table.
		BaseItem soccerSlow = new BaseItem(HeaderConsts.BALL_ID_SOCCER_SLOW, 8, 5, HeaderConsts.PARTS_BALL, "soccerslow", 1f, "");
		BaseItem soccerTako = new BaseItem(HeaderConsts.BALL_ID_SOCCER_TAKO, 9, 6, HeaderConsts.PARTS_BALL, "soccertako", 1f, "");
		
		// This is the only item with -1 as its second argument, and its category is
		// PARTS_BALL_COUNT rather than a ball or header category.
		BaseItem multiSoccer = new BaseItem(HeaderConsts.BALL_ID_NONE, -1, 7, HeaderConsts.PARTS_BALL_COUNT, "soccercount", 1f, "");
		
		BaseItem obstacleCones = new BaseItem(HeaderConsts.BALL_ID_SOCCER_TRIANGLE, 10, 8, HeaderConsts.PARTS_OBSTACLE, "obstacle_cones", 1f, "");
		BaseItem obstacleVuvuzela = new BaseItem(HeaderConsts.BALL_ID_SOCCER_VUVUZELA, 11, 9, HeaderConsts.PARTS_OBSTACLE, "obstacle_vuvuzela", 1f, "");
		
		// The insertion order fixes the order that getAllItems returns and decides which item
		// findItems reaches first.
		allItems.add(safeCap);
		allItems.add(santaCap);
		allItems.add(moaiCap);
		allItems.add(deerhornCap);
		allItems.add(soccerCap);
		allItems.add(soccerSlow);
		allItems.add(soccerTako);
		allItems.add(multiSoccer);
		allItems.add(obstacleCones);
		allItems.add(obstacleVuvuzela);
	}
	
	/**
	 * 初始化关卡进度数据
	 * @param context 上下文
	 */
	public static void initGameProgress(Context context){		
		// Writes true under three level-id keys: the first and eleventh levels of map one and the
		// first level of map two. Calling it again simply rewrites the same values.
		PreferenceUtil.saveBooleanValue(context, HeaderConsts.LEVEL_ID_1_1, true);
		PreferenceUtil.saveBooleanValue(context, HeaderConsts.LEVEL_ID_1_11, true);
		PreferenceUtil.saveBooleanValue(context, HeaderConsts.LEVEL_ID_2_1, true);
	}
	
	/** 
	 * 根据球编号查找球信息
	 * @param ballId 对应HeaderConsts中BALL_ID_xxx
	 * @return ballInfo 球信息
	 */
	public static BallInfo findBallInfo(int ballId){
		// Linear scan of all 13 slots, comparing each ball's id with the argument. Before
		// buildMap1 has run, the slots are null.
		for(BallInfo ballInfo:ballInfos){
			if(ballInfo.getId() == ballId){
				return ballInfo;
			}
		}
		// The miss is only logged; the caller gets null, and buildMap2 would pass that null on to
		// addBalls.
		LogUtils.d("log", "not found ballInfo id:%1$s", ballId);
		return null;
	}
}
