// Stand-in for the transport runtime's LogSourceMetrics.
package unnamed;

public class LogSourceMetrics {
}
