/*
 * Carries one set of client metrics: a time window, a list of per-log-source metrics, global
 * metrics and a log source name. toByteArray encodes it with ProtobufEncoder, and the getters
 * carry @Protobuf tags numbering the fields. Instances are made through the mutable Builder, which
 * starts with no metrics, a null window and global metrics, and an empty log source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMetrics {
    /**
     * Built from an empty builder: null window and global metrics, and no log source metrics.
     */
    public static final ClientMetrics DEFAULT = builder().build();

    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String logSource;

    /**
     * Stores each reference as given, with no null checks or copies.
     */
    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String logSource) {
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
    @Protobuf(tag = 4)
    public String getLogSource() {
        return this.logSource;
    }

    @Protobuf(tag = 3)
    public GlobalMetrics getGlobalMetrics() {
        return this.globalMetrics;
    }

    @Protobuf(tag = 2)
    public List<LogSourceMetrics> getLogSourceMetrics() {
        return this.logSourceMetrics;
    }

    @Protobuf(tag = 1)
    public TimeWindow getWindow() {
        return this.window;
    }

    public byte[] toByteArray() {
        return ProtobufEncoder.encode(this);
    }

    public static final class Builder {
        public TimeWindow window = null;
        public List<LogSourceMetrics> logSourceMetrics = new ArrayList<>();
        public GlobalMetrics globalMetrics = null;
        /**
         * logSource starts as an empty string, while window and globalMetrics start as null.
         */
        public String logSource = "";

        public Builder() {
        }

        /**
         * Appends to the builder's own list; build does not reset it, so later calls grow the same
         * list.
         */
        public Builder addLogSourceMetrics(LogSourceMetrics metrics) {
            this.logSourceMetrics.add(metrics);
            return this;
        }

        public ClientMetrics build() {
            // unmodifiableList is a view over the builder's list. Metrics added to the same builder
            // later also appear in ClientMetrics instances it already built.
            return new ClientMetrics(this.window, Collections.unmodifiableList(this.logSourceMetrics), this.globalMetrics, this.logSource);
        }

        public Builder setLogSource(String logSource) {
            // Each setter returns the builder so calls can be chained before build().
            this.logSource = logSource;
            return this;
        }

        public Builder setGlobalMetrics(GlobalMetrics globalMetrics) {
            this.globalMetrics = globalMetrics;
            return this;
        }

        public Builder setWindow(TimeWindow window) {
            this.window = window;
            return this;
        }
    }
}
