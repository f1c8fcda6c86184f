// Stand-in for the toast library: a short message shown for a time; the last one shown is kept, nothing is drawn.
package unnamed;

public class Toasts {
    static Toasts showing;
    static Backdrop font;

    public final String text;
    public final long millis;

    private Toasts(String text, long millis) {
        this.text = text;
        this.millis = millis;
    }

    public static Toasts makeText(String text, long millis) { return new Toasts(text, millis); }

    public static void setFont(Backdrop f) { font = f; }

    public void show() { showing = this; }

    public static void draw(Batch batch) {}
}
