/*
 * Single-method callback that receives an asynchronous result wrapped in AsyncResult.
 */
package unnamed;

public interface Callback2<T> {

    void onResult(AsyncResult<T> result);

}
