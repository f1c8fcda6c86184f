// Stand-in for the service locator's Clock service: records when it is started.
package unnamed;

public class Clock extends Manager {
    public Clock() {
    }
}
