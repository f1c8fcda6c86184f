// Stand-in for the engine's sprite: a region with position, size, origin, scale, rotation, flip and colour kept; bounds for touch tests; draws nothing.
package unnamed;

/**
 * Keeps sprite state as plain fields with no vertex data, so nothing here reaches the screen.
 */
public class Scene extends SpriteSheet {
    public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    public boolean flipX, flipY, visible;
    public final Color color = new Color(1, 1, 1, 1);
    private final Rectangle bounds = new Rectangle();

    public Scene(TextureRegion region) {
        super(region);
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setOrigin(width / 2, height / 2);
        if (region instanceof Scene) copy((Scene) region);
    }

    public Scene(GLTexture texture) { this(new TextureRegion(texture)); }

    private void copy(Scene s) {
        setBounds(s.x, s.y, s.width, s.height);
        setOrigin(s.originX, s.originY);
        setScale(s.scaleX, s.scaleY);
        rotation = s.rotation;
        flipX = s.flipX;
        flipY = s.flipY;
        color.set(s.color);
    }

    /**
     * Empty here, unlike libGDX's Sprite.draw, which sends the sprite's vertices to the batch.
     */
    public void draw(Batch batch) {}
    public void show() { visible = true; }

    public float getX() { return x; }
    public float getY() { return y; }
    @Override public float getWidth() { return width; }
    @Override public float getHeight() { return height; }
    public float getOriginX() { return originX; }
    public float getOriginY() { return originY; }
    public float getRotation() { return rotation; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public void setSize(float width, float height) { this.width = width; this.height = height; }
    public void setBounds(float x, float y, float width, float height) { setPosition(x, y); setSize(width, height); }
    public void setOrigin(float originX, float originY) { this.originX = originX; this.originY = originY; }
    public void setOriginCenter() { setOrigin(width / 2, height / 2); }
    public void setRotation(float degrees) { rotation = degrees; }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void setScale(float scale) { setScale(scale, scale); }
    public void flip(boolean x, boolean y) { flipX ^= x; flipY ^= y; }
    public Color getColor() { return color; }
    public void setColor(Color c) { color.set(c); }
    public void setAlpha(float a) { color.set(color.r, color.g, color.b, a); }

    /** The unscaled rectangle the sprite covers. */
    public Rectangle getBounds() { return bounds.set(x, y, width, height); }
}
