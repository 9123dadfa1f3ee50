// Stand-in for AndEngine's entity modifier type (org.anddev.andengine.entity.modifier.IEntityModifier):
// a modifier applied to an entity, registered on it and updated with it every frame.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	public interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
