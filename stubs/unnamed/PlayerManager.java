// Stand-in for the service locator's PlayerManager service: records when it is started.
package unnamed;

public class PlayerManager extends Manager {
    public PlayerManager() {
    }
}
