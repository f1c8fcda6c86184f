// Stand-in for Flurry's analytics frame interface: a typed, timestamped payload with flags (the transport runtime's work schedulers take their context as one).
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
