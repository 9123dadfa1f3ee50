// Stand-in for Moaibot's scene of its customised AndEngine
// (org.anddev.andengine.entity.scene.MoaibotScene): the scene base of the game's scenes; nothing
// beyond Scene is used.
package org.anddev.andengine.entity.scene;

public class MoaibotScene extends Scene {
}
