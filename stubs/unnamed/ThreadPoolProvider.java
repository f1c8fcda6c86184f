// Stand-in for Fast Android Networking's core: one shared set of executors.
package unnamed;

public final class ThreadPoolProvider {
    public static ThreadPoolProvider instance;
    public final ExecutorProvider pools = new AppExecutors();

    public static synchronized ThreadPoolProvider get() {
        if (instance == null) {
            instance = new ThreadPoolProvider();
        }
        return instance;
    }

    public ExecutorProvider getPools() {
        return pools;
    }
}
