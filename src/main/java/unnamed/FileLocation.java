package unnamed;

/**
 * Plain dir/name pair; both fields are mutable and may be null.
 */
public final class FileLocation {
    public String dir;
    public String name;

    public FileLocation(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }
}
