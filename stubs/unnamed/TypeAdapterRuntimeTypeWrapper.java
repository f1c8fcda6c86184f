// Shim for Gson's package-private runtime-type wrapper: delegates to Gson's own wrapper.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.GsonAccess;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> wrapper;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        wrapper = GsonAccess.runtimeTypeWrapper(gson, delegate, type);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return wrapper.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        wrapper.write(out, value);
    }
}
