/*
 * Shared numbers for the ball's parabolic flight: three route codes (0 right, 1 center, 2 left),
 * plus distances, height and times.
 */
package com.selrelin.headerstonehenge.game;

public class ParabolaPath {
	// 路线
    public static final int PATH_RIGHT = 0;
    public static final int PATH_CENTER = 1;
    public static final int PATH_LEFT = 2;
    //开始Z坐标
    public static float STARTZ=0;
    //头和左侧的X坐标
    public static float RIGHT_END_X=528;
    public static float LEFT_END_X=0;
    //结束位置的Z坐标
    public static float END_Z=330;
    //球抛出的最大高度
    public static float HEIGHT=30;
    //运动x总路程
    public static float TOTAL_DISTANCE=330;
    //运行路程中,下落部分的运行路程
    public static float FALL_DISTANCE=106;
    //球上升到最高点时距离地面的高度
    public static float REVERSE_FALL_DISTANCE=67;
    //反向运动时,球从地面运动到u最高点时的路程
    public static float REVERSE_TOTAL_DISTANCE=99;
    
    public static float SEC=2;
    public static float REVERSE_SEC=1.5f;

}
