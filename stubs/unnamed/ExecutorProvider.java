// Stand-in for Fast Android Networking's executor supplier: disk, network and main executors; its callback executor is the main one.
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    PoolExecutor getDiskExecutor();

    Executor getMainExecutor();

    PoolExecutor getNetworkExecutor();

    default Executor getExecutor() {
        return getMainExecutor();
    }
}
