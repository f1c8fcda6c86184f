// Stand-in name for the engine pixmap (alias of Pixmap).
package unnamed;

public class Canvas extends Pixmap {
    public Canvas(int width, int height, Format format) { super(width, height, format); }
}
