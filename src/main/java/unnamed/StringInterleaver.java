package unnamed;

/**
 * Interleaves two strings character by character; the first may be one character longer.
 */
public final class StringInterleaver {
	public static String interleave(String s1, String s2) {
		int diff = s1.length() - s2.length();
		// s1 must be as long as s2 or exactly one character longer; e.g. "ace" and "bd" give
		// "abcde".
		if (diff < 0 || diff > 1) {
			throw new IllegalArgumentException("Invalid input received");
		}
		final StringBuilder builder = new StringBuilder(s1.length() + s2.length());
		for (int i = 0; i < s1.length(); i++) {
			builder.append(s1.charAt(i));
			// Guards the final character of s1 when it is the longer string.
			if (s2.length() > i) {
				builder.append(s2.charAt(i));
			}
		}
		return builder.toString();
	}
}
