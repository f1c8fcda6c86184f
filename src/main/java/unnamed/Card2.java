/*
 * Holds a keyed record with a timestamp, an expiry, a state, an optional integer and a
 * string-to-string map, generated as a value class with a builder. The builder's putInt and
 * putLong store numbers in the map as decimal strings, and getInt and getLong parse them back.
 * builder() starts with an empty HashMap so put calls have a map to write to. toBuilder seeds a
 * new builder from every property.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

@AutoValue
public abstract class Card2 {
    public static Builder builder() {
        return new AutoValue_Card2.Builder()
                .setValues(new HashMap<>());
    }

    public abstract String getKey();

    public abstract Map<String, String> getValues();

    @Nullable
    public abstract Integer getNullableInt();

    public abstract long getTimestamp();

    public abstract long getExpiry();

    public abstract CardState getState();

    public final String getString(String key) {
        String returnValue = getValues().get(key);
        return returnValue == null ? "" : returnValue;
    }

    public final int getInt(String key) {
        String value = getValues().get(key);
        // A missing key gives 0. A present value must parse as a decimal int: "42" gives 42, while
        // "" or any non-numeric text makes Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public final long getLong(String key) {
        String value = getValues().get(key);
        return value == null ? 0L : Long.valueOf(value);
    }

    public final Map<String, String> asMap() {
        return Collections.unmodifiableMap(getValues());
    }

    public Builder toBuilder() {
        // The values map is copied into a new HashMap, so puts on the returned builder leave this
        // card's map unchanged.
        return new AutoValue_Card2.Builder()
                .setKey(getKey())
                .setNullableInt(getNullableInt())
                .setState(getState())
                .setTimestamp(getTimestamp())
                .setExpiry(getExpiry())
                .setValues(new HashMap<>(getValues()));
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public final Builder putString(String key, String value) {
            getValues().put(key, value);
            return this;
        }

        public final Builder putInt(String key, int value) {
            getValues().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putLong(String key, long value) {
            getValues().put(key, String.valueOf(value));
            return this;
        }

        public abstract Builder setKey(String key);

        public abstract Builder setValues(Map<String, String> values);

        public abstract Map<String, String> getValues();

        public abstract Builder setNullableInt(@Nullable Integer value);

        public abstract Builder setTimestamp(long ts);

        public abstract Builder setExpiry(long expiry);

        public abstract Builder setState(CardState state);

        public abstract Card2 build();
    }
}
