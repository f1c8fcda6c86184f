package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMetrics {
    /**
     * Built from an empty builder: null client and network info, and no events.
     */
    public static final ClientMetrics DEFAULT = builder().build();

    public final fw0 clientInfo;
    public final List<dw0> logEvents;
    public final bw0 networkInfo;
    public final String logSource;

    public ClientMetrics(fw0 clientInfo, List<dw0> logEvents, bw0 networkInfo, String logSource) {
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
    @ng1(tag = 4)
    public String getLogSource() {
        return this.logSource;
    }

    @ng1(tag = 3)
    public bw0 getNetworkInfo() {
        return this.networkInfo;
    }

    @ng1(tag = 2)
    public List<dw0> getLogEvents() {
        return this.logEvents;
    }

    @ng1(tag = 1)
    public fw0 getClientInfo() {
        return this.clientInfo;
    }

    public byte[] toByteArray() {
        return zu0.a(this);
    }

    public static final class Builder {
        public fw0 clientInfo = null;
        public List<dw0> logEvents = new ArrayList<>();
        public bw0 networkInfo = null;
        public String logSource = "";

        public Builder() {
        }

        public Builder addLogEvent(dw0 logEvent) {
            this.logEvents.add(logEvent);
            return this;
        }

        public ClientMetrics build() {
            // unmodifiableList is a view over the builder's list. Events added to the same builder
            // later also appear in ClientMetrics instances it already built.
            return new ClientMetrics(this.clientInfo, Collections.unmodifiableList(this.logEvents), this.networkInfo, this.logSource);
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setNetworkInfo(bw0 networkInfo) {
            this.networkInfo = networkInfo;
            return this;
        }

        public Builder setClientInfo(fw0 clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }
    }
}
