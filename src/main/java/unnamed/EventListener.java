package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Every callback is a no-op by default, so subclasses override only the events they need.
 */
public abstract class EventListener {
    /**
     * Overrides nothing, so it can be shared wherever a listener that ignores all events is
     * needed.
     */
    public static final EventListener NONE = new EventListener() {
    };

    /**
     * The returned factory hands the same instance to every call, so that one listener receives
     * events from all calls.
     */
    public static Factory constantFactory(final EventListener listener) {
        return new Factory() {
            @Override
            public EventListener create(hv1 call) {
                return listener;
            }
        };
    }

    public interface Factory {
        EventListener create(hv1 call);
    }

    public void callStart(hv1 call) {
    }

    public void callFailed(hv1 call, IOException ioe) {
    }

    public void callEnd(hv1 call) {
    }

    public void connectStart(hv1 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    public void connectFailed(hv1 call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              @Nullable bw1 protocol, IOException ioe) {
    }

    public void connectEnd(hv1 call,
                           InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable bw1 protocol) {
    }

    public void connectionAcquired(hv1 call, lv1 connection) {
    }

    public void connectionReleased(hv1 call, lv1 connection) {
    }

    public void dnsStart(hv1 call, String domainName) {
    }

    public void dnsEnd(hv1 call, String domainName, List<InetAddress> inetAddressList) {
    }

    public void requestHeadersStart(hv1 call) {
    }

    public void requestHeadersEnd(hv1 call, dw1 request) {
    }

    public void requestBodyStart(hv1 call) {
    }

    public void requestBodyEnd(hv1 call, long byteCount) {
    }

    public void responseHeadersStart(hv1 call) {
    }

    public void responseHeadersEnd(hv1 call, fw1 response) {
    }

    public void responseBodyStart(hv1 call) {
    }

    public void responseBodyEnd(hv1 call, long byteCount) {
    }

    public void secureConnectStart(hv1 call) {
    }

    public void secureConnectEnd(hv1 call, @Nullable uv1 handshake) {
    }


}
