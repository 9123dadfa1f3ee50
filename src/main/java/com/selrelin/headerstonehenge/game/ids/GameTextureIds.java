/*
 * Region indices into the pack that TexturePool.loadTexture reads, one per region, numbered 0 to
 * 19 in alphabetical order of their names.
 */
package com.selrelin.headerstonehenge.game.ids;

/**
 * Texture ids in game.xml
 */
public interface GameTextureIds {
	int BALLCOUNT_BG_ID = 0;
	
	int BALLS_ID = 1;
	int BTN_GO_ID = 2;
	int BTN_SHOP_ID = 3;
	int BUTTON_ID = 4;
	
	int COUNTDOWN_ID = 5;
	int DIALOGBG_ID = 6;
	int EQLINE_ID = 7;
	int FLASH_ID = 8;
	int GLASS_BROKEN_ID = 9;
	
	int HEADERMAN_BODY_ID = 10;
	int ICON_ITEMS_ID = 11;
	int ICON_OK_ID = 12;
	int ITEMS_HEAD_ID = 13;
	int MONEY_BOARD_ID = 14;
	
	int NUMBER_ID = 15;
	int SCENE_ITEM_ID = 16;
	int SCORE_ID = 17;
	int SCORE_BG_ID = 18;
	int TAKO_ARROW_ID = 19; 
}
