// Stand-in for Flurry's analytics frame interface: a typed, timestamped payload with flags.
package unnamed;

public interface Frame {
    EventType getType();

    JsonSerializable getData();

    String toJsonString();

    long getCreationTimeMillis();

    long getStartElapsedMillis();

    byte getFlags();

    boolean isActive();
}
