// Stand-in for the OM SDK's ad session: keeps its started/finished/active state and one publisher that records what is sent.
package unnamed;

import org.json.JSONObject;

public class AdSessionImpl extends AdSession {
    public final AdSessionPublisher publisher = new AdSessionPublisher();
    public boolean started;
    public boolean finished;
    public boolean active = true;

    public AdSessionPublisher getPublisher() {
        return publisher;
    }

    public AdSessionPublisher getStatePublisher() {
        return publisher;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void publishEvent() {
        publisher.events.add("impression");
    }

    public void publishStart() {
        publisher.events.add("loaded");
    }

    public void publishProperties(JSONObject properties) {
        publisher.events.add("loaded " + properties);
    }
}
