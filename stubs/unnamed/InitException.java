// Stand-in for an SDK initializer's failure.
package unnamed;

public class InitException extends Exception {
    public InitException(String message) {
        super(message);
    }
}
