// Stand-in for Play's Task result type; holds nothing.
package unnamed;

public abstract class AsyncResult<T> {
}
