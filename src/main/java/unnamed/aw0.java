package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class aw0 {
    /**
     * Built from an empty builder: null client and network info, and no events.
     */
    public static final aw0 DEFAULT = builder().build();

    public final TimeWindow clientInfo;
    public final List<LogSourceMetrics> logEvents;
    public final GlobalMetrics networkInfo;
    public final String logSource;

    public aw0(TimeWindow clientInfo, List<LogSourceMetrics> logEvents, GlobalMetrics networkInfo, String logSource) {
        this.clientInfo = clientInfo;
        this.logEvents = logEvents;
        this.networkInfo = networkInfo;
        this.logSource = logSource;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The tags number the fields: clientInfo 1, logEvents 2, networkInfo 3, logSource 4.
     */
    @Protobuf(tag = 4)
    public String getLogSource() {
        return this.logSource;
    }

    @Protobuf(tag = 3)
    public GlobalMetrics getNetworkInfo() {
        return this.networkInfo;
    }

    @Protobuf(tag = 2)
    public List<LogSourceMetrics> getLogEvents() {
        return this.logEvents;
    }

    @Protobuf(tag = 1)
    public TimeWindow getClientInfo() {
        return this.clientInfo;
    }

    public byte[] toByteArray() {
        return ProtobufEncoder.encode(this);
    }

    public static final class Builder {
        public TimeWindow clientInfo = null;
        public List<LogSourceMetrics> logEvents = new ArrayList<>();
        public GlobalMetrics networkInfo = null;
        public String logSource = "";

        public Builder() {
        }

        public Builder addLogEvent(LogSourceMetrics logEvent) {
            this.logEvents.add(logEvent);
            return this;
        }

        public aw0 build() {
            // unmodifiableList is a view over the builder's list. Events added to the same builder
            // later also appear in aw0 instances it already built.
            return new aw0(this.clientInfo, Collections.unmodifiableList(this.logEvents), this.networkInfo, this.logSource);
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setNetworkInfo(GlobalMetrics networkInfo) {
            this.networkInfo = networkInfo;
            return this;
        }

        public Builder setClientInfo(TimeWindow clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }
    }
}
