/*
 * Tests a helper that forwards sample reads and appends to a track output, along with the builders
 * for EventRecord, PlayerState and Card2. The output is a recording fake, so the test can see
 * exactly which arguments reach it. The builder checks cover required fields, equality, whether
 * arrays are shared, type conversion, and copy independence.
 */
package unnamed;

import static org.junit.Assert.*;

import com.applovin.exoplayer2.e.x;
import com.applovin.exoplayer2.k.g;
import com.applovin.exoplayer2.l.y;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AdsTransportTest {

    @Test
    public void sampleDataIsWrittenAsPartZero() throws Exception {
        List<String> calls = new ArrayList<>();
        // The fake records each overload's arguments, and its read returns length minus one so the
        // test can tell that the helper passes the result back unchanged.
        x output = new x() {
            public int a(g input, int length, boolean allowEndOfInput, int part) {
                calls.add("read " + length + " " + allowEndOfInput + " " + part);
                return length - 1;
            }

            public void a(y data, int length, int part) {
                calls.add("append " + length + " " + part);
            }
        };
        // A read of 7 bytes comes back as the fake's 6, and both calls arrive with part 0; a null
        // input works here only because the fake ignores it.
        assertEquals(6, ExtractorHelper.readSampleData(output, null, 7, true));
        ExtractorHelper.appendSampleData(output, new y(), 3);
        assertEquals(List.of("read 7 true 0", "append 3 0"), calls);
    }

    @Test
    public void recordsAreBuiltOnlyWhenComplete() {
        EventRecord record = EventRecord.ofName("n").setStatus(1).setSource(() -> List.of())
                .setPayload(new byte[]{1}).setStartTime(2).setEndTime(3).setDuration(4).build();
        assertEquals("n", record.getName());
        assertEquals(4, record.getDuration());
        try {
            // A builder without a name refuses to build, and its IllegalStateException message
            // names the missing field.
            EventRecord.ofPayload(new byte[0]).setStatus(1).build();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("name"));
        }
        byte[] data = {1, 2};
        PlayerState state = PlayerState.builder().setItems(List.of()).setData(data).build();
        // Equality compares the bytes of data, so two separate arrays holding 1 and 2 give equal
        // states.
        assertEquals(state, PlayerState.builder().setItems(List.of()).setData(new byte[]{1, 2}).build());
        // getData returns the same array that was passed in, not a copy.
        assertSame(data, state.getData());

        Card2 card = Card2.builder().setKey("k").putInt("n", 42).putLong("t", 5L).setNullableInt(1)
                .setTimestamp(1).setExpiry(2).setState(new CardState()).build();
        // Values read back with the type they were stored as, while missing keys read as 0 for
        // ints and as an empty string for strings.
        assertEquals(42, card.getInt("n"));
        assertEquals(5L, card.getLong("t"));
        assertEquals(0, card.getInt("missing"));
        assertEquals("", card.getString("missing"));
        Card2 changed = card.toBuilder().putString("n", "7").build();
        // A string stored under "n" is read back as an int, so "7" gives 7.
        assertEquals(7, changed.getInt("n"));
        // The nullable int may be left out.
        Card2 bare = Card2.builder().setKey("k").setTimestamp(1).setExpiry(2).setState(new CardState()).build();
        assertNull(bare.getNullableInt());
        assertNull(bare.toBuilder().build().getNullableInt());
        // Changing the copy made through toBuilder leaves the original's value at 42.
        assertEquals(42, card.getInt("n"));
        try {
            // The map view cannot be modified.
            card.asMap().put("x", "y");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
