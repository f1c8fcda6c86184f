// Stand-in for the engine's texture region: a rectangle of a texture, with its size and a grid split.
package unnamed;

public class TextureRegion implements Drawable {
    public GLTexture texture;
    public int regionX, regionY, regionWidth, regionHeight;
    public String name;

    public TextureRegion() {}
    public TextureRegion(GLTexture texture) { this(texture, 0, 0, texture.getWidth(), texture.getHeight()); }
    public TextureRegion(GLTexture texture, int x, int y, int width, int height) { setRegion(texture, x, y, width, height); }
    public TextureRegion(TextureRegion region) { setRegion(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight); name = region.name; }

    /**
     * Only stores the rectangle; the engine's version also derives texture coordinates, which this
     * stub lacks.
     */
    public void setRegion(GLTexture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public GLTexture getTexture() { return texture; }
    public int getRegionWidth() { return regionWidth; }
    public int getRegionHeight() { return regionHeight; }
    public float getWidth() { return regionWidth; }
    public float getHeight() { return regionHeight; }
    /**
     * Unlike the engine's TextureRegion, this stub is a Drawable sized by its region.
     */
    @Override public float getMinWidth() { return regionWidth; }
    @Override public float getMinHeight() { return regionHeight; }

    /** Cuts the region into rows of tiles of the given size, top row first. */
    public SpriteSheet[][] split(int tileWidth, int tileHeight) {
        int rows = regionHeight / tileHeight, cols = regionWidth / tileWidth;
        SpriteSheet[][] tiles = new SpriteSheet[rows][cols];
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < cols; c++)
                tiles[r][c] = new SpriteSheet(new TextureRegion(texture, regionX + c * tileWidth, regionY + r * tileHeight, tileWidth, tileHeight));
        return tiles;
    }
}
