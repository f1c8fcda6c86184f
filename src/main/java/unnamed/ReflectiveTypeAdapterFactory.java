/*
 * Builds Gson adapters that read and write an object's fields through reflection. create gets an
 * instance factory from the constructor source and a name-to-BoundField map from getBoundFields.
 * getBoundFields walks the class and its superclasses, filters fields through the Excluder,
 * resolves generic field types and expands each field into its serialized name and alternates.
 * createBoundField pairs each field with an adapter. ReflectiveObjectAdapter uses the map: on read
 * it constructs an instance and fills fields by JSON name, and on write it emits the written
 * fields in map order.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;
    public final FieldNamingStrategy fieldNamingPolicy;
    public final Excluder excluder;
    public final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    /**
     * A field is used in one direction only when neither its type's class nor the field itself is
     * excluded for that direction; serialize true checks writing and false checks reading.
     */
    public static boolean isIncludedField(final Field f, final boolean serialize, final Excluder excluder) {
        return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        final Class<? super T> raw = type.getRawType();
        // Primitive classes such as int are not assignable to Object, so they get null, which
        // tells Gson this factory does not handle the type.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }
        // The constructor and bound fields are computed once here, and the returned adapter reuses
        // them for every read and write.
        final ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new ReflectiveObjectAdapter<T>(constructor, this.getBoundFields(gson, type, raw));
    }

    @SuppressWarnings("unchecked")
    public final BoundField createBoundField(final Gson gson, final Field field, final String name, final TypeToken<?> fieldType, final boolean serialize, final boolean deserialize) {
        // Remembered so that read can skip assigning null to a primitive field.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        final JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> typeAdapter;

        // An @JsonAdapter annotation takes precedence; if the annotation factory yields null, the
        // adapter gson has for the field type is used instead.
        if (annotation != null) {
            typeAdapter = jsonAdapterFactory.getTypeAdapter(constructorConstructor, gson, fieldType, annotation);
        } else typeAdapter = null;
        // Recorded before the fallback, so write knows whether the adapter came from the
        // annotation.
        final boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null) {
            typeAdapter = gson.getAdapter(fieldType);
        }

        final TypeAdapter<Object> mapped = (TypeAdapter<Object>) typeAdapter;

        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"}) // the type adapter and field type always agree
            @Override
            public void write(final JsonWriter writer, final Object value) throws IOException, IllegalAccessException {
                final Object fieldValue = field.get(value);
                // Annotated adapters are used as they are; any other adapter is wrapped with gson
                // and the field's declared type, and a new wrapper is built on each write.
                final TypeAdapter typeAdapter = (jsonAdapterPresent ? mapped : new TypeAdapterRuntimeTypeWrapper(gson, mapped, fieldType.getType()));
                typeAdapter.write(writer, fieldValue);
            }

            @Override
            public void read(final JsonReader reader, final Object value) throws IOException, IllegalAccessException {
                // A null result leaves a primitive field untouched: JSON null for an int field
                // keeps the current value, while a reference field is set to null.
                final Object fieldValue = mapped.read(reader);
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean isWritten(final Object value) throws IOException, IllegalAccessException {
                // Skips fields that are not serialized, and also a field whose value is the very
                // object being written, so a direct self-reference does not recurse.
                return serialized && field.get(value) != value;
            }
        };
    }

    public boolean includeField(final Field f, final boolean serialize) {
        return isIncludedField(f, serialize, excluder);
    }

    public final Map<String, BoundField> getBoundFields(final Gson context, TypeToken<?> type, Class<?> raw) {
        final Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // Interfaces have no instance fields to bind, so they get an empty map.
        if (raw.isInterface()) {
            return result;
        }

        // Taken from the starting type for the error message, because type is reassigned while
        // climbing the superclasses.
        final Type declaredType = type.getType();
        // Climbs up to Object but does not include it; subclass fields are inserted first, so they
        // are written first.
        while (raw != Object.class) {
            final Field[] fields = raw.getDeclaredFields();
            for (final Field field : fields) {
                boolean serialize = this.includeField(field, true);
                final boolean deserialize = this.includeField(field, false);
                // A field excluded in both directions is never bound and never made accessible.
                if (!serialize && !deserialize) {
                    continue;
                }
                // Lets private fields be read and set; without this, field.get and field.set would
                // throw IllegalAccessException.
                field.setAccessible(true);
                // Resolves type variables against the declared type: for class Box<T> { T item; }
                // seen as Box<String>, item resolves to String.
                final Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                final List<String> fieldNames = this.getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    final String name = fieldNames.get(i);
                    // only the primary name is used for serialization
                    if (i != 0) {
                        serialize = false;
                    }
                    // Each name gets its own BoundField over the same field, and every one of them
                    // reads when deserialize is true.
                    final BoundField boundField = this.createBoundField(context, field, name, TypeToken.get(fieldType), serialize, deserialize);
                    final BoundField replaced = result.put(name, boundField);
                    // Keeps the first entry that any of this field's names displaced, whether it
                    // came from an earlier field, a superclass field or another name of the same
                    // field.
                    if (previous == null) {
                        previous = replaced;
                    }
                }
                // Any such clash is fatal: a subclass and its superclass each declaring a field
                // that maps to id end here with "declares multiple JSON fields named id".
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves to the superclass, with its generic type resolved against the current one so
            // that inherited type variables stay bound.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    public final List<String> getFieldNames(final Field f) {
        final SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            final String name = this.fieldNamingPolicy.translateName(f);
            return Collections.singletonList(name);
        }
        final String serializedName = annotation.value();
        final String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }
        final List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        Collections.addAll(fieldNames, alternates);
        return fieldNames;
    }

    /**
     * Binds one JSON name to one field; serialized and deserialized say which directions use it.
     */
    public abstract static class BoundField {
        public final String name;
        public final boolean serialized;
        public final boolean deserialized;

        public BoundField(final String name, final boolean serialized, final boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        public abstract boolean isWritten(Object object) throws IOException, IllegalAccessException;

        public abstract void read(JsonReader reader, Object object) throws IOException, IllegalAccessException;

        public abstract void write(JsonWriter writer, Object object) throws IOException, IllegalAccessException;
    }

    /**
     * The adapter returned by create, holding the instance factory and the field map built for one
     * type.
     */
    public static final class ReflectiveObjectAdapter<T> extends TypeAdapter<T> {
        public final ObjectConstructor<T> constructor;
        public final Map<String, BoundField> boundFields;

        public ReflectiveObjectAdapter(final ObjectConstructor<T> constructor, final Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(final JsonReader reader) throws IOException {
            // A JSON null becomes a null object, and no instance is constructed.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            final T instance = this.constructor.construct();
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    final String name = reader.nextName();
                    final BoundField field = this.boundFields.get(name);
                    // Names with no bound field, or bound only for writing, are skipped along with
                    // their value, so unknown keys are ignored.
                    if (field == null || !field.deserialized) {
                        reader.skipValue();
                    } else {
                        field.read(reader, instance);
                    }
                }
            } catch (final IllegalStateException e) {
                // Reader state errors, such as meeting a value that is not an object, surface as
                // JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (final IllegalAccessException e) {
                // Access errors are not expected once setAccessible has run, so they become an
                // AssertionError.
                throw new AssertionError(e);
            }
            reader.endObject();
            return instance;
        }

        @Override
        public void write(final JsonWriter writer, final T value) throws IOException {
            // A null value writes JSON null rather than an empty object.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            try {
                // Alternate names are bound with serialize false, so each field is written at most
                // once, under its primary name.
                for (final BoundField boundField : this.boundFields.values()) {
                    if (boundField.isWritten(value)) {
                        writer.name(boundField.name);
                        boundField.write(writer, value);
                    }
                }
            } catch (final IllegalAccessException e) {
                throw new AssertionError(e);
            }
            writer.endObject();
        }
    }
}
