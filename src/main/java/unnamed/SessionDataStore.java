/*
 * Each public method other than accept and produce builds a task around this store and its
 * arguments and submits it to the dispatcher, so the work is done by that task. accept and produce
 * simply set and return the held JSON object.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Holds a JSON object and queues tasks that work on it.
 */
public class SessionDataStore implements JsonTask.JsonSource {
	public final EventDispatcher dispatcher;

	public JSONObject data;

	public SessionDataStore(EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void clear() {
		dispatcher.submit(new AsyncComputeTask(this));
	}

	@Override
	public void accept(JSONObject json) {
		data = json;
	}

	@Override
	public JSONObject produce() {
		return data;
	}

	public void addEvent(JSONObject data, HashSet<String> subtypes, long version) {
		dispatcher.submit(new AddEventTask(this, subtypes, data, version));
	}

	public void updateEvent(JSONObject data, HashSet<String> subtypes, long version) {
		dispatcher.submit(new ListenerTask(this, subtypes, data, version));
	}
}
