// Stand-in for the service locator's AudioManager service: records when it is started.
package unnamed;

public class AudioManager extends Manager {
    public AudioManager() {
    }
}
