/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.selrelin.headerstonehenge.sprite;

public class MenuSprite {

}
