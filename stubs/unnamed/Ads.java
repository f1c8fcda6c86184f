// Stand-in for the ad network: banner, exit (interstitial), native and rewarded ads that never load; the banner keeps whether it is shown.
package unnamed;

public class Ads {
    /** Whether ads play their sound muted. */
    public static boolean muted;

    public static void setAppMuted(boolean value) {
        muted = value;
    }

    public static class Banner {
        private boolean shown;

        public void show() { shown = true; }

        public void hide() { shown = false; }

        public boolean isShown() { return shown; }

        /** The banner's own picture in the game; none without a loaded ad. */
        public Scene scene() { return null; }
    }

    public static class Interstitial {
        public boolean isLoaded() { return false; }

        /** Shows the ad when one is loaded; onClosed runs when it is gone (at once here). */
        public void show(Runnable onClosed) { onClosed.run(); }
    }

    public static class Native {
        /** The ad's icon for the menu; none without a loaded ad. */
        public Scene icon() { return null; }

        public void open() { }
    }

    public static class Rewarded {
        public void show() { }
    }
}
