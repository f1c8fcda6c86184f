// Stand-in for the service locator's Timer service: records when it is started.
package unnamed;

public class Timer extends Manager {
    public Timer() {
    }
}
