// Stand-in for the engine's texture-atlas loader: reads the atlas file from its source.
package unnamed;

public class AtlasLoader extends ResourceLoader {
    private final EntrySource source;

    public AtlasLoader(EntrySource source) {
        this.source = source;
    }

    @Override
    public Object load(EntrySource ignored, String name) {
        return new TextureAtlas(source.resolve(name));
    }
}
