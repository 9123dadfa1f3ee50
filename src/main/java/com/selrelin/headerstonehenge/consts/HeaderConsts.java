/*
 * Holds the game's shared constants in one class with no methods: dialog and message codes,
 * preference and bundle keys, timings, store and page addresses, level and ball identifiers,
 * layout ratios, collision ranges, level thumbnails, and analytics and award strings. Other
 * classes read these static fields directly. Several sets of codes reuse the same small integers,
 * so a value only has meaning inside its own set. Most fields are final, but the level, ball,
 * device and ratio values are plain static fields.
 */
package com.selrelin.headerstonehenge.consts;

import android.graphics.Color;

import com.selrelin.headerstonehenge.R;

import java.util.HashMap;

/**
 * 全域常數
 * */
public class HeaderConsts {
    /**
     * Dialog ids run 0 to 4 and then 10 to 15. The EQ_ codes sit in the same numbering, and no
     * value in this group repeats another.
     */
    public static final int DIALOG_SHOW_CHALLENGE_SUCCESS = 0;
    public static final int DIALOG_SHOW_CHALLENGE_FAIL = 1;
    public static final int DIALOG_SHOW_SETTING = 2;
    public static final int DIALOG_MOAICITY_LOGIN_PROMPT = 3;
    public static final int DIALOG_PROMATION = 4;
    public static final int DIALOG_BUY_FULLVERSION = 10;
    public static final int DIALOG_EQ_LOCK = 11;
    public static final int EQ_CHANGE = 12;
    public static final int EQ_DEFAULT = 13;
    public static final int DIALOG_LITE_PROMPT = 14;
    public static final int EQ_NOT_SELECT = 15;
    public static final int RES_MOAICITY_AUTH = 0;
    /**
     * Keys under which settings and prompt state are stored; changing a string makes anything
     * saved under the old key unreachable.
     */
    public static final String PREF_KEY_VIBRATOR = "vibrator";
    public static final String PREF_KEY_SOUND = "sound";
    public static final String PREF_KEY_MUSIC = "music";
    public static final String PREF_KEY_LOGIN_PROMPT = "loginprompt";
    public static final String PREF_KEY_BUY_PROMPT = "buyprompt";
    public static final String PREF_KEY_RATE = "rate";
    public static final String PREF_KEY_LASTLEVELKEY = "levelkey";
    /**
     * Delays are in milliseconds: 5000 is five seconds after game over, and 700 is the wait before
     * a ball is served.
     */
    public static final long GAMEOVER_DELAY_MILLISEC = 5000;
    public static final long SERVEBALL_DELAY_MILLISEC = 700;
    public static final long STARTGAME_TOTAL_MILLISEC = 4000;
    public static final long STARTGAME_UINT_MILLISEC = 900;
    public static final String ACTION9_URL = "market://details?id=com.selrelin.action9";
    public static final String FACEBOOK_FANS_URL = "http://www.facebook.com/examplegamestudio";
    public static final String WARBOT_URL = "market://details?id=com.selrelin.warbot";
    /**
     * The first format argument replaces %1$s, so String.format with a package name yields the
     * store details address for that package.
     */
    public static final String RATING_URL_PREFIX = "market://details?id=%1$s";
	public static final int VIBRATORSEC = 300;
	/**
	 * Message codes are not declared in order: BUY_FULL is 2, COOMINGSOON 3, RATE 4 and
	 * SHOW_UNLOCK_DIALOG 5. MSG_GAME_INTRO and MSG_GAME_LOCK reuse 0 and 1, the same values as the
	 * two challenge messages, so the two groups cannot share one switch statement.
	 */
	public static final int MSG_GAME_CHALLENGE_SUCCESS = 0;
	public static final int MSG_GAME_CHALLENGE_FAIL = 1;
	public static final int MSG_SHOW_UNLOCK_DIALOG = 5;
	public static final int MSG_GAME_BUY_FULL = 2;
	public static final int MSG_GAME_COOMINGSOON = 3;
    public static final int MSG_GAME_RATE = 4;
    public static final int MSG_GAME_INTRO = 0;
    public static final int MSG_GAME_LOCK = 1;

	public static final int REQ_GAME = 0;
	public static final int BUY_POINT_LIMIT = 500;
	/**
	 * Keys for bundle extras; the code that writes a value and the code that reads it must use the
	 * same string.
	 */
	public static final String BUNDLE_KEY_SHIT_COUNT = "shitCount";
	public static final String BUNDLE_KEY_HITSOCCER_COUNT = "hitsoccercount";
	public static final String BUNDLE_KEY_WEFASOCCER_COUNT = "wefaSoccerCount";
	public static final String BUNDLE_KEY_LEVELINDEX = "levelIndex";
	public static final String BUNDLE_KEY_TOTALSCORE = "totalScore";
	public static final String BUNDLE_KEY_GHOST_COUNT = "ghostCount";
	public static final String BUNDLE_KEY_ALPACA_COUNT = "alpacaCount";
	/**
	 * FREE_BALL has the same value, -1, as BALL_ID_NONE.
	 */
	public static final int FREE_BALL = -1;
    public static final String LEVEL_INDEX = "level_index";
	public static final String MAP_INDEX = "map_index";

	public static String HEADER_DEBUG_TAG = "log";
	/**
	 * Map ids are zero-based (0 and 1), while the level id strings number maps and levels from 1.
	 * Map 1 has 11 levels and map 2 has 7.
	 */
	public static int MAP_ID_MAP1 = 0;

	public static int MAP_ID_MAP2 = 1;
	public static String LEVEL_ID_1_1 = "map1_1";
	public static String LEVEL_ID_1_2 = "map1_2";
	public static String LEVEL_ID_1_3 = "map1_3";
	public static String LEVEL_ID_1_4 = "map1_4";
	public static String LEVEL_ID_1_5 = "map1_5";
	public static String LEVEL_ID_1_6 = "map1_6";
	public static String LEVEL_ID_1_7 = "map1_7";
	public static String LEVEL_ID_1_8 = "map1_8";
	public static String LEVEL_ID_1_9 = "map1_9";
	public static String LEVEL_ID_1_10 = "map1_10";
	public static String LEVEL_ID_1_11 = "map1_11";
	public static String LEVEL_ID_2_1 = "map2_1";
	public static String LEVEL_ID_2_2 = "map2_2";
	public static String LEVEL_ID_2_3 = "map2_3";
	public static String LEVEL_ID_2_4 = "map2_4";
	public static String LEVEL_ID_2_5 = "map2_5";
	public static String LEVEL_ID_2_6 = "map2_6";
	public static String LEVEL_ID_2_7 = "map2_7";

	public static int BALL_ID_NONE = -1;
	/**
	 * Ball ids run from 0 to 12 without gaps, 13 kinds in all.
	 */
	public static int BALL_ID_SOCCER = 0;
	public static int BALL_ID_ALPACA = 1;
	public static int BALL_ID_HAMMER = 2;
	public static int BALL_ID_SHIT = 3;
	public static int BALL_ID_SHOES = 4;
	public static int BALL_ID_GHOST = 5;
	public static int BALL_ID_SNOWBALL = 6;
	public static int BALL_ID_GADDAFI = 7;
	public static int BALL_ID_SOCCER_SLOW = 8;
	public static int BALL_ID_SOCCER_TAKO = 9;
	public static int BALL_ID_SOCCER_WEFA = 10;
	public static int BALL_ID_SOCCER_TRIANGLE = 11;
	public static int BALL_ID_SOCCER_VUVUZELA = 12;

	/**
	 * Thumbnail indices are a separate numbering from ball ids. The wefa soccer is ball id 10 but
	 * thumb index 7, while slow and tako use 8 and 9 in both.
	 */
	public static int BALL_THUMB_INDEX_WEFA_SOCCER = 7;
	public static int BALL_THUMB_INDEX_SLOW_SOCCER = 8;
	public static int BALL_THUMB_INDEX_TAKO_SOCCER = 9;

	// Header相關ID使用段
	public static final int PARTS_HEADER = 0;
	public static final int PARTS_BODY = 1;
	public static final int PARTS_HAND = 2;
	public static final int PARTS_FOOT = 3;
	public static final int PARTS_BALL = 4;
	public static final int PARTS_BALL_COUNT = 5;
	public static final int PARTS_OBSTACLE = 6;

	// 跟比例有關的使用段
	public static int DEVICE_WIDTH_LARGE = 854;
	public static int DEVICE_WIDTH_NORMAL = 800;
	public static int DEVICE_WIDTH_SMALL = 480;
	public static int DEVICE_WIDTH_VERY_SMALL = 320;

	public static int DEVICE_HEIGHT_LARGE = 480;
	public static int DEVICE_HEIGHT_NORMAL = 320;
	public static int DEVICE_HEIGHT_SMALL = 240;

	/**
	 * Mode values grow with size: SMALL 0, NORMAL 1, LARGE 2. Device widths likewise fall from 854
	 * to 320, and heights from 480 to 240.
	 */
	public static int DEVICE_MODE_SMALL = 0;
	public static int DEVICE_MODE_NORMAL = 1;
	public static int DEVICE_MODE_LARGE = 2;

	public static final float TABLET_DPI_RATE = 2.25f;

	/**
	 * The angle limits are symmetric, 30 above and 30 below zero.
	 */
	public static float HEADERMAN_DEFAULT_MAX_DEGREE = 30;
	public static float HEADERMAN_DEFAULT_MIN_DEGREE = -30;
	public static float HEADERMAN_ROTATION_MAX = 3;
	public static float HEADERMAN_DEFAULT_UNIT = 1;

	public static float BALL_STARTY_RATE = 0.4479f;
	public static float BALL_SCALE_RATE = 0.02f;
	public static float SCENE_ITEM_STARTY_RATE = 0.4791f;

	public static final float HEADER_RADIUS = 20.0f;
	/**
	 * The collision values grow in order: MIN 112, MAX 124 (a band 12 wide), FLYING 126, REBOUND
	 * 218.
	 */
	public static final float COLLISIONZ_RANGE_MIN = 112.0f;
	public static final float COLLISIONZ_RANGE_MAX = 124.0f;
	public static final float COLLISIONZ_FLYING_RANGE = 126.0f;
	public static final float REBOUND_COLLISIONZ_RANGE_MAX = 218.0f;
	public static final float HIT_DISTANCE_PATH_CENTER = 50.0f;
	public static final float HIT_DISTANCE_PATH_LEFT = 50.0f;

	/**
	 * FAR holds the largest value (10) and NEAR the smallest (-10), with NORMAL (5) between them.
	 */
	public static final int Z_INDEX_FAR = 10;
	public static final int Z_INDEX_NEAR = -10;
	public static final int Z_INDEX_NORMAL = 5;

    /**
     * Color.rgb packs full alpha with these channels, giving the ARGB int 0xFFFF7F27.
     */
    public static final int LEVEL_PRIZE_COLOR = Color.rgb(255, 127, 39);

    /**
     * This is a suffix: appending it to LEVEL_ID_1_3 would give map1_3_bestscore.
     */
    public static String LEVEL_BESTSCORE_ENDS = "_bestscore";
    /**
     * Index 11 is the first map-2 thumbnail in LEVEL_THUMBS, right after map 1's eleven entries.
     */
    public static final int NEW_LEVEL_THUMB_INDEX = 11;
    /**
     * Holds eighteen drawable ids in level order. Indices 0 to 10 are map 1 levels 1 to 11, and 11
     * to 17 are map 2 levels 1 to 7, matching the level ids above.
     */
    public static final int[] LEVEL_THUMBS = new int[] {
            R.drawable.thumb_map1_level1,
            R.drawable.thumb_map1_level2,
            R.drawable.thumb_map1_level3,
            R.drawable.thumb_map1_level4,
            R.drawable.thumb_map1_level5,
            R.drawable.thumb_map1_level6,
            R.drawable.thumb_map1_level7,
            R.drawable.thumb_map1_level8,
            R.drawable.thumb_map1_level9,
            R.drawable.thumb_map1_level10,
            R.drawable.thumb_map1_level11,
            R.drawable.thumb_map2_level1,
            R.drawable.thumb_map2_level2,
            R.drawable.thumb_map2_level3,
            R.drawable.thumb_map2_level4,
            R.drawable.thumb_map2_level5,
            R.drawable.thumb_map2_level6,
            R.drawable.thumb_map2_level7,
    };
    /**
     * Strings for analytics categories, actions and labels. The two %1$s label patterns format to
     * just their argument, so a level id passed in comes back unchanged.
     */
    public static final String ANALYTICS_CATEGORY_LEVEL = "關卡";
    public static final int ANALYTICS_VALUE_YES = 1;
    public static final int ANALYTICS_VALUE_NO = 0;
    public static final String ANALYTICS_ACTION_PLAY_TIME = "遊玩次數";
    public static final String ANALYTICS_ACTION_GAME_SUCCESS = "過關比例";
    public static final String ANALYTICS_ACTION_UNLOCK_DIALOG = "解鎖對話框";
    public static final String ANALYTICS_LABEL_LEVEL_PREFIX = "%1$s";
    public static final String ANALYTICS_CATEGORY_CHOOSE_MAP = "選地圖畫面";
    public static final String ANALYTICS_LABEL_GAME_COIN = "遊戲幣按鈕";
    public static final String ANALYTICS_LABEL_BUY = "購買按鈕";
    public static final String ANALYTICS_LABEL_BACK = "返回按鈕";
    public static final String ANALYTICS_ACTION_EQUIP_SCENE = "裝備畫面";
    public static final String ANALYTICS_LABEL_EQUIP_PREFIX = "%1$s";
    /**
     * Formats the argument followed by a literal percent sign, since %% escapes it: 42 gives 42%.
     */
    public static final String AWARD_PERCENT_TEXT = "%1$s%%";
    /**
     * Ten award codes; the trailing comments give each one's array index.
     */
    public static final String[] AWARD_CODES = new String[] {
            "header_king",              // 0
            "header_maradona",          // 1
            "header_beckham",           // 2
            "header_superman",          // 3
            "header_famous",            // 4
            "header_veteran",           // 5
            "header_mastery",           // 6
            "header_citizen",           // 7
            "header_fish",              // 8
            "i_am_soccerplayer",        // 9
    };

    /**
     * Created empty; nothing in this class adds entries, and a plain HashMap is not synchronized.
     */
    public static final HashMap<String, Integer> AWARD_INDEX_MAP = new HashMap<String, Integer>();

}
