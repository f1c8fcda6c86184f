// Stand-in for the transport backend's LogRequest: one log request of a batch.
package unnamed;

public class LogRequest {
}
