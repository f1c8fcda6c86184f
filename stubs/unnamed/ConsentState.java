// Stand-in for Flurry's GDPR consent value: whether GDPR applies and the consent strings.
package unnamed;

import java.util.Map;

public class ConsentState {
    public final boolean gdprScope;
    public final Map<String, String> consentStrings;

    public ConsentState(boolean gdprScope, Map<String, String> consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
