/*
 * Declares an immutable event value whose implementation AutoValue generates. Callers get a
 * Builder from newBuilder, ofName or ofPayload, fill in the properties and call build.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventRecord {

  public abstract Integer getStatus();

  public abstract EventSource getSource();

  public abstract String getName();

  public abstract byte[] getPayload();

  public abstract long getStartTime();

  public abstract long getEndTime();

  /**
   * Stored as its own property: nothing here derives it from the start and end times.
   */
  public abstract long getDuration();

  public static Builder newBuilder() {
    // AutoValue_EventRecord is the implementation that AutoValue generates.
    return new AutoValue_EventRecord.Builder();
  }

  public static Builder ofName(String name) {
    // Presets only the name. AutoValue's build still throws unless every other property, the long
    // times included, has been set.
    return newBuilder().setName(name);
  }

  public static Builder ofPayload(byte[] payload) {
    return newBuilder().setPayload(payload);
  }

  /**
   * The builder of the {@link EventRecord}.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setStatus(Integer status);

    public abstract Builder setSource(EventSource source);

    public abstract Builder setName(String name);

    public abstract Builder setPayload(byte[] payload);

    public abstract Builder setStartTime(long startTime);

    public abstract Builder setEndTime(long endTime);

    public abstract Builder setDuration(long duration);

    public abstract EventRecord build();
  }
}
