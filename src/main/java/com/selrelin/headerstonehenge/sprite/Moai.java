/*
 * Declares an empty class that holds no state and no behaviour.
 */
package com.selrelin.headerstonehenge.sprite;

public class Moai {
}
