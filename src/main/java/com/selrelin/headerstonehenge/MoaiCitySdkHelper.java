/*
 * Builds a fixed, in-memory catalog for the SDK: four stores holding eleven products, 104 point
 * events and 17 achievements, each with hard-coded codes, point values and keys. The single
 * instance is created while the class loads. Its private constructor fills two views of each kind
 * of record: a map keyed by code and an array in a fixed index order. Game-prop and custom-prop
 * tables are declared but get no entries. Callers get the instance through getInstance and call
 * init with a Context so stores, achievements and products can load their resources. After that,
 * the getters return the shared arrays or look codes up in the maps, and each code array lines up
 * index for index with its record array.
 */
package com.selrelin.headerstonehenge;

import android.content.Context;

import com.selrelin.moaicitysdk.ExtAchievementVO;
import com.selrelin.moaicitysdk.ExtProductVO;
import com.selrelin.moaicitysdk.ExtStoreVO;
import com.selrelin.moaicitysdk.MoaiCitySdkHelperIntf;
import com.selrelin.moaicitysdk.vo.CustomPropVO;
import com.selrelin.moaicitysdk.vo.GamePropVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the SDK helper interface as a singleton. The constructor is private and SELF is the
 * only instance, so all catalog state below is static and shared by every caller of getInstance.
 */
public class MoaiCitySdkHelper implements MoaiCitySdkHelperIntf {

    // store
    public static final String STORE_CODE_CAP = "cap";
    /**
     * Each store code constant must equal the literal the constructor passes to both setStoreCode
     * and mStoreMap.put, because getStore looks stores up by that string. Changing a constant
     * without its literal would make getStore with that constant return null.
     */
    public static final String STORE_CODE_BALL = "ball";
    public static final String STORE_CODE_OBSTACLE = "obstacle";
    public static final String STORE_CODE_OTHER = "other";

    /**
     * Lists the store codes in the same order the constructor fills mStoreList: cap 0, ball 1,
     * obstacle 2, other 3. So getAllStoreCodes()[i] names getAllStores()[i]. mStoreList is sized
     * from this length, so adding a store means changing this array, a new constructor block and
     * that block's slot index together.
     */
    public static final String[] ALL_STORE_CODES = new String[] {
        STORE_CODE_CAP, STORE_CODE_BALL, STORE_CODE_OBSTACLE, STORE_CODE_OTHER
    };

    // store_cap_product
    public static final String PRODUCT_CODE_UNLOCK_MAP2 = "unlock_map2";
    /**
     * Product codes of the cap store. mProductMap is keyed by p.getProductCode(), which comes from
     * the literal in each constructor block, so each constant and its literal must match for
     * getProduct to find the product.
     */
    public static final String PRODUCT_CODE_SAFECAP = "safecap";
    public static final String PRODUCT_CODE_SANTACAP = "santacap";
    public static final String PRODUCT_CODE_DEERHORN = "deerhorn";
    public static final String PRODUCT_CODE_MOAICAP = "moaicap";
    public static final String PRODUCT_CODE_SOCCERCAP = "soccercap";

    /**
     * Groups the cap store's six products in the order the constructor adds them to that store.
     * This is also their order in ALL_PRODUCT_CODES and their slots 0 to 5 in mProductList.
     */
    public static final String[] ALL_STORE_CAP_PRODUCT_CODES = new String[] {
        PRODUCT_CODE_UNLOCK_MAP2,
        PRODUCT_CODE_SAFECAP,
        PRODUCT_CODE_SANTACAP,
        PRODUCT_CODE_DEERHORN,
        PRODUCT_CODE_MOAICAP,
        PRODUCT_CODE_SOCCERCAP,
    };

    // store_ball_product
    public static final String PRODUCT_CODE_SOCCERSLOW = "soccerslow";
    public static final String PRODUCT_CODE_SOCCERTAKO = "soccertako";

    /**
     * The ball store's two products, which the constructor writes to mProductList slots 6 and 7
     * with order fields 6 and 7.
     */
    public static final String[] ALL_STORE_BALL_PRODUCT_CODES = new String[] {
        PRODUCT_CODE_SOCCERSLOW,
        PRODUCT_CODE_SOCCERTAKO,
    };

    // store_obstacle_product
    public static final String PRODUCT_CODE_OBSTACLE_CONES = "obstacle_cones";
    public static final String PRODUCT_CODE_OBSTACLE_VUVUZELA = "obstacle_vuvuzela";
    /**
     * The obstacle store's products, at mProductList slots 8 and 9. Their order fields are 9 and
     * 10, one higher than their slot, because the other store's soccercount takes order 8.
     */
    public static final String[] ALL_STORE_OBSTACLE_PRODUCT_CODES = new String[] {
        PRODUCT_CODE_OBSTACLE_CONES,
        PRODUCT_CODE_OBSTACLE_VUVUZELA,
    };

    // store_others_product
    public static final String PRODUCT_CODE_SOCCERCOUNT = "soccercount";

    /**
     * The other store's single product. It comes last in ALL_PRODUCT_CODES and sits in
     * mProductList slot 10, although its order field is 8. ALL_PRODUCT_CODES, declared next, joins
     * the four store groups in store order. Its length of 11 sizes mProductList and sets the
     * initial capacity of mProductMap.
     */
    public static final String[] ALL_STORE_OTHER_PRODUCT_CODES = new String[] {
        PRODUCT_CODE_SOCCERCOUNT
    };

    // all products
    public static final String[] ALL_PRODUCT_CODES = new String[] {
        PRODUCT_CODE_UNLOCK_MAP2,
        PRODUCT_CODE_SAFECAP,
        PRODUCT_CODE_SANTACAP,
        PRODUCT_CODE_DEERHORN,
        PRODUCT_CODE_MOAICAP,
        PRODUCT_CODE_SOCCERCAP,
        PRODUCT_CODE_SOCCERSLOW,
        PRODUCT_CODE_SOCCERTAKO,
        PRODUCT_CODE_OBSTACLE_CONES,
        PRODUCT_CODE_OBSTACLE_VUVUZELA,
        PRODUCT_CODE_SOCCERCOUNT
    };

    // point event
    public static final String POINT_EVENT_CODE_DEBUG_POINT = "debug_point";
    /**
     * The more_game_ point event codes share one pattern: a single fixed award per code, set in
     * the constructor to values between 100 and 1200. They take mPointEventList slots 1 to 19,
     * right after debug_point at slot 0.
     */
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ACTION9 = "more_game_com_selrelin_action9";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ARKLEGEND = "more_game_com_selrelin_arklegend";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_DININGCAR = "more_game_com_selrelin_diningcar";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_FISHINGSLIME = "more_game_com_selrelin_fishingslime";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_FRUITSLOTS = "more_game_com_selrelin_fruitslots";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADER = "more_game_com_selrelin_header";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADERLONDON = "more_game_com_selrelin_headerlondon";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_JUJUFLY = "more_game_com_selrelin_jujufly";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MAHJONG = "more_game_com_selrelin_mahjong";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAIJUMP = "more_game_com_selrelin_moaijump";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAISLOTS = "more_game_com_selrelin_moaislots";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAITOTEM = "more_game_com_selrelin_moaitotem";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_PAPADININGCAR = "more_game_com_selrelin_papadiningcar";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RARAKU = "more_game_com_selrelin_raraku";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RONGORONGO = "more_game_com_selrelin_rongorongo";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SEALIONHEADER = "more_game_com_selrelin_sealionheader";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SLAMBIG2 = "more_game_com_selrelin_slambig2";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SWEETYHEAVEN = "more_game_com_selrelin_sweetyheaven";
    public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_WARBOT = "more_game_com_selrelin_warbot";
    /**
     * register_event takes slot 20, the last slot before the level-win events, and awards 300.
     */
    public static final String POINT_EVENT_CODE_REGISTER_EVENT = "register_event";
    /**
     * Map 1 codes come in two shapes: win_map1_levelN for a whole level, and win_map1_levelN_K
     * with K from 1 to 4 (1 to 3 for level 1). The constructor gives the _K events of a level
     * doubling awards; for level 9 that is 45, 90, 180 and 360.
     */
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL1 = "win_map1_level1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL1_1 = "win_map1_level1_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL1_2 = "win_map1_level1_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL1_3 = "win_map1_level1_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL2 = "win_map1_level2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL2_1 = "win_map1_level2_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL2_2 = "win_map1_level2_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL2_3 = "win_map1_level2_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL2_4 = "win_map1_level2_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL3 = "win_map1_level3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL3_1 = "win_map1_level3_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL3_2 = "win_map1_level3_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL3_3 = "win_map1_level3_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL3_4 = "win_map1_level3_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL4 = "win_map1_level4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL4_1 = "win_map1_level4_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL4_2 = "win_map1_level4_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL4_3 = "win_map1_level4_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL4_4 = "win_map1_level4_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL5 = "win_map1_level5";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL5_1 = "win_map1_level5_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL5_2 = "win_map1_level5_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL5_3 = "win_map1_level5_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL5_4 = "win_map1_level5_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL6 = "win_map1_level6";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL6_1 = "win_map1_level6_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL6_2 = "win_map1_level6_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL6_3 = "win_map1_level6_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL6_4 = "win_map1_level6_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL7 = "win_map1_level7";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL7_1 = "win_map1_level7_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL7_2 = "win_map1_level7_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL7_3 = "win_map1_level7_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL7_4 = "win_map1_level7_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL8 = "win_map1_level8";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL8_1 = "win_map1_level8_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL8_2 = "win_map1_level8_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL8_3 = "win_map1_level8_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL8_4 = "win_map1_level8_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL9 = "win_map1_level9";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL9_1 = "win_map1_level9_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL9_2 = "win_map1_level9_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL9_3 = "win_map1_level9_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL9_4 = "win_map1_level9_4";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL10 = "win_map1_level10";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL10_1 = "win_map1_level10_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL10_2 = "win_map1_level10_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL10_3 = "win_map1_level10_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL10_4 = "win_map1_level10_4";
    /**
     * Level 11 has no plain win_map1_level11 code, only four _K variants. Their awards of 50, 100,
     * 200 and 400 repeat level 10's.
     */
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL11_1 = "win_map1_level11_1";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL11_2 = "win_map1_level11_2";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL11_3 = "win_map1_level11_3";
    public static final String POINT_EVENT_CODE_WIN_MAP1_LEVEL11_4 = "win_map1_level11_4";
    /**
     * Each of the seven map 2 stages has a clear, an expert and a perfect code. In the constructor
     * the award rises across the three for every stage: stage 1 gives 100, 170 and 230, and stage
     * 7 gives 500, 700 and 1000.
     */
    public static final String POINT_EVENT_CODE_WIN_MAP2_1_CLEAR = "win_map2_1_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_1_EXPERT = "win_map2_1_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_1_PERFECT = "win_map2_1_perfect";
    public static final String POINT_EVENT_CODE_WIN_MAP2_2_CLEAR = "win_map2_2_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_2_EXPERT = "win_map2_2_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_2_PERFECT = "win_map2_2_perfect";
    public static final String POINT_EVENT_CODE_WIN_MAP2_3_CLEAR = "win_map2_3_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_3_EXPERT = "win_map2_3_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_3_PERFECT = "win_map2_3_perfect";
    public static final String POINT_EVENT_CODE_WIN_MAP2_4_CLEAR = "win_map2_4_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_4_EXPERT = "win_map2_4_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_4_PERFECT = "win_map2_4_perfect";
    public static final String POINT_EVENT_CODE_WIN_MAP2_5_CLEAR = "win_map2_5_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_5_EXPERT = "win_map2_5_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_5_PERFECT = "win_map2_5_perfect";
    public static final String POINT_EVENT_CODE_WIN_MAP2_6_CLEAR = "win_map2_6_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_6_EXPERT = "win_map2_6_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_6_PERFECT = "win_map2_6_perfect";
    public static final String POINT_EVENT_CODE_WIN_MAP2_7_CLEAR = "win_map2_7_clear";
    public static final String POINT_EVENT_CODE_WIN_MAP2_7_EXPERT = "win_map2_7_expert";
    public static final String POINT_EVENT_CODE_WIN_MAP2_7_PERFECT = "win_map2_7_perfect";
    /**
     * Perfect codes exist only for map 1 levels 1 to 9. They come last in ALL_POINT_EVENT_CODES
     * and fill mPointEventList slots 95 to 103.
     */
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL1 = "win_perfect_map1_level1";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL2 = "win_perfect_map1_level2";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL3 = "win_perfect_map1_level3";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL4 = "win_perfect_map1_level4";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL5 = "win_perfect_map1_level5";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL6 = "win_perfect_map1_level6";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL7 = "win_perfect_map1_level7";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL8 = "win_perfect_map1_level8";
    public static final String POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL9 = "win_perfect_map1_level9";


    /**
     * Holds all 104 point event codes in plain character order, not level order. That is why
     * win_map1_level10 and the level11 codes come before win_map1_level1_1: the character '0'
     * sorts before '_'. The constructor fills mPointEventList in exactly this order, so entry i
     * here is the code of getAllPointEvents()[i]. Keep the two in step when adding or removing an
     * event.
     */
    public static final String[] ALL_POINT_EVENT_CODES = new String[] {
        POINT_EVENT_CODE_DEBUG_POINT,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ACTION9,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ARKLEGEND,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_DININGCAR,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_FISHINGSLIME,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_FRUITSLOTS,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADER,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADERLONDON,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_JUJUFLY,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MAHJONG,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAIJUMP,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAISLOTS,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAITOTEM,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_PAPADININGCAR,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RARAKU,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RONGORONGO,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SEALIONHEADER,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SLAMBIG2,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SWEETYHEAVEN,
        POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_WARBOT,
        POINT_EVENT_CODE_REGISTER_EVENT,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL10,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL10_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL10_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL10_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL10_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL11_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL11_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL11_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL11_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL1_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL1_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL1_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL2_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL2_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL2_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL2_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL3_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL3_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL3_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL3_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL4_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL4_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL4_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL4_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL5,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL5_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL5_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL5_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL5_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL6,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL6_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL6_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL6_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL6_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL7,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL7_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL7_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL7_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL7_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL8,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL8_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL8_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL8_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL8_4,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL9,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL9_1,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL9_2,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL9_3,
        POINT_EVENT_CODE_WIN_MAP1_LEVEL9_4,
        POINT_EVENT_CODE_WIN_MAP2_1_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_1_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_1_PERFECT,
        POINT_EVENT_CODE_WIN_MAP2_2_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_2_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_2_PERFECT,
        POINT_EVENT_CODE_WIN_MAP2_3_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_3_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_3_PERFECT,
        POINT_EVENT_CODE_WIN_MAP2_4_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_4_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_4_PERFECT,
        POINT_EVENT_CODE_WIN_MAP2_5_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_5_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_5_PERFECT,
        POINT_EVENT_CODE_WIN_MAP2_6_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_6_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_6_PERFECT,
        POINT_EVENT_CODE_WIN_MAP2_7_CLEAR,
        POINT_EVENT_CODE_WIN_MAP2_7_EXPERT,
        POINT_EVENT_CODE_WIN_MAP2_7_PERFECT,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL1,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL2,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL3,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL4,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL5,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL6,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL7,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL8,
        POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL9,
    };

    // ach
    public static final String ACHIEVEMENT_CODE_WEFA_CHAMPIONS_LEAGUE = "wefa_champions_league";
    /**
     * Achievement codes. For each one, the constructor sets an order field equal to its position
     * in ALL_ACHIEVEMENT_CODES, a point award and a required count.
     */
    public static final String ACHIEVEMENT_CODE_I_AM_SOCCERPLAYER = "i_am_soccerplayer";
    public static final String ACHIEVEMENT_CODE_HEADER_FISH = "header_fish";
    public static final String ACHIEVEMENT_CODE_HEADER_CITIZEN = "header_citizen";
    public static final String ACHIEVEMENT_CODE_HEADER_MASTERY = "header_mastery";
    public static final String ACHIEVEMENT_CODE_HEADER_VETERAN = "header_veteran";
    public static final String ACHIEVEMENT_CODE_HEADER_FAMOUS = "header_famous";
    public static final String ACHIEVEMENT_CODE_HEADER_SUPERMAN = "header_superman";
    public static final String ACHIEVEMENT_CODE_HEADER_BECKHAM = "header_beckham";
    public static final String ACHIEVEMENT_CODE_HEADER_MARADONA = "header_maradona";
    public static final String ACHIEVEMENT_CODE_HEADER_KING = "header_king";
    public static final String ACHIEVEMENT_CODE_SKY_SHIT = "sky_shit";
    public static final String ACHIEVEMENT_CODE_GHOST_MONEY = "ghost_money";
    public static final String ACHIEVEMENT_CODE_LOVE_ALPACA = "love_alpaca";
    public static final String ACHIEVEMENT_CODE_HEAVEN_USER = "heaven_user";
    public static final String ACHIEVEMENT_CODE_BEAT_STONE = "beat_stone";
    public static final String ACHIEVEMENT_CODE_I_WANT_UNLOCK = "i_want_unlock";

    /**
     * Lists the 17 achievements in the same order as mAchievementList, so
     * getAllAchievementCodes()[i] belongs to getAllAchievements()[i]. Its length sizes that array
     * and sets the capacity of mAchievementMap.
     */
    public static final String[] ALL_ACHIEVEMENT_CODES = new String[] {
        ACHIEVEMENT_CODE_WEFA_CHAMPIONS_LEAGUE,
        ACHIEVEMENT_CODE_I_AM_SOCCERPLAYER,
        ACHIEVEMENT_CODE_HEADER_FISH,
        ACHIEVEMENT_CODE_HEADER_CITIZEN,
        ACHIEVEMENT_CODE_HEADER_MASTERY,
        ACHIEVEMENT_CODE_HEADER_VETERAN,
        ACHIEVEMENT_CODE_HEADER_FAMOUS,
        ACHIEVEMENT_CODE_HEADER_SUPERMAN,
        ACHIEVEMENT_CODE_HEADER_BECKHAM,
        ACHIEVEMENT_CODE_HEADER_MARADONA,
        ACHIEVEMENT_CODE_HEADER_KING,
        ACHIEVEMENT_CODE_SKY_SHIT,
        ACHIEVEMENT_CODE_GHOST_MONEY,
        ACHIEVEMENT_CODE_LOVE_ALPACA,
        ACHIEVEMENT_CODE_HEAVEN_USER,
        ACHIEVEMENT_CODE_BEAT_STONE,
        ACHIEVEMENT_CODE_I_WANT_UNLOCK,
    };

    // game prop
    public static final String[] ALL_GAME_PROP_NAMES = new String[] {
    };

    // custom prop
    public static final String[] ALL_CUSTOM_PROP_NAMES = new String[] {
    };

    ////////////////////

    private final static String GAME_KEY = "ag5zfm1vYWljaXR5c2RrMnIPCxIGR2FtZVZPGJ29oQgM";

    /**
     * Store keys are opaque strings. Each one is set unchanged on its store and, through
     * setStoreKey, on every product the constructor places in that store. GAME_KEY, declared just
     * above, is set the same way on every store, product, point event and achievement.
     */
    private final static String STORE_OTHER_KEY = "ag5zfm1vYWljaXR5c2RrMnIQCxIHU3RvcmVWTxjoiaIIDA";
    private final static String STORE_BALL_KEY = "ag5zfm1vYWljaXR5c2RrMnIQCxIHU3RvcmVWTxjmiaIIDA";
    private final static String STORE_OBSTACLE_KEY = "ag5zfm1vYWljaXR5c2RrMnIQCxIHU3RvcmVWTxjniaIIDA";
    private final static String STORE_CAP_KEY = "ag5zfm1vYWljaXR5c2RrMnIQCxIHU3RvcmVWTxjCrqEIDA";

    /**
     * init sets this flag only after all three of its resource loops finish. Like the catalog, it
     * is static, so one successful init covers the single shared catalog and later calls do
     * nothing.
     */
    private static boolean mIsInit = false;

    /**
     * Maps store codes to stores. With HashMap's default load factor of 0.75, a capacity of 4
     * gives a threshold of 3, so the fourth store put by the constructor makes the table grow
     * once.
     */
    private static final Map<String, ExtStoreVO> mStoreMap = new HashMap<String, ExtStoreVO>(4);

    /**
     * Backs getProduct, sized from the 11 product codes. The request rounds to a 16-slot table
     * with a threshold of 12, so all 11 entries fit without a resize.
     */
    private static final Map<String, ExtProductVO> mProductMap = new HashMap<String, ExtProductVO>(
            ALL_PRODUCT_CODES.length);

    /**
     * Backs getPointEvent. A capacity of 104 becomes a 128-slot table with a threshold of 96, so
     * the constructor's 104 puts cause one resize to 256 slots.
     */
    private static final Map<String, PointEventVO> mPointEventMap = new HashMap<String, PointEventVO>(
            ALL_POINT_EVENT_CODES.length);

    /**
     * Backs getAchievement. A capacity of 17 rounds to 32 slots with a threshold of 24, so all 17
     * entries fit.
     */
    private static final Map<String, ExtAchievementVO> mAchievementMap = new HashMap<String, ExtAchievementVO>(
            ALL_ACHIEVEMENT_CODES.length);

    /**
     * Nothing in this class puts entries into this map, so getCustomPropVO returns null for any
     * name.
     */
    private static final Map<String, CustomPropVO> mCustomPropMap = new HashMap<String, CustomPropVO>(
            ALL_CUSTOM_PROP_NAMES.length);

    /**
     * Also never filled here: getGameProp returns null for any name, matching the empty
     * ALL_GAME_PROP_NAMES.
     */
    private static final Map<String, GamePropVO> mGamePropMap = new HashMap<String, GamePropVO>(
            ALL_GAME_PROP_NAMES.length);

    ////

    private static final ExtStoreVO[] mStoreList = new ExtStoreVO[ALL_STORE_CODES.length];

    /**
     * Products in slots 0 to 10, in ALL_PRODUCT_CODES order. Each constructor block writes its own
     * fixed slot, so the array does not depend on what mProductMap keeps for a repeated code.
     */
    private static final ExtProductVO[] mProductList = new ExtProductVO[ALL_PRODUCT_CODES.length];

    /**
     * The constructor writes all 104 slots (0 to 103), so getAllPointEvents has no null entries.
     * When adding an event, grow ALL_POINT_EVENT_CODES as well as writing the new slot. Otherwise
     * the write goes out of range and fails class loading, or a slot is left null.
     */
    private static final PointEventVO[] mPointEventList = new PointEventVO[ALL_POINT_EVENT_CODES.length];

    /**
     * Achievements in slots 0 to 16. init calls fillResource on each element, so a slot the
     * constructor never wrote would throw a NullPointerException there. The same holds for
     * mStoreList and mProductList.
     */
    private static final ExtAchievementVO[] mAchievementList = new ExtAchievementVO[ALL_ACHIEVEMENT_CODES.length];

    /**
     * Zero-length because ALL_CUSTOM_PROP_NAMES is empty. getAllCustomPropVOs returns this empty
     * array, not null.
     */
    private static final CustomPropVO[] mCustomPropList = new CustomPropVO[ALL_CUSTOM_PROP_NAMES.length];

    /**
     * Zero-length for the same reason; getAllGameProps returns it, so callers can loop over it
     * without a null check.
     */
    private static final GamePropVO[] mGamePropList = new GamePropVO[ALL_GAME_PROP_NAMES.length];

    ////

    private static final MoaiCitySdkHelper SELF = new MoaiCitySdkHelper();

    /**
     * Runs once, while the class loads, when SELF is initialized. Java runs static initializers in
     * textual order, and SELF is declared after every map and array this constructor fills. Moving
     * SELF above them would leave those fields null here and fail class loading with a
     * NullPointerException. Each block below builds one record, registers it in its map by code
     * and writes it to a fixed array slot.
     */
    private MoaiCitySdkHelper() {

        // cap
        {
            // Cap store. Its six products are built inside this block so each can be attached to s
            // before s itself is registered.
            ExtStoreVO s = new ExtStoreVO();
            s.setGameKey(GAME_KEY);
            // Must equal STORE_CODE_CAP and the "cap" key passed to mStoreMap.put below, or
            // lookups by the constant miss.
            s.setStoreCode("cap");
            s.setStoreKey(STORE_CAP_KEY);

            {
                // unlock_map2 breaks the pattern of the other ten products. It has display type
                // "00" instead of "01", a point value of 8000 and a moaiPoint of 0.
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("unlock_map2");
                // Order values run 0 to 7 across the cap and ball stores, then 9 and 10 for
                // obstacle and 8 for other. So a product's order does not always equal its array
                // slot.
                p.setOrder(Long.valueOf(0));
                // Every product in the catalog is set to a count of 1.
                p.setCount(Long.valueOf(1));
                // No product here names a required product; all eleven pass null.
                p.setReqProductKey(null);
                p.setDisplayType("00");
                p.setIsBuyable("01");
                // For each of the ten other products, point is exactly 50 times moaiPoint; for
                // example, soccerslow has 5000 and 100. This product does not follow that rule,
                // since 8000 pairs with 0.
                p.setPoint(Long.valueOf(8000));
                p.setMoaiPoint(Long.valueOf(0));
                // All eleven products share the same settings here: isSellable "00" and sellPoint
                // 0, alongside isBuyable "01".
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                // Each product key is an opaque string used as given; no two products share one.
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGNXyoQgM");
                p.setGameKey(GAME_KEY);
                // The store key repeats the key of the store the product is added to just below.
                // If a product block is moved to another store, both must change.
                p.setStoreKey(STORE_CAP_KEY);

                s.addProduct(p);
                // HashMap.put keeps only the last value registered under a code. If two blocks
                // used one code, getProduct would return the later one, while both would still
                // occupy their own array slots.
                mProductMap.put(p.getProductCode(), p);

                // The slot must equal this code's position in ALL_PRODUCT_CODES so that
                // getAllProductCodes and getAllProducts line up.
                mProductList[0] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("safecap");
                p.setOrder(Long.valueOf(1));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // safecap's 100 and 2 give the 50-to-1 ratio of point to moaiPoint.
                p.setPoint(Long.valueOf(100));
                p.setMoaiPoint(Long.valueOf(2));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGPzboQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_CAP_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[1] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("santacap");
                p.setOrder(Long.valueOf(2));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // santacap follows the same ratio: 500 against 10.
                p.setPoint(Long.valueOf(500));
                p.setMoaiPoint(Long.valueOf(10));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGPqNoggM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_CAP_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[2] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("deerhorn");
                p.setOrder(Long.valueOf(3));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // deerhorn: 1500 against 30, again 50 to 1.
                p.setPoint(Long.valueOf(1500));
                p.setMoaiPoint(Long.valueOf(30));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGOvToQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_CAP_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[3] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("moaicap");
                p.setOrder(Long.valueOf(4));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // moaicap: 2000 against 40, the largest pair in the cap store.
                p.setPoint(Long.valueOf(2000));
                p.setMoaiPoint(Long.valueOf(40));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGKrMoQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_CAP_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[4] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("soccercap");
                p.setOrder(Long.valueOf(5));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // soccercap: 1800 against 36. Its order of 5 is the last in the cap store.
                p.setPoint(Long.valueOf(1800));
                p.setMoaiPoint(Long.valueOf(36));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGN-BoggM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_CAP_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[5] = p;
            }

            // Registered under the literal "cap" once all six products have been added.
            mStoreMap.put("cap", s);

            // Slot 0 matches STORE_CODE_CAP's position in ALL_STORE_CODES.
            mStoreList[0] = s;
        }

        // ball
        {
            // Ball store, holding mProductList slots 6 and 7; their order fields continue the cap
            // store's run at 6 and 7.
            ExtStoreVO s = new ExtStoreVO();
            s.setGameKey(GAME_KEY);
            s.setStoreCode("ball");
            s.setStoreKey(STORE_BALL_KEY);

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("soccerslow");
                p.setOrder(Long.valueOf(6));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // soccerslow has the largest values in the catalog after unlock_map2's 8000: 5000
                // and 100.
                p.setPoint(Long.valueOf(5000));
                p.setMoaiPoint(Long.valueOf(100));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGNbyoQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_BALL_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[6] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("soccertako");
                p.setOrder(Long.valueOf(7));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // soccertako: 4000 against 80, the same pair as obstacle_vuvuzela.
                p.setPoint(Long.valueOf(4000));
                p.setMoaiPoint(Long.valueOf(80));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGPuNoggM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_BALL_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[7] = p;
            }

            // The literal must match STORE_CODE_BALL for getStore to find this store.
            mStoreMap.put("ball", s);

            // Slot 1, the ball code's position in ALL_STORE_CODES.
            mStoreList[1] = s;
        }

        // obstacle
        {
            // Obstacle store. Its products fill slots 8 and 9 but carry orders 9 and 10.
            ExtStoreVO s = new ExtStoreVO();
            s.setGameKey(GAME_KEY);
            s.setStoreCode("obstacle");
            s.setStoreKey(STORE_OBSTACLE_KEY);

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("obstacle_cones");
                // Order 9 at slot 8: the gap at order 8 belongs to soccercount in the other store,
                // which is built later.
                p.setOrder(Long.valueOf(9));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // obstacle_cones: 3000 against 60.
                p.setPoint(Long.valueOf(3000));
                p.setMoaiPoint(Long.valueOf(60));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGLy9oQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_OBSTACLE_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[8] = p;
            }

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("obstacle_vuvuzela");
                p.setOrder(Long.valueOf(10));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // obstacle_vuvuzela: 4000 against 80.
                p.setPoint(Long.valueOf(4000));
                p.setMoaiPoint(Long.valueOf(80));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGMauoQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_OBSTACLE_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[9] = p;
            }

            // The literal must match STORE_CODE_OBSTACLE.
            mStoreMap.put("obstacle", s);

            // Slot 2 in both mStoreList and ALL_STORE_CODES.
            mStoreList[2] = s;
        }

        // other
        {
            // Other store, with a single product that takes the final product slot.
            ExtStoreVO s = new ExtStoreVO();
            s.setGameKey(GAME_KEY);
            s.setStoreCode("other");
            s.setStoreKey(STORE_OTHER_KEY);

            {
                ExtProductVO p = new ExtProductVO();
                p.setProductCode("soccercount");
                // Order 8, although the product sits at slot 10. Code that sorts by order puts it
                // before the obstacle products; code that iterates getAllProducts puts it last.
                p.setOrder(Long.valueOf(8));
                p.setCount(Long.valueOf(1));
                p.setReqProductKey(null);
                p.setDisplayType("01");
                p.setIsBuyable("01");
                // soccercount: 3500 against 70.
                p.setPoint(Long.valueOf(3500));
                p.setMoaiPoint(Long.valueOf(70));
                p.setIsSellable("00");
                p.setSellPoint(Long.valueOf(0));
                p.setProductKey("ag5zfm1vYWljaXR5c2RrMnISCxIJUHJvZHVjdFZPGL29oQgM");
                p.setGameKey(GAME_KEY);
                p.setStoreKey(STORE_OTHER_KEY);

                s.addProduct(p);
                mProductMap.put(p.getProductCode(), p);

                mProductList[10] = p;
            }

            // The literal must match STORE_CODE_OTHER.
            mStoreMap.put("other", s);

            // Slot 3, the last store slot; mStoreList has exactly four.
            mStoreList[3] = s;
        }

        // point events
        {
            // Point events belong to no store. Each gets a free-text note, GAME_KEY, its code, an
            // opaque key, a point award, min and max points and a type.
            PointEventVO p = new PointEventVO();
            p.setEventNote("測試用點數");
            p.setGameKey(GAME_KEY);
            // All 104 events set both max and min points to 0.
            p.setMaxPoint(Long.valueOf(0));
            p.setMinPoint(Long.valueOf(0));
            // 30000 is the largest award in the catalog, 25 times the largest more_game award of
            // 1200.
            p.setPoint(Long.valueOf(30000));
            p.setPointEventCode(POINT_EVENT_CODE_DEBUG_POINT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOTEoQgM");
            // Every point event here has type "00".
            p.setPointEventType("00");

            // Keyed by the code just set, so the map key and getPointEventCode always agree.
            mPointEventMap.put(p.getPointEventCode(), p);

            // Slot 0 matches debug_point's first position in ALL_POINT_EVENT_CODES.
            mPointEventList[0] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            // The note is descriptive text only; the code and key identify the event.
            p.setEventNote("Action9獎勵點數");
            p.setGameKey(GAME_KEY);
            // From here on, values are written as long literals such as 0L. These autobox through
            // Long.valueOf, the same as the explicit calls in the block above.
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(100L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ACTION9);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMquoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[1] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("方舟傳說獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ARKLEGEND);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGNunoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[2] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("山姆快餐車獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(1000L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_DININGCAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPPqoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[3] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("搶救魚仔獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_FISHINGSLIME);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGN3yoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[4] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("爆走小瑪莉獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(1200L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_FRUITSLOTS);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOXEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[5] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("頂球達人獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(800L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADER);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMuuoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[6] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("頂球達人(奧運版)獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADERLONDON);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGNynoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[7] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("飛天啾獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(700L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_JUJUFLY);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGN7yoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[8] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("至尊麻將王獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(120L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MAHJONG);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPbToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[9] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("摩艾仙人跳獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(350L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAIJUMP);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKq2oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[10] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("瘋狂拉霸樂獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(500L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAISLOTS);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGObEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[11] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("摩艾圖騰獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAITOTEM);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOeBoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[12] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("老爹快餐車獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(1000L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_PAPADININGCAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMyuoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[13] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("拉拉庫獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(1000L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RARAKU);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKPjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[14] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("朗哥朗哥獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(500L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RONGORONGO);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGN_yoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[15] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("海獅訓練員獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(800L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SEALIONHEADER);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIKOoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[16] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("滿貫大老二獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(1000L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SLAMBIG2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLHMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[17] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("甜點天堂獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(800L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SWEETYHEAVEN);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOfEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[18] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("骰翻天獎勵點數");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(600L);
            p.setPointEventCode(POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_WARBOT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOiBoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[19] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            // register_event's note is free text like the others; its 300-point award matches
            // several more_game events.
            p.setEventNote("註冊moaicity時給的獎勵");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_REGISTER_EVENT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGL-9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[20] = p;
        }

        {
            // The map 1 win events start at slot 21 and follow ALL_POINT_EVENT_CODES' character
            // order. So level 10 and the level 11 variants come next, before level1_1.
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Plain-level awards for levels 1 to 10 are 10, 30, 20, 40, 70, 100, 130, 170, 220 and
            // 300. Level 2's award is higher than level 3's.
            p.setPoint(10L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGM2uoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[21] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_10");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 300, the largest plain map 1 level award.
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL10);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIz6oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[22] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_10_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // For levels 1 to 10, a level's _1 award is 5 times the level number: level 10 gives
            // 50 and level 3 gives 15. Each _K from 2 to 4 then doubles the one before.
            p.setPoint(50L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL10_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGN2noQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[23] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_10_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Doubles level10_1's 50.
            p.setPoint(100L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL10_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKTjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[24] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_10_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(200L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL10_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPTqoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[25] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_10_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // level10_4 is 8 times level10_1: 50 × 8 = 400.
            p.setPoint(400L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL10_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGODyoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[26] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_11_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 50, not the 55 the 5-times-level pattern would give; level 11 repeats level 10's
            // values.
            p.setPoint(50L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL11_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIPcoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[27] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_11_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(100L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL11_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIOOoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[28] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_11_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(200L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL11_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPfToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[29] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_11_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(400L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL11_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPOJoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[30] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_1_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 5, the smallest award in the catalog.
            p.setPoint(5L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL1_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKu2oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[31] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_1_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(10L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL1_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLLMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[32] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_1_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 30 triples level1_2's 10 rather than doubling it, and level 1 stops at _3 without a
            // _4.
            p.setPoint(30L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL1_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOjEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[33] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Level 2's award of 30 is above level 3's 20.
            p.setPoint(30L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOmBoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[34] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_2_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // level2_1 gives 10 = 5 × 2, starting the 10, 20, 40, 80 run.
            p.setPoint(10L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL2_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMC9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[35] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_2_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(20L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL2_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGM6uoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[36] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_2_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(40L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL2_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGI36oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[37] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_2_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 80 = 10 × 8, ending level 2's doubling run.
            p.setPoint(80L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL2_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKXjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[38] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Level 3's plain award is 20, though level 2's is 30.
            p.setPoint(20L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPXqoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[39] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_3_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(15L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL3_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGISOoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[40] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_3_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(30L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL3_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPjToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[41] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_3_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(60L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL3_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPSJoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[42] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_3_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 120 = 15 × 8.
            p.setPoint(120L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL3_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKy2oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[43] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(40L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLPMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[44] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_4_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(20L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL4_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOnEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[45] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_4_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(40L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL4_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMG9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[46] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_4_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(80L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL4_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKbjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[47] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_4_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 160 = 20 × 8.
            p.setPoint(160L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL4_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGITcoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[48] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_5");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Level 5's plain award is 70.
            p.setPoint(70L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL5);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPnToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[49] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_5_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(25L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL5_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGK22oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[50] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_5_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(50L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL5_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOrEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[51] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_5_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(100L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL5_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOqBoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[52] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_5_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 200 = 25 × 8.
            p.setPoint(200L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL5_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMK9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[53] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_6");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(100L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL6);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGN-noQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[54] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_6_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(30L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL6_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKfjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[55] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_6_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(60L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL6_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPrToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[56] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_6_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(120L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL6_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPWJoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[57] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_6_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 240 = 30 × 8.
            p.setPoint(240L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL6_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLTMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[58] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_7");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(130L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL7);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOuBoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[59] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_7_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(35L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL7_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGM-uoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[60] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_7_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(70L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL7_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGI76oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[61] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_7_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(140L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL7_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOCnoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[62] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_7_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 280 = 35 × 8.
            p.setPoint(280L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL7_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPbqoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[63] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_8");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(170L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL8);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIXcoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[64] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_8_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(40L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL8_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIWOoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[65] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_8_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(80L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL8_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPaJoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[66] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_8_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(160L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL8_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOvEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[67] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_8_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 320 = 40 × 8.
            p.setPoint(320L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL8_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMO9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[68] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_9");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(220L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL9);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOGnoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[69] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_9_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(45L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL9_1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKjjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[70] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_9_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(90L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL9_2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPfqoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[71] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_9_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(180L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL9_3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIbcoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[72] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Win Map1_9_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 360 = 45 × 8, the last map 1 event before the map 2 events at slot 74.
            p.setPoint(360L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP1_LEVEL9_4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPvToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[73] = p;
        }

        {
            // Map 2 events fill slots 74 to 94 in stage order, as clear, expert and perfect per
            // stage.
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_1 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(100L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_1_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPeJoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[74] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_1 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Stage 1 expert: 170, between its clear of 100 and its perfect of 230.
            p.setPoint(170L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_1_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGK62oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[75] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_1 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(230L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_1_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLXMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[76] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_2 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Stage 2 clear, 250, is above stage 1's perfect of 230.
            p.setPoint(250L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_2_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOzEoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[77] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_2 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(280L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_2_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOyBoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[78] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_2 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(330L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_2_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMS9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[79] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_3 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(300L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_3_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGI_6oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[80] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_3 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(350L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_3_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKnjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[81] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_3 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Stage 3 perfect, 420, equals stage 4 expert.
            p.setPoint(420L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_3_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPjqoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[82] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_4 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(350L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_4_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOHyoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[83] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_4 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(420L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_4_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIfcoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[84] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_4 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 600; stage 4 has the widest step from expert to perfect among stages 1 to 5 (420 to
            // 600).
            p.setPoint(600L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_4_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIaOoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[85] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_5 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(400L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_5_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPzToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[86] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_5 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(450L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_5_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGPiJoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[87] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_5 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(520L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_5_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGK-2oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[88] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_6 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(450L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_6_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLbMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[89] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_6 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(520L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_6_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGO3EoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[90] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_6 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 700, the same as stage 7 expert.
            p.setPoint(700L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_6_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGO2BoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[91] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_7 clear");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(500L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_7_CLEAR);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGMW9oQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[92] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_7 expert");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(700L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_7_EXPERT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGNCuoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[93] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("map2_7 perfect");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 1000, the largest map 2 award.
            p.setPoint(1000L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_MAP2_7_PERFECT);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOKnoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[94] = p;
        }

        {
            // The perfect map 1 events fill slots 95 to 103, with awards of 30, 40, 40, 140, 80,
            // 200, 260, 340 and 440.
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_1");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(30L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL1);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKrjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[95] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_2");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(40L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL2);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOLyoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[96] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_3");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(40L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL3);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGIjcoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[97] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_4");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // Level 4's perfect award of 140 is above level 5's 80.
            p.setPoint(140L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL4);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGP3ToQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[98] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_5");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(80L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL5);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGLfMoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[99] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_6");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(200L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL6);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGO6BoggM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[100] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_7");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(260L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL7);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGNGuoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[101] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_8");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            p.setPoint(340L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL8);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGOOnoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            mPointEventList[102] = p;
        }

        {
            PointEventVO p = new PointEventVO();
            p.setEventNote("Perfect Map1_9");
            p.setGameKey(GAME_KEY);
            p.setMaxPoint(0L);
            p.setMinPoint(0L);
            // 440, the largest perfect award.
            p.setPoint(440L);
            p.setPointEventCode(POINT_EVENT_CODE_WIN_PERFECT_MAP1_LEVEL9);
            p.setPointEventKey("ag5zfm1vYWljaXR5c2RrMnIVCxIMUG9pbnRFdmVudFZPGKvjoQgM");
            p.setPointEventType("00");

            mPointEventMap.put(p.getPointEventCode(), p);

            // Slot 103 is the final slot of the 104-entry array, so every point event slot is now
            // filled.
            mPointEventList[103] = p;
        }

        // ach
        {
            // Achievements carry a code, GAME_KEY, an order, a point award and a required count.
            // No key or store is set on them here.
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_WEFA_CHAMPIONS_LEAGUE);
            a.setGameKey(GAME_KEY);
            // Order values 0 to 16 equal each achievement's slot and its position in
            // ALL_ACHIEVEMENT_CODES.
            a.setOrder(Long.valueOf(0));
            a.setPoint(Long.valueOf(10));
            // Requires 120 for an award of 10 points.
            a.setRequireCount(Long.valueOf(120));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[0] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_I_AM_SOCCERPLAYER);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(1));
            a.setPoint(Long.valueOf(300));
            // The only achievement with a required count of 0, paired with 300 points.
            a.setRequireCount(Long.valueOf(0));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[1] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_FISH);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(2));
            a.setPoint(Long.valueOf(10));
            // The header_ series rises in step. Required counts are 10, 50, 100, 250, 500, 1000,
            // 9999, 49999 and 99999; points are 10, 50, 200, 400, 600, 800, 1000, 2000 and 5000.
            a.setRequireCount(Long.valueOf(10));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[2] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_CITIZEN);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(3));
            a.setPoint(Long.valueOf(50));
            a.setRequireCount(Long.valueOf(50));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[3] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_MASTERY);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(4));
            a.setPoint(Long.valueOf(200));
            a.setRequireCount(Long.valueOf(100));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[4] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_VETERAN);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(5));
            a.setPoint(Long.valueOf(400));
            a.setRequireCount(Long.valueOf(250));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[5] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_FAMOUS);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(6));
            a.setPoint(Long.valueOf(600));
            a.setRequireCount(Long.valueOf(500));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[6] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_SUPERMAN);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(7));
            a.setPoint(Long.valueOf(800));
            a.setRequireCount(Long.valueOf(1000));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[7] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_BECKHAM);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(8));
            a.setPoint(Long.valueOf(1000));
            // 9999 breaks the round numbers of the earlier header_ steps.
            a.setRequireCount(Long.valueOf(9999));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[8] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_MARADONA);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(9));
            a.setPoint(Long.valueOf(2000));
            // 49999 for 2000 points, the same award as heaven_user's.
            a.setRequireCount(Long.valueOf(49999));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[9] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEADER_KING);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(10));
            a.setPoint(Long.valueOf(5000));
            // 99999 and 5000 are the largest required count and achievement award here.
            a.setRequireCount(Long.valueOf(99999));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[10] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_SKY_SHIT);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(11));
            a.setPoint(Long.valueOf(100));
            // Requires 50 for 100 points.
            a.setRequireCount(Long.valueOf(50));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[11] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_GHOST_MONEY);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(12));
            a.setPoint(Long.valueOf(1000));
            // Also requires 50, but awards 1000.
            a.setRequireCount(Long.valueOf(50));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[12] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_LOVE_ALPACA);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(13));
            a.setPoint(Long.valueOf(800));
            // Requires 100 for 800 points.
            a.setRequireCount(Long.valueOf(100));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[13] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_HEAVEN_USER);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(14));
            a.setPoint(Long.valueOf(2000));
            // Requires 500 for 2000 points.
            a.setRequireCount(Long.valueOf(500));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[14] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_BEAT_STONE);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(15));
            a.setPoint(Long.valueOf(300));
            // Requires 10 for 300 points.
            a.setRequireCount(Long.valueOf(10));

            mAchievementMap.put(a.getAchievementCode(), a);

            mAchievementList[15] = a;
        }

        {
            ExtAchievementVO a = new ExtAchievementVO();
            a.setAchievementCode(ACHIEVEMENT_CODE_I_WANT_UNLOCK);
            a.setGameKey(GAME_KEY);
            a.setOrder(Long.valueOf(16));
            a.setPoint(Long.valueOf(500));
            // Requires 30 for 500 points.
            a.setRequireCount(Long.valueOf(30));

            mAchievementMap.put(a.getAchievementCode(), a);

            // Slot 16, the last of the 17 achievement slots.
            mAchievementList[16] = a;
        }

    }

    /**
     * Passes the Context to fillResource on every store, achievement and product, but not on point
     * events. This runs only until one call gets through all three loops.
     */
    @Override
    public void init(Context context) {
        // The flag is not reset anywhere in this class, so once set, later calls return at once
        // whatever Context they pass.
        if (!mIsInit) {
            // init resource
            for (ExtStoreVO s : mStoreList) {
                // Stores first. Iterating the arrays rather than the maps visits each slot once,
                // in index order.
                s.fillResource(context);
            }

            for (ExtAchievementVO a : mAchievementList) {
                // Achievements next, in slot order 0 to 16.
                a.fillResource(context);
            }

            for (ExtProductVO p : mProductList) {
                // Products last, in slot order 0 to 10.
                p.fillResource(context);
            }

            // Set only after all three loops. If any fillResource call throws, the flag stays
            // false and the next init call starts over from the first store.
            mIsInit = true;
        }
    }

    /**
     * Returns the instance built during class loading. The return type is the interface, so
     * callers cannot reach the static code arrays through it.
     */
    public static MoaiCitySdkHelperIntf getInstance() {
        return SELF;
    }

    @Override
    public String[] getAllStoreCodes() {
        // Returns the shared array itself, so a caller that writes into it changes what later
        // calls see.
        return ALL_STORE_CODES;
    }

    @Override
    public ExtStoreVO[] getAllStores() {
        // Returns the same mStoreList instance on each call, in ALL_STORE_CODES order.
        return mStoreList;
    }

    @Override
    public ExtStoreVO getStore(String storeCode) {
        // Returns null for a code not among the four store literals, including null, since
        // HashMap.get finds no such key.
        return mStoreMap.get(storeCode);
    }

    @Override
    public String[] getAllProductCodes() {
        // Returns the shared array, in the same order as getAllProducts.
        return ALL_PRODUCT_CODES;
    }

    @Override
    public ExtProductVO[] getAllProducts() {
        // Returns mProductList itself. Its order follows slots, not the products' order fields, so
        // soccercount comes last.
        return mProductList;
    }

    @Override
    public ExtProductVO getProduct(String productCode) {
        // Returns null for an unknown code. Lookups are case-sensitive exact matches on the
        // product code literal.
        return mProductMap.get(productCode);
    }

    @Override
    public String[] getAllPointEventCodes() {
        // Returns the shared array in character order, matching getAllPointEvents index for index.
        return ALL_POINT_EVENT_CODES;
    }

    @Override
    public PointEventVO[] getAllPointEvents() {
        // Returns mPointEventList itself. init gave these entries no resource step.
        return mPointEventList;
    }

    @Override
    public PointEventVO getPointEvent(String pointEventCode) {
        // Returns null for any code not registered by the constructor.
        return mPointEventMap.get(pointEventCode);
    }

    @Override
    public String[] getAllAchievementCodes() {
        // Returns the shared array in the same order as getAllAchievements.
        return ALL_ACHIEVEMENT_CODES;
    }

    @Override
    public ExtAchievementVO[] getAllAchievements() {
        // Returns mAchievementList itself, ordered by the achievements' order fields, which equal
        // their slots.
        return mAchievementList;
    }

    @Override
    public ExtAchievementVO getAchievement(String achievementCode) {
        // Returns null for an unknown code.
        return mAchievementMap.get(achievementCode);
    }

    @Override
    public String[] getAllGamePropNames() {
        // Returns an empty array.
        return ALL_GAME_PROP_NAMES;
    }

    @Override
    public GamePropVO[] getAllGameProps() {
        // Returns the zero-length mGamePropList.
        return mGamePropList;
    }

    @Override
    public GamePropVO getGameProp(String propName) {
        // Always null, since mGamePropMap is never filled.
        return mGamePropMap.get(propName);
    }

    @Override
    public String[] getAllCustomPropNames() {
        // Returns an empty array.
        return ALL_CUSTOM_PROP_NAMES;
    }

    @Override
    public CustomPropVO[] getAllCustomPropVOs() {
        // Returns the zero-length mCustomPropList.
        return mCustomPropList;
    }

    @Override
    public CustomPropVO getCustomPropVO(String propName) {
        // Always null, since mCustomPropMap is never filled.
        return mCustomPropMap.get(propName);
    }

}
