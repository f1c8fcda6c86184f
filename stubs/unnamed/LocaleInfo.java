// Stand-in for Flurry's locale value: language and country.
package unnamed;

public class LocaleInfo {
    public final String language;
    public final String country;

    public LocaleInfo(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
