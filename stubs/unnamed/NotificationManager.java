// Stand-in for the service locator's NotificationManager service: records when it is started.
package unnamed;

public class NotificationManager extends Manager {
    public NotificationManager() {
    }
}
