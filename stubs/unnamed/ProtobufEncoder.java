// Stand-in for the Firebase proto encoder: writes the @Protobuf-tagged getters of an object as protobuf (strings, numbers, lists, nested objects; null values and empty strings left out).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class ProtobufEncoder {
    public static byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TreeMap<Integer, Method> getters = new TreeMap<>();
        for (Method getter : message.getClass().getMethods()) {
            if (getter.getAnnotation(Protobuf.class) != null) {
                getters.put(getter.getAnnotation(Protobuf.class).tag(), getter);
            }
        }
        try {
            for (Map.Entry<Integer, Method> field : getters.entrySet()) {
                Object value = field.getValue().invoke(message);
                for (Object item : value instanceof Iterable ? (Iterable<?>) value : Collections.singleton(value)) {
                    write(out, field.getKey(), item);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static void write(ByteArrayOutputStream out, int tag, Object value) {
        if (value instanceof Number) {
            varint(out, tag << 3);
            // Every Number is written as a varint of its long value, so a float or double loses
            // its fraction, unlike the Firebase encoder, which writes these as fixed-width fields.
            varint(out, ((Number) value).longValue());
            return;
        }
        byte[] bytes = value == null ? new byte[0]
                : value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : encode(value);
        if (value != null && (bytes.length > 0 || !(value instanceof String))) {
            varint(out, tag << 3 | 2);
            varint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }

    static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
