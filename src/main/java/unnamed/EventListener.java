/*
 * Defines one empty callback for each stage of a call, from start and DNS through connect, TLS,
 * request and response to end or failure, so a subclass overrides only the stages it needs. A
 * Factory makes a listener for each Call, while constantFactory shares a single listener across
 * all calls.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import javax.annotation.Nullable;

public abstract class EventListener {
    /**
     * Overrides nothing, so every callback stays a no-op.
     */
    public static final EventListener NONE = new EventListener() {
    };

    /**
     * The same listener object is returned for every Call, so any state it keeps is shared between
     * calls.
     */
    public static Factory constantFactory(final EventListener listener) {
        return new Factory() {
            @Override
            public EventListener create(Call call) {
                return listener;
            }
        };
    }

    public interface Factory {
        EventListener create(Call call);
    }

    public void callStart(Call call) {
    }

    public void callFailed(Call call, IOException ioe) {
    }

    public void callEnd(Call call) {
    }

    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    /**
     * protocol is nullable here and in connectEnd, as is handshake in secureConnectEnd, so
     * overrides must check before use.
     */
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              @Nullable Protocol protocol, IOException ioe) {
    }

    public void connectEnd(Call call,
                           InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
    }

    public void connectionAcquired(Call call, Connection connection) {
    }

    public void connectionReleased(Call call, Connection connection) {
    }

    public void dnsStart(Call call, String domainName) {
    }

    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    }

    public void requestHeadersStart(Call call) {
    }

    public void requestHeadersEnd(Call call, Request request) {
    }

    public void requestBodyStart(Call call) {
    }

    public void requestBodyEnd(Call call, long byteCount) {
    }

    public void responseHeadersStart(Call call) {
    }

    public void responseHeadersEnd(Call call, HttpResponse response) {
    }

    public void responseBodyStart(Call call) {
    }

    public void responseBodyEnd(Call call, long byteCount) {
    }

    public void secureConnectStart(Call call) {
    }

    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
    }


}
