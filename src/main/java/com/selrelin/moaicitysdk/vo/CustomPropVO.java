package com.selrelin.moaicitysdk.vo;

/**
 * A property of the player, kept by the MoaiCity server. This game defines none.
 */
public class CustomPropVO {
}
