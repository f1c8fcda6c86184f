// Stand-in for Flurry's serial worker under its other name: TaskWorker.
package unnamed;

public class BackgroundProcessor extends TaskWorker {
    public BackgroundProcessor(String name, Task2 parent) {
        super(name, parent);
    }
}
