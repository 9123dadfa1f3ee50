/*
 * Builds a resizable panel from a texture cut into 3x3 tiles, laying out a grid of tiled sprites.
 * Each cell shows the corner, edge or center tile for its place. The width and height arguments
 * count tiles, not pixels. The pixel size and half-size are fixed in the constructor, and the
 * center accessors use the half-size to move between center and top-left positions.
 */
package com.selrelin.headerstonehenge.entity;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SelrelinNinePatchEntity extends Entity {

    private static final int TILE_COL_COUNT = 3;
    private static final int TILE_ROW_COUNT = 3;
    private final float mWidth;
    private final float mHeight;
    private final float mHalfWidth;
    private final float mHalfHeight;

    private final MoaibotTiledSprite[] mSprites;

    public SelrelinNinePatchEntity(TiledTextureRegion ninePatchTexture,
            int width, int height) {

        // Integer division: a 96-pixel texture with 32-pixel tiles gives 3, and so does a
        // 100-pixel one, since the remainder is dropped.
        int col = ninePatchTexture.getWidth()
                / (int) ninePatchTexture.getTileWidth();
        if (col != TILE_COL_COUNT)
            throw new IllegalArgumentException("Texture Region column(" + col
                    + ") must be " + TILE_COL_COUNT);

        int row = ninePatchTexture.getHeight()
                / (int) ninePatchTexture.getTileHeight();
        if (row != TILE_ROW_COUNT)
            throw new IllegalArgumentException("Texture Region row(" + row
                    + ") must be " + TILE_ROW_COUNT);
        
        // Pixel size is tile size times tile count: 32-pixel tiles and a width of 5 give 160.
        mWidth = ninePatchTexture.getTileWidth() * width;
        mHeight = ninePatchTexture.getTileHeight() * height;

        mHalfWidth = mWidth*0.5f;
        mHalfHeight = mHeight*0.5f;
        mSprites = new MoaibotTiledSprite[width*height];

        for (int y = 0; y < height; y++) {
            float posY = y * ninePatchTexture.getTileHeight();

            for (int x = 0; x < width; x++) {
                float posX = x * ninePatchTexture.getTileWidth();

                // Uses a row-major index: with width 5, cell x=2, y=1 is 7. Each sprite gets its
                // own region clone so that cells can hold different tile indices.
                int spiIndex = y*width+x;
                mSprites[spiIndex] = new MoaibotTiledSprite(
                        posX, posY, ninePatchTexture.clone());
                this.attachChild(mSprites[spiIndex]);

                
                // Tiles 0 to 2 serve the top row, 6 to 8 the bottom row and 3 to 5 the middle
                // rows, left to right. The x==0 test is checked first, so a one-tile-wide panel
                // shows only left-edge tiles, and a height of 1 uses only top-row tiles.
                if (y==0){//First Line
                    if (x==0)//First Position
                        mSprites[spiIndex].setCurrentTileIndex(0);
                    else if (x==width-1 ) //Last Position
                        mSprites[spiIndex].setCurrentTileIndex(2);
                    else //Other
                        mSprites[spiIndex].setCurrentTileIndex(1);
                }else if(y==height-1){//Last Line
                    if (x==0)//First Position
                        mSprites[spiIndex].setCurrentTileIndex(6);
                    else if (x==width-1 ) //Last Position
                        mSprites[spiIndex].setCurrentTileIndex(8);
                    else //Other
                        mSprites[spiIndex].setCurrentTileIndex(7);
                }
                else{ //Other Line
                    if (x==0)//First Position
                        mSprites[spiIndex].setCurrentTileIndex(3);
                    else if (x==width-1 ) //Last Position
                        mSprites[spiIndex].setCurrentTileIndex(5);
                    else //Other
                        mSprites[spiIndex].setCurrentTileIndex(4);
                    
                }
            }

        }

    }

    /**
     * A 160x96 panel centred at (400, 240) gets its top-left corner at (320, 192).
     */
    public void setCenterPosition(float centerX, float centerY) {
        setPosition(centerX-mHalfWidth, 
                centerY-mHalfHeight);
    }

    public float getCenterX() {
        return this.mX+mHalfWidth;
    }

    public float getCenterY() {
        return this.mY+mHalfHeight;
    }
    
    public float getHalfWidth(){
        return this.mHalfWidth;
    }

    public float getHalfHeight(){
        return this.mHalfHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
