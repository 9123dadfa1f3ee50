/*
 * Groups entities under one parent; add only attaches the given entity as a child.
 */
package com.selrelin.headerstonehenge.sprite;

import org.anddev.andengine.entity.Entity;

public class CollisionLayer extends Entity {

	public CollisionLayer() {

	}

	public void add(Entity entity) {
		attachChild(entity);
	}

}
