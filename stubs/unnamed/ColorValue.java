// Stand-in for the engine's colour as widgets hold it: red, green, blue, alpha fields beside r, g, b, a.
package unnamed;

public class ColorValue extends Color {
    public static final ColorValue DEFAULT = new ColorValue(1, 1, 1, 1);

    public float red, green, blue, alpha;

    public ColorValue() {}

    public ColorValue(float r, float g, float b, float a) { set(r, g, b, a); }

    @Override
    public ColorValue set(float r, float g, float b, float a) {
        super.set(r, g, b, a);
        red = r; green = g; blue = b; alpha = a;
        return this;
    }

    public ColorValue set(ColorValue c) { return set(c.red, c.green, c.blue, c.alpha); }

    public ColorValue setAlpha(float a) { return set(red, green, blue, a); }

    public ColorValue mul(ColorValue c) { return set(red * c.red, green * c.green, blue * c.blue, alpha * c.alpha); }

    public static ColorValue fromHex(String hex) {
        Color c = valueOf(hex);
        return new ColorValue(c.r, c.g, c.b, c.a);
    }
}
