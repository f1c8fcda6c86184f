// Stand-in name for the engine pixmap (alias of Pixmap), with the format name the code gives it.
package unnamed;

public class Canvas extends Pixmap {
    public static class c extends Format {}

    public Canvas(int width, int height, Format format) { super(width, height, format); }
}
