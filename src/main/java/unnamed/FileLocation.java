package unnamed;

/**
 * Plain key/value pair; both fields are mutable and may be null.
 */
public final class FileLocation {
    public String key;
    public String value;

    public FileLocation(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
