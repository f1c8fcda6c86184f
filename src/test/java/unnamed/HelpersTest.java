/*
 * Tests small helpers: narrowing of numeric text, an encoding name value type, a resettable CRC-32
 * digest, a retry loop that rewrites its input, string interleaving, bit helpers, and log-line
 * formatting. Each check pins exact results for chosen inputs.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class HelpersTest {

    @Test
    public void numericStringNarrowsAndTruncates() {
        // intValue keeps the low 32 bits: 4294967297 is 2^32 + 1, giving 1, and 3000000000 minus
        // 2^32 is -1294967296.
        assertEquals(1, new NumericString("4294967297").intValue());
        assertEquals(-1294967296, new NumericString("3000000000").intValue());
        // Fractions are truncated, so 2.7 gives 2, and exponent notation is read, so 1e3 gives
        // 1000.
        assertEquals(2, new NumericString("2.7").intValue());
        assertEquals(1000L, new NumericString("1e3").longValue());
        // Equality compares the text, so 1.0 and 1 differ.
        assertNotEquals(new NumericString("1.0"), new NumericString("1"));
        assertEquals(new NumericString("1"), new NumericString("1"));
    }

    @Test
    public void encodingNameFormsAndCompares() {
        assertEquals("Encoding{name=\"proto\"}", EncodingName.of("proto").toString());
        assertEquals(EncodingName.of("proto"), new EncodingName("proto"));
    }

    @Test
    public void crcDigestGivesCrc32AndStartsOver() {
        CrcDigest digest = new CrcDigest();
        digest.update("123456789".getBytes(StandardCharsets.US_ASCII));
        // 0xCBF43926 is the standard CRC-32 check value for the ASCII digits 1 to 9.
        assertEquals(0xcbf43926, digest.digestInt());
        // Each digest starts the next one afresh.
        digest.update("123456789".getBytes(StandardCharsets.US_ASCII));
        // digest gives the same value as four big-endian bytes, and afterwards the state is reset,
        // so a digest over no data is 0.
        assertArrayEquals(new byte[]{(byte) 0xCB, (byte) 0xF4, 0x39, 0x26}, digest.digest());
        assertEquals(0, digest.digestInt());
        assertEquals("CRC", digest.getAlgorithm());
    }

    @Test
    public void retryRewritesInputUntilDone() {
        AtomicInteger calls = new AtomicInteger();
        String result = RetryUtil.<String, String, RuntimeException>retryUntil(5, "http://a",
                in -> { calls.incrementAndGet(); return in.equals("http://a") ? "redirect:http://b" : "ok:" + in; },
                (in, res) -> res.startsWith("redirect:") ? res.substring(9) : null);
        assertEquals("ok:http://b", result);
        assertEquals(2, calls.get());

        calls.set(0);
        // When the next-input function never returns null, the loop stops after 3 calls with
        // inputs 0, 1 and 2 and returns the last result, r2.
        String last = RetryUtil.<Integer, String, RuntimeException>retryUntil(3, 0,
                i -> { calls.incrementAndGet(); return "r" + i; }, (i, r) -> i + 1);
        assertEquals("r2", last);
        assertEquals(3, calls.get());

        calls.set(0);
        // A limit of 0 still makes one call.
        RetryUtil.<Integer, String, RuntimeException>retryUntil(0, 0,
                i -> { calls.incrementAndGet(); return "r" + i; }, (i, r) -> i + 1);
        assertEquals(1, calls.get());
    }

    @Test
    public void smallHelpers() {
        // Characters alternate starting with the first string: ace and bd give abcde, and ab and
        // cd give acbd.
        assertEquals("abcde", StringInterleaver.interleave("ace", "bd"));
        assertEquals("acbd", StringInterleaver.interleave("ab", "cd"));
        // A second string longer than the first is rejected.
        assertThrows(IllegalArgumentException.class, () -> StringInterleaver.interleave("a", "bcd"));

        // combine ORs its arguments, so 1, 2 and 4 give 7; 0x35 yields 5 as the horizontal
        // gravity, and isFlagSet(0x21) returns the 0x20 bit, 32, not a boolean.
        assertEquals(7, BitFlags.combine(1, 2, 4));
        assertEquals(5, BitFlags.getHorizontalGravity(0x35));
        assertEquals(32, BitFlags.isFlagSet(0x21));

        // The formatter is static, so its zone is pinned to UTC to make epoch 0 format the same
        // everywhere.
        LogEntry.timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("1970-01-01T00:00:00+0000: hi\n", new LogEntry("hi", 0).toString());
    }
}
