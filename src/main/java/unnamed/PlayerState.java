/*
 * Immutable AutoValue value type that pairs a card sequence with a byte array, created through the
 * generated builder returned by builder().
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlayerState {

  public abstract Iterable<Card2> getItems();

  public abstract byte[] getData();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setItems(Iterable<Card2> value);

    public abstract Builder setData(byte[] value);

    public abstract PlayerState build();
  }

  public static Builder builder() {
    return new AutoValue_PlayerState.Builder();
  }
}
