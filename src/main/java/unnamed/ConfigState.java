package unnamed;

/**
 * Config state: an enabled flag and a RequestConfig.
 */
public final class ConfigState {
    /**
     * Both fields are final and set once by the constructor.
     */
    public final boolean enabled;
    public final RequestConfig config;

    public ConfigState(boolean enabled, RequestConfig config) {
        this.enabled = enabled;
        this.config = config;
    }
}
