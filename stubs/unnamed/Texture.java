// Stand-in name for the engine texture (alias of GLTexture).
package unnamed;

public class Texture extends GLTexture {
    public Texture(FileEntry file) { super(file); }
    public Texture(Pixmap pixmap) { super(pixmap); }
}
