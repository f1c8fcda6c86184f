// Stand-in for Flurry's locale payload: language and country.
package unnamed;

public class LocaleData {
    public final String language;
    public final String country;

    public LocaleData(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
