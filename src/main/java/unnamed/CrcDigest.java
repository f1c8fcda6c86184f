package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class CrcDigest extends MessageDigest {
    public CRC32 crc;

    public CrcDigest() {
        // Registers the algorithm name "CRC" with MessageDigest.
        super("CRC");
        this.crc = new CRC32();
    }

    public final int digestInt() {
        // Reads the four digest bytes as a big-endian int, so checksums of 2^31 or more come out
        // negative.
        return ByteBuffer.wrap(engineDigest())
                .getInt();
    }

    @Override
    public final byte[] engineDigest() {
        // The CRC32 value fits in the low 32 bits of the long and is emitted big-endian; e.g.
        // 0x12345678 gives {0x12, 0x34, 0x56, 0x78}. The checksum then starts over, as a digest
        // resets.
        final long value = crc.getValue();
        crc.reset();
        return new byte[]{
                (byte) ((value & 0xFF_00_00_00L) >> 24),
                (byte) ((value & 0x00_FF_00_00L) >> 16),
                (byte) ((value & 0x00_00_FF_00L) >> 8),
                (byte) ((value & 0x00_00_00_FFL) >> 0)
        };
    }

    @Override
    public final void engineReset() {
        crc.reset();
    }

    @Override
    public final void engineUpdate(byte input) {
        crc.update(input);
    }

    @Override
    public final void engineUpdate(byte[] input, int offset, int len) {
        crc.update(input, offset, len);
    }
}
