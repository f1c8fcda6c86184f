// Stand-in for the service locator's ResourceManager service: records when it is started.
package unnamed;

public class ResourceManager extends Manager {
    public ResourceManager(Clock clock) {
    }
}
