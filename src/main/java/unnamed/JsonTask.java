package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/** AsyncTask that reports its completion to an optional listener. */
public abstract class JsonTask extends AsyncTask {
  /**
   * Body source and sink that subclasses use for the request.
   */
  public final JsonSource jsonSource;
  public TaskListener listener;

  /** Supplies and accepts the JSON body of a task. */
  public interface JsonSource {
    JSONObject produce();

    void accept(JSONObject body);
  }

  public JsonTask(JsonSource jsonSource) {
    this.jsonSource = jsonSource;
  }

  public void setListener(TaskListener listener) {
    this.listener = listener;
  }

  /**
   * The response is not forwarded, since the listener only receives this task.
   */
  public void notifyListener(String response) {
    if (listener != null) {
      listener.onTaskFinished(this);
    }
  }

  /** Execute this task on Executor */
  public void executeOn(ThreadPoolExecutor executor) {
    executeOnExecutor(executor);
  }

  @Override
  public void onPostExecute(Object response) {
    // The background result must be a String, or this cast throws.
    notifyListener((String) response);
  }

  public interface TaskListener {
    void onTaskFinished(JsonTask task);
  }
}
