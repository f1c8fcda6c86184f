/*
 * Base for fetchers: holds an EntrySource, forwards resolve calls to it, and leaves fetching a URL
 * with typed parameters to subclasses.
 */
package unnamed;

public abstract class AbstractFetcher<T, P extends FetchParams<T>> {
    public EntrySource provider;

    public AbstractFetcher(EntrySource resolver)
    {
        provider = resolver;
    }

    public FileEntry resolve(String url) { return provider.resolve(url); }

    public abstract ActorArray<FetchResult> fetch(final String url, FileEntry placeholder, P params);
}
