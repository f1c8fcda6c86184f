// Stand-in bridge into Gson's package: hands package-private Gson members to the callers' shims in package unnamed.
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson ships no such class; each method forwards to a package-private Gson member.
 */
public final class GsonAccess {
    public static TypeAdapter<?> getTypeAdapter(JsonAdapterAnnotationTypeAdapterFactory factory, ConstructorConstructor cc,
                                                Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        return factory.getTypeAdapter(cc, gson, type, annotation);
    }

    public static <T> TypeAdapter<T> runtimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        return new TypeAdapterRuntimeTypeWrapper<T>(gson, delegate, type);
    }
}
