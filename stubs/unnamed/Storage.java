// Stand-in for the service locator's Storage service: records when it is started.
package unnamed;

public class Storage extends Manager {
    public Storage(ResourceManager resources, NetworkManager network) {
    }
}
