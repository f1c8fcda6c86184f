// Stand-in for Play's Task under its own name: another name of AsyncResult.
package unnamed;

public abstract class Task<T> extends AsyncResult<T> {
}
