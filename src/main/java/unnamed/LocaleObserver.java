/*
 * Handles a locale result: if its language or country is non-empty, it posts a LocaleFrame through
 * EventBus, otherwise it logs that nothing was sent; in both cases it logs both values.
 */
package unnamed;

import android.util.Log;

public final class LocaleObserver implements ResultCallback {
    @Override
    public final void onResult(Object result) {
        LocaleInfo localeInfo = (LocaleInfo) result;
        String language = localeInfo.language;
        String country = localeInfo.country;
        boolean hasLanguage = language != null && !language.isEmpty();
        boolean hasCountry = country != null && !country.isEmpty();

        // One non-empty part is enough: language en with a null country still posts.
        if (hasLanguage || hasCountry) {
            EventBus.getInstance().post(new LocaleFrame(new LocaleData(language, country)));
        } else {
            SdkLogger.log(Log.VERBOSE, "LocaleFrame", "Locale is empty, do not send the frame.");
        }

        SdkLogger.log(Log.INFO, "LocaleObserver", "Locale language: " + localeInfo.language + ". Locale country: " + localeInfo.country);
    }
}
