// Stand-in for the engine's skin: the atlas's regions plus textures added by name; each name gives the same region or drawable object every time, null when unknown.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UiSkin {
    public final Map<String, SpriteSheet> regions = new HashMap<>();
    private final Map<String, h80> drawables = new HashMap<>();

    public UiSkin(TextureAtlas atlas) {
        regions.putAll(atlas.regions);
    }

    public void add(String name, GLTexture texture) {
        SpriteSheet region = new SpriteSheet(texture);
        region.name = name;
        regions.put(name, region);
        drawables.remove(name);
    }

    public SpriteSheet getRegion(String name) { return regions.get(name); }

    public SpriteSheet findRegion(String name) { return getRegion(name); }

    public SpriteSheet findFrame(String name) { return getRegion(name); }

    public h80 getDrawable(String name) {
        SpriteSheet region = getRegion(name);
        if (region == null) return null;
        return drawables.computeIfAbsent(name, n -> new h80(region));
    }

    public h80 findImage(String name) { return getDrawable(name); }

    public y20 createSprite(String name) {
        SpriteSheet region = getRegion(name);
        return region == null ? null : new y20(region);
    }

    // obfuscated names
    public h80 u(String name) { return getDrawable(name); }
    public SpriteSheet F(String name) { return getRegion(name); }
    public y20 P(String name) { return createSprite(name); }
}
