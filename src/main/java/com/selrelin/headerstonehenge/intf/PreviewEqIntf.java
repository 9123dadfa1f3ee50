package com.selrelin.headerstonehenge.intf;

import com.selrelin.headerstonehenge.game.setting.BaseItem;

/**
 * Preview callback: onChange receives the selected item, resetBall restores the ball.
 */
public interface PreviewEqIntf {
    public void onChange(BaseItem baseItem);
    
    public void resetBall();
}
