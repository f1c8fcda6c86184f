// Stand-in for the transport runtime's client-metrics TimeWindow.
package unnamed;

public class TimeWindow {
}
