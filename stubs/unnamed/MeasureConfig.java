// Stand-in for the transport runtime's scheduler config type; holds nothing.
package unnamed;

public interface MeasureConfig {
}
