// Stand-in for AndEngine's entity background
// (org.anddev.andengine.entity.scene.background.EntityBackground): an entity behind the scene.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.IEntity;

public class EntityBackground implements IBackground {

	private final IEntity mEntity;

	public EntityBackground(final IEntity pEntity) {
		this.mEntity = pEntity;
	}
}
