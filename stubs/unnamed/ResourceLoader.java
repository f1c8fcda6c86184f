// Stand-in for the engine's asset-loader base: makes one asset of a class from its name over a file source.
package unnamed;

public abstract class ResourceLoader {
    public abstract Object load(EntrySource source, String name);
}
