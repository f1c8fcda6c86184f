// Stand-in name for the engine bitmap font (alias of TextFont).
package unnamed;

public class Backdrop extends TextFont {
    public Backdrop() {}
    public Backdrop(FileEntry fntFile) { super(fntFile); }
}
