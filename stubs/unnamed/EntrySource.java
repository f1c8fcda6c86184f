// Stand-in for the engine's file-handle resolver: turns an asset name into a file handle.
package unnamed;

public interface EntrySource {
    FileEntry resolve(String name);
}
