/*
 * Contract for objects exposing a name and a raw byte payload.
 */
package unnamed;

public interface NamedExtras {
    String getName();
    byte[] getExtras();
}
