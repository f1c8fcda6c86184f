// Stand-in for Flurry's locale frame: carries a LocaleData on the bus.
package unnamed;

public class LocaleFrame {
    public final LocaleData data;

    public LocaleFrame(LocaleData data) {
        this.data = data;
    }
}
