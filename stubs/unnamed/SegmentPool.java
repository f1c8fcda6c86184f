// Stand-in for okio's segment pool: keeps up to 8 spare owned segments and hands them out again.
package unnamed;

import java.util.ArrayDeque;

public final class SegmentPool {
    public static final ArrayDeque<Segment> spare = new ArrayDeque<Segment>();

    public static synchronized Segment take() {
        Segment segment = spare.poll();
        return segment != null ? segment : new Segment();
    }

    public static synchronized void recycle(Segment segment) {
        // Linked segments are accepted here, while okio's recycle rejects them.
        if (segment.shared || spare.size() >= 8) {
            return;
        }
        segment.next = segment.prev = null;
        segment.pos = segment.limit = 0;
        spare.push(segment);
    }
}
