// Stand-in for Moaibot's engine of its customised AndEngine
// (org.anddev.andengine.engine.MoaibotEngine): the engine the game's activities make; nothing
// beyond Engine is used.
package org.anddev.andengine.engine;

import android.content.Context;

import org.anddev.andengine.engine.options.EngineOptions;

public class MoaibotEngine extends Engine {

	public MoaibotEngine(final Context pContext, final EngineOptions pEngineOptions) {
		super(pEngineOptions);
	}
}
