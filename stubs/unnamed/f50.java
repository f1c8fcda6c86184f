// Stand-in name for the engine shape renderer (alias of ShapeDrawer), with the shape-type name the code gives it.
package unnamed;

public class f50 extends ShapeDrawer {
    public static class a extends ShapeType {}
}
