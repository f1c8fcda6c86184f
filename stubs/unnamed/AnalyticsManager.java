// Stand-in for the service locator's AnalyticsManager service: records when it is started.
package unnamed;

public class AnalyticsManager extends Manager {
    public AnalyticsManager(SettingsManager settings, ResourceManager resources) {
    }
}
