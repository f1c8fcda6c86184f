// Stand-in base of the service locator's managers: initialize() records the order in which the services start.
package unnamed;

public class Manager {
    public static int started;
    public int startOrder;

    public void initialize() {
        startOrder = ++started;
    }
}
