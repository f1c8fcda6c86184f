// Stand-in for a clock or source factory handed through unchanged (transport runtime Clock, media source factory).
package unnamed;

public interface SourceProvider {
}
