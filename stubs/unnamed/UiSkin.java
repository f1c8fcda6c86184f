// Stand-in for the engine's skin: the atlas's regions plus textures added by name; each name gives the same region or drawable object every time, null when unknown.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UiSkin {
    public final Map<String, SpriteSheet> regions = new HashMap<>();
    private final Map<String, TextureRegionDrawable> drawables = new HashMap<>();

    public UiSkin(TextureAtlas atlas) {
        regions.putAll(atlas.regions);
    }

    public void add(String name, GLTexture texture) {
        SpriteSheet region = new SpriteSheet(texture);
        region.name = name;
        regions.put(name, region);
        drawables.remove(name);
    }

    /**
     * Unknown names give null in this stub; the engine's Skin throws instead.
     */
    public SpriteSheet getRegion(String name) { return regions.get(name); }

    public SpriteSheet findRegion(String name) { return getRegion(name); }

    public SpriteSheet findFrame(String name) { return getRegion(name); }

    public TextureRegionDrawable getDrawable(String name) {
        SpriteSheet region = getRegion(name);
        if (region == null) return null;
        return drawables.computeIfAbsent(name, n -> new TextureRegionDrawable(region));
    }

    public TextureRegionDrawable findImage(String name) { return getDrawable(name); }

    public Scene createSprite(String name) {
        SpriteSheet region = getRegion(name);
        return region == null ? null : new Scene(region);
    }
}
