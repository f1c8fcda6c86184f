/*
 * Runs a JsonTask whose background step ignores its parameters, passes null to the inherited
 * jsonSource and returns null.
 */
package unnamed;

public class AsyncComputeTask extends JsonTask {
    public AsyncComputeTask(JsonTask.JsonSource source) {
        super(source);
    }

    public String computeInBackground(Object... params) {
        jsonSource.accept(null);
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return computeInBackground(params);
    }
}
