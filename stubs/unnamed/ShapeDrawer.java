// Stand-in name for the engine shape renderer (alias of f50), with the shape-type name the code gives it.
package unnamed;

public class ShapeDrawer extends f50 {
    public static class ShapeType extends a {}
}
