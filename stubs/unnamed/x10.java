// Stand-in name for the engine colour (alias of Color), with the constant a (white) that the code reads from it.
package unnamed;

public class x10 extends Color {
    public static final x10 a = new x10(1, 1, 1, 1);

    public x10() {}

    public x10(float r, float g, float b, float alpha) { super(r, g, b, alpha); }
}
