// Stand-in for the transport runtime's retry rule: the next input from the last input and result, or null to stop.
package unnamed;

public interface Combiner<TInput, TResult> {
    TInput nextInput(TInput input, TResult result);
}
