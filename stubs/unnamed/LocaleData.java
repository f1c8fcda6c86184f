// Stand-in for Flurry's locale payload: language and country; its JSON is the base frame JSON only.
package unnamed;

public class LocaleData extends VersionedJsonBase {
    public final String language;
    public final String country;

    public LocaleData(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
