package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMetrics {
    /**
     * Built from an empty builder: null window and global metrics, and no log source metrics.
     */
    public static final ClientMetrics DEFAULT = builder().build();

    public final fw0 window;
    public final List<dw0> logSourceMetrics;
    public final bw0 globalMetrics;
    public final String logSource;

    public ClientMetrics(fw0 window, List<dw0> logSourceMetrics, bw0 globalMetrics, String logSource) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.logSource = logSource;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The tags number the fields: window 1, logSourceMetrics 2, globalMetrics 3, logSource 4.
     */
    @ng1(tag = 4)
    public String getLogSource() {
        return this.logSource;
    }

    @ng1(tag = 3)
    public bw0 getGlobalMetrics() {
        return this.globalMetrics;
    }

    @ng1(tag = 2)
    public List<dw0> getLogSourceMetrics() {
        return this.logSourceMetrics;
    }

    @ng1(tag = 1)
    public fw0 getWindow() {
        return this.window;
    }

    public byte[] toByteArray() {
        return zu0.a(this);
    }

    public static final class Builder {
        public fw0 window = null;
        public List<dw0> logSourceMetrics = new ArrayList<>();
        public bw0 globalMetrics = null;
        public String logSource = "";

        public Builder() {
        }

        public Builder addLogSourceMetrics(dw0 metrics) {
            this.logSourceMetrics.add(metrics);
            return this;
        }

        public ClientMetrics build() {
            // unmodifiableList is a view over the builder's list. Metrics added to the same builder
            // later also appear in ClientMetrics instances it already built.
            return new ClientMetrics(this.window, Collections.unmodifiableList(this.logSourceMetrics), this.globalMetrics, this.logSource);
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setGlobalMetrics(bw0 globalMetrics) {
            this.globalMetrics = globalMetrics;
            return this;
        }

        public Builder setWindow(fw0 window) {
            this.window = window;
            return this;
        }
    }
}
