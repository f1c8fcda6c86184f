// Stand-in for the transport backend's NetworkConnectionInfo.
package unnamed;

public interface EventSource {
}
