package unnamed;

public final class RetryUtil {

  /**
   * Call worker function until return value doesn't cause a retry or until retryLimit is exceeded.
   * Returns the last result when retry limit is exceeded.
   *
   * @param retryLimit a limit to the number of times the inner work is executed
   * @param initialInput the initial input
   * @param worker the work to be retried
   * @param retryStrategy gives the next input from the last input and result, or null to stop
   * @return result of worker
   * @throws TException exception thrown by worker
   */
  public static <TInput, TResult, TException extends Throwable> TResult retryUntil(
      int retryLimit,
      TInput initialInput,
      Function<TInput, TResult, TException> worker,
      Combiner<TInput, TResult> retryStrategy)
      throws TException {

    // A limit below 1 still runs the worker once and never consults retryStrategy.
    if (retryLimit < 1) {
      return worker.apply(initialInput);
    }

    TInput currentInput = initialInput;
    TResult result;
    do {
      result = worker.apply(currentInput);
      currentInput = retryStrategy.nextInput(currentInput, result);
    } while (currentInput != null && --retryLimit >= 1);

    return result;
  }
}
