// Stand-in for the engine's texture atlas: reads the text .atlas file, its pages (sizes from their images, found beside the file) and its named regions; lookups of an unlisted name give null.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses only page names and each region's xy, size and bounds from the pack file.
 */
public class TextureAtlas {
    public final ActorArray<GLTexture> textures = new ActorArray<>();
    public final Map<String, SpriteSheet> regions = new LinkedHashMap<>();

    public TextureAtlas() {}

    public TextureAtlas(FileEntry packFile) {
        GLTexture page = null;
        String regionName = null;
        int[] xy = new int[2], size = new int[2];
        for (String raw : (packFile.readString() + "\n\n").split("\r?\n", -1)) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty() || colon < 0) {
                if (regionName != null) addRegion(regionName, page, xy, size);
                regionName = null;
                if (line.isEmpty()) page = null;
                else if (page != null) regionName = raw; // a region's name is the whole line: "exit button " ends in a space
                else {
                    page = new Texture(packFile.sibling(line));
                    textures.add(page);
                }
                continue;
            }
            if (regionName == null) continue;
            String key = line.substring(0, colon).trim();
            String[] v = line.substring(colon + 1).split(",");
            // Other keys such as rotate, orig, offset and index are skipped, where libGDX applies
            // them.
            if (key.equals("xy")) { xy[0] = Integer.parseInt(v[0].trim()); xy[1] = Integer.parseInt(v[1].trim()); }
            else if (key.equals("size")) { size[0] = Integer.parseInt(v[0].trim()); size[1] = Integer.parseInt(v[1].trim()); }
            else if (key.equals("bounds")) {
                xy[0] = Integer.parseInt(v[0].trim()); xy[1] = Integer.parseInt(v[1].trim());
                size[0] = Integer.parseInt(v[2].trim()); size[1] = Integer.parseInt(v[3].trim());
            }
        }
    }

    private void addRegion(String name, GLTexture page, int[] xy, int[] size) {
        SpriteSheet region = new SpriteSheet(page, xy[0], xy[1], size[0], size[1]);
        region.name = name;
        regions.putIfAbsent(name, region);
    }

    public ActorArray<GLTexture> getTextures() { return textures; }

    public SpriteSheet findRegion(String name) { return regions.get(name); }

    public Scene createSprite(String name) {
        SpriteSheet region = findRegion(name);
        return region == null ? null : new Scene(region);
    }

    /**
     * Empty, unlike libGDX, which disposes the page textures.
     */
    public void dispose() {}
}
