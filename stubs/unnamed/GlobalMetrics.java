// Stand-in for the transport runtime's GlobalMetrics.
package unnamed;

public class GlobalMetrics {
}
