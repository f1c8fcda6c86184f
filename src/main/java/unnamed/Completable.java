/*
 * Declares one action, perform, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Completable {
    void perform();
}
