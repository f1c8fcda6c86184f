// Stand-in for the service locator's NetworkManager service: records when it is started.
package unnamed;

public class NetworkManager extends Manager {
    public NetworkManager(Clock clock) {
    }
}
