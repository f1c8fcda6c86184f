// Stand-in for the service locator's InputManager service: records when it is started.
package unnamed;

public class InputManager extends Manager {
    public InputManager(NetworkManager network) {
    }
}
