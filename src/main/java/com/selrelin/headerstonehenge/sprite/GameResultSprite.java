/*
 * Builds a result panel on a background sprite with success and fail images and three buttons, all
 * attached as children in the constructor. init(context) must run afterwards to place them,
 * because the margins need the context to convert dp to pixels. setResult has an empty body.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.tools.DeviceUtils;

import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;

public class GameResultSprite extends MoaibotSprite {
  
  private final MoaibotSprite gameSuccessImg;
  private final MoaibotSprite gameFailImg;
  private final MoaibotTiledSprite nextBtn, backBtn, retryBtn;

  public GameResultSprite() {
    super(TexturePool.gameResultBg.clone());
    gameSuccessImg = new MoaibotSprite(TexturePool.gameResultSuccess.clone());
    attachChild(gameSuccessImg);
    
    // The success image starts visible and the fail image hidden.
    gameSuccessImg.setVisible(true);
    
    gameFailImg = new MoaibotSprite(TexturePool.gameResultFail.clone());
    attachChild(gameFailImg);
    gameFailImg.setVisible(false);
    
    nextBtn = new BaseButton(TexturePool.gameResultBtn.clone());
    attachChild(nextBtn);
    backBtn = new BaseButton(TexturePool.gameResultBtn.clone());
    attachChild(backBtn);
    
    retryBtn = new BaseButton(TexturePool.gameResultBtn.clone());
    attachChild(retryBtn);
  }
  
  public void init(Context context) {
    float margin = 10, centerX, centerY;
    // A 10 dp margin is converted to pixels for the current screen.
    float gameImgMarginY = DeviceUtils.dip2Px(context, margin);
    centerX = this.getCenterX();
    // Each image is centered horizontally with its top edge one margin below the panel's top.
    centerY = gameImgMarginY
        + gameSuccessImg.getHalfHeight();
    gameSuccessImg.setCenterPosition(centerX, centerY);
    centerY = gameImgMarginY
        + gameFailImg.getHalfHeight();
    gameFailImg.setCenterPosition(centerX, centerY);
    
    
    float btnMarginY = DeviceUtils.dip2Px(context, margin);
    float backbtnCenterX = this.getWidth() / 4 ;
    // The button row sits below the panel: its center is at panel height plus half a button plus
    // the margin, so the buttons' top edges are one margin under the panel's bottom.
    float backbtnCenterY = this.getHeight()
        + backBtn.getHalfHeight() + btnMarginY;
    backBtn.setCenterPosition(backbtnCenterX, backbtnCenterY);
    
    // The back button is centered at a quarter of the width; next and retry share the
    // three-quarter point and overlap.
    float nextbtnCenterX = this.getWidth() / 4f * 3f;
    nextBtn.setCenterPosition(nextbtnCenterX, backbtnCenterY);
    retryBtn.setCenterPosition(nextbtnCenterX, backbtnCenterY);
  }  
  
  public void setResult(BaseLevel level, int total, final int goalSuccessCount) {
   
  }
  
}
