// Stand-in for the engine's texture loader: reads the image file from its source.
package unnamed;

public class TextureFileLoader extends ResourceLoader {
    private final EntrySource source;

    public TextureFileLoader(EntrySource source) {
        this.source = source;
    }

    @Override
    public Object load(EntrySource ignored, String name) {
        return new Texture(source.resolve(name));
    }
}
