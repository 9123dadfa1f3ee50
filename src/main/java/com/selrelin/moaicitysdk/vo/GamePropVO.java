package com.selrelin.moaicitysdk.vo;

/**
 * A property of the game, kept by the MoaiCity server. This game defines none.
 */
public class GamePropVO {
}
