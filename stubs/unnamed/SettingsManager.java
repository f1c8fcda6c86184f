// Stand-in for the service locator's SettingsManager service: records when it is started.
package unnamed;

public class SettingsManager extends Manager {
    public SettingsManager(NetworkManager network) {
    }
}
