// Stand-in for the service locator's Logger service: records when it is started.
package unnamed;

public class Logger extends Manager {
    public Logger(NetworkManager network) {
    }
}
