// Stand-in for the engine's JSON reader: turns a JSON array into a list of the given element class (through Gson).
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Json {
    @SuppressWarnings("unchecked")
    public <T> T fromJson(Class<T> type, Class<?> elementType, String json) {
        return (T) new Gson().fromJson(json, TypeToken.getParameterized(type, elementType).getType());
    }
}
