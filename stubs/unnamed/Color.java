// Stand-in for the engine's colour: r, g, b, a floats, named constants and hex parsing.
package unnamed;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1), white = WHITE, GRAY = new Color(0.5f, 0.5f, 0.5f, 1),
            BLACK = new Color(0, 0, 0, 1), TRANSPARENT = new Color(0, 0, 0, 0), OVERLAY_COLOR = new Color(0, 0, 0, 0.6f);
    public static final ColorValue DEFAULT = new ColorValue(1, 1, 1, 1);

    public float r, g, b, a;

    public Color() {}

    public Color(float r, float g, float b, float a) { set(r, g, b, a); }

    /**
     * libGDX clamps each component to 0..1 here; this stub stores the values as given, so 1.5
     * stays 1.5.
     */
    public Color set(float r, float g, float b, float a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
        return this;
    }

    public Color set(Color c) { return set(c.r, c.g, c.b, c.a); }

    /** Parses "#rrggbb" or "rrggbbaa" (the '#' optional). */
    public static Color valueOf(String hex) {
        hex = hex.charAt(0) == '#' ? hex.substring(1) : hex;
        float a = hex.length() == 8 ? Integer.parseInt(hex.substring(6, 8), 16) / 255f : 1f;
        return new Color(Integer.parseInt(hex.substring(0, 2), 16) / 255f, Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                Integer.parseInt(hex.substring(4, 6), 16) / 255f, a);
    }
}
