/*
 * Builds three executors once in the constructor and returns them from the getters: a disk pool
 * sized from the core count, a two-thread network pool and a main-thread executor. Both pools
 * share one thread factory set to background priority.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.Executor;

public class AppExecutors implements ExecutorProvider {

  /**
   * For example, 4 cores give 4 * 2 + 1 = 9 disk threads.
   */
  public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2 + 1;


  public final PoolExecutor diskExecutor;

  public final PoolExecutor networkExecutor;

  public final Executor mainExecutor;

  public AppExecutors() {
    PoolThreadFactory backgroundThreadFactory = new PoolThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);

    diskExecutor = new PoolExecutor(THREAD_COUNT, backgroundThreadFactory);
    networkExecutor = new PoolExecutor(2, backgroundThreadFactory);
    mainExecutor = new MainThreadExecutor();
  }

  @Override
  public PoolExecutor getDiskExecutor() {
    return diskExecutor;
  }

  @Override
  public Executor getMainExecutor() {
    return mainExecutor;
  }

  @Override
  public PoolExecutor getNetworkExecutor() {
    return networkExecutor;
  }
}
