// Stand-in for a lock that runs critical sections one at a time (transport runtime guard) and the locator's scheduler service.
package unnamed;

public class Scheduler extends Manager {
    public Scheduler() {
    }

    public Scheduler(NetworkManager network) {
    }

    public synchronized Object runGuarded(ExecutionGuard.Supplier section) {
        return section.get();
    }
}
