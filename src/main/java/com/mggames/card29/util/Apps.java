package com.mggames.card29.util;

/**
 * One entry of the other-apps list that AdView2 fetches as JSON: the app's package, icon and name,
 * and on which strip it shows.
 */
public class Apps {
    public String pkg;
    public String icon_url;
    public String app_name;
    public boolean is_forExitScreen;
    public boolean is_forMoreApps;

    public Apps() {
    }

    /** The package, sent as the click's target like the plain package names. */
    @Override
    public String toString() {
        // A null pkg makes toString return null rather than the text "null".
        return pkg;
    }
}
