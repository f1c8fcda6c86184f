/*
 * Generic hook that turns a reflected Type into a value of type T.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver<T> {
  T resolve(Type type);
}
