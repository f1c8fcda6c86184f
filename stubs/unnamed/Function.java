// Stand-in for the transport runtime's retry worker type: one step of work that may throw.
package unnamed;

public interface Function<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
