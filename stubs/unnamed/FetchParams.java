// Stand-in for the engine's asset-loader parameters (the type AbstractFetcher's loaders take); no member is called.
package unnamed;

public class FetchParams<T> {
}
