package unnamed;

import javax.annotation.Nullable;

/**
 * A segment of a buffer. Segments are linked into circular lists and hold up to 8192 bytes each.
 */
public final class Segment {
  /** The next segment in the circular list. */
  public Segment next;

  /** The previous segment in the circular list. */
  public Segment prev;

  public final byte[] data;

  /** The offset of the first byte to read. */
  public int pos;

  /** The first byte available to write. */
  public int limit;

  /** This segment shares its data with other segments. */
  public boolean shared;

  /** This segment owns its data and may write to it. */
  public boolean owner;

  public Segment() {
    data = new byte[8192];
    owner = true;
    shared = false;
  }

  public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }

  /**
   * Removes this segment from its list and returns its successor, or null if the list is now empty.
   */
  public @Nullable Segment pop() {
    // next equals this only for a single-segment list. Popping that segment empties the list and
    // returns null.
    Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /** Inserts the specified segment after this segment in the list and returns it. */
  public Segment push(Segment segment) {
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }

  /**
   * Splits off the first {@code byteCount} bytes of this segment into a new segment placed before
   * it, and returns that new segment.
   */
  public Segment split(int byteCount) {
    // byteCount must lie in 1..limit-pos. For example, pos 100 and limit 600 allow 1 to 500.
    if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();
    Segment prefix;

    // Large prefixes share this segment's data; small ones are copied into a pooled segment.
    if (byteCount >= 1024) {
      prefix = sharedCopy();
    } else {
      prefix = SegmentPool.take();
      System.arraycopy(data, pos, prefix.data, 0, byteCount);
    }

    // For a shared copy, prefix.pos equals this segment's pos, so the limit is measured from it.
    prefix.limit = prefix.pos + byteCount;
    pos += byteCount;
    // Inserting after prev places the prefix directly before this segment, which keeps the bytes
    // in order.
    prev.push(prefix);
    return prefix;
  }

  /**
   * Returns a new segment that shares the data of this segment.
   */
  public Segment sharedCopy() {
    // Marking this segment shared makes writeTo refuse to shift its bytes, since the copy still
    // reads them.
    shared = true;
    return new Segment(data, pos, limit, true, /* owner = */ false);
  }

  /**
   * Moves {@code byteCount} bytes from this segment to {@code sink}.
   */
  public void writeTo(Segment sink, int byteCount) {
    if (!sink.owner) throw new IllegalArgumentException();
    if (sink.limit + byteCount > 8192) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) throw new IllegalArgumentException();
      // The unread bytes must still fit after moving to index 0. For example, pos 3000, limit 8000
      // and byteCount 3000 shift the data to 0..5000, then the write ends at 8000.
      if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }

  /**
   * Moves this segment's data into the previous segment when it fits there, then removes this
   * segment from the list and recycles it.
   */
  public void compact() {
    if (prev == this) throw new IllegalStateException();
    if (!prev.owner) return; // Cannot compact: prev isn't writable.
    int byteCount = limit - pos;
    // A shared prev cannot reclaim its read gap, because shifting would overwrite bytes other
    // segments read. For example, an unshared prev with pos 1000 and limit 7000 has 2192 bytes
    // free.
    int availableByteCount = 8192 - prev.limit + (prev.shared ? 0 : prev.pos);
    if (byteCount > availableByteCount) return; // Cannot compact: not enough writable space.
    writeTo(prev, byteCount);
    pop();
    SegmentPool.recycle(this);
  }
}
