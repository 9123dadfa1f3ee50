/*
 * An empty type with no fields or methods.
 */
package com.selrelin.headerstonehenge.game.setting;

public class BackgroundInfo {

}
