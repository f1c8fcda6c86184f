// Stand-in for the service locator's SessionManager service: records when it is started.
package unnamed;

public class SessionManager extends Manager {
    public SessionManager(NetworkManager network) {
    }
}
