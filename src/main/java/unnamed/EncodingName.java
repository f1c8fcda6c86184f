/*
 * Holds a non-null encoding name as an immutable value. Two instances are equal only when their
 * strings match exactly, so "UTF-8" and "utf-8" are unequal.
 */
package unnamed;

import java.util.Objects;

/**
 * Represents a character encoding name,
 * for example "utf-8".
 */
public final class EncodingName {

  public final String name;

  public EncodingName(String name) {
    // A null name fails here with a NullPointerException, so equals and hashCode can dereference
    // name without checks.
    Objects.requireNonNull(name, "name is null");

    this.name = name;
  }

  public static EncodingName of(String name) {
    return new EncodingName(name);
  }

  public String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EncodingName)) {
      return false;
    }
    EncodingName that = (EncodingName) o;
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // The hash depends only on name, so equal instances always produce equal hashes.
    int h = 1000003;
    h ^= name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Encoding" + "{" +
        "name=" + '"' + name + '"' +
        '}';
  }
}
