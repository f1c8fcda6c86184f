// Stand-in for Flurry's frame types: the types the frames name, each with its wire code.
package unnamed;

public enum EventType {
    SESSION_ID(128), APP_STATE(132), SESSION_INFO(141), DYNAMIC_SESSION_INFO(143), REFERRER(145),
    LOCATION(150), LAUNCH_OPTIONS(155), APP_ORIENTATION(156), SESSION_PROPERTIES_PARAMS(157),
    TIMEZONE(162), REPORTING(164), PREVIOUS_SUCCESSFUL_REPORT(166), CCPA_OPTOUT(174),
    // No file names the wire code of the locale and URL frames.
    LOCALE(-1), URL(-1);

    public final int code;

    EventType(int code) {
        this.code = code;
    }
}
