package unnamed;

import java.math.BigDecimal;

/** A {@link Number} implementation that can hold a number as its original unparsed string. */
public final class NumericString extends Number {
  // The original unparsed string value.
  public final String value;

  /**
   * Creates a new instance.
   *
   * @param value The original unparsed string value.
   */
  public NumericString(String value) {
    this.value = value;
  }

  /**
   * Parses the stored string on each call, so a non-numeric value throws NumberFormatException.
   */
  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof NumericString)) {
      return false;
    }

    NumericString otherString = (NumericString) other;
    // Two instances are equal only when their raw strings match, so "1.0" and "1" differ.
    return value == otherString.value || value.equals(otherString.value);
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public int intValue() {
    // Tries int, then long, then BigDecimal, so "3000000000" narrows through long and "2.7"
    // truncates to 2.
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException nfe) {
      try {
        // The string is long but is properly formatted, parse as long
        long longValue = Long.parseLong(value);
        // A long outside int range keeps only its low 32 bits, so 4294967297 gives 1.
        return (int) longValue;
      } catch (NumberFormatException lnfe) {
        // If the string can't be formatted as integer nor as long, it's probably a decimal number.
        // Return its truncated value
        return new BigDecimal(value).intValue();
      }
    }
  }

  @Override
  public long longValue() {
    // Values with a fraction or exponent fall back to BigDecimal, which truncates toward zero.
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException nfe) {
      // If the string can't be formatted as long, it's probably a decimal number. Return its truncated value
      return new BigDecimal(value).longValue();
    }
  }

  @Override
  public String toString() {
    return value;
  }
}
