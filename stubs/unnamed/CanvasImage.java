// Stand-in name for the engine texture (alias of Texture), with the filter type name (Filter) the code gives it.
package unnamed;

public class CanvasImage extends Texture {
    public static class Filter extends TextureFilter {}

    public CanvasImage(FileEntry file) { super(file); }
    public CanvasImage(Pixmap pixmap) { super(pixmap); }
}
