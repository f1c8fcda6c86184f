// Shim for Gson's JsonAdapter factory: wraps Gson's own and makes its package-private getTypeAdapter callable from package unnamed.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.GsonAccess;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterAnnotationTypeAdapterFactory implements TypeAdapterFactory {
    public final com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory gsonFactory;

    public JsonAdapterAnnotationTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        gsonFactory = new com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return gsonFactory.create(gson, type);
    }

    public TypeAdapter<?> getTypeAdapter(ConstructorConstructor cc, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        return GsonAccess.getTypeAdapter(gsonFactory, cc, gson, type, annotation);
    }
}
