// Stand-in for the engine's asset descriptor (what AbstractFetcher's fetch lists); no member is called.
package unnamed;

public class FetchResult {
}
