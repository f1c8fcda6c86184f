/*
 * Builds an executor that runs tasks one at a time on a single thread, wrapped in an
 * ExceptionSafeExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Creates a serial executor. */
public abstract class ExecutorModule {

  public static Executor createSerialExecutor() {
    return new ExceptionSafeExecutor(Executors.newSingleThreadExecutor());
  }
}
