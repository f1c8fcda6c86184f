/*
 * Fans a result out to a set of callbacks on a provider-role task worker. Adding, removing and
 * iterating listeners all happen inside tasks handed to submit rather than on the caller's thread,
 * so the set is only touched from work the worker runs.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ListenerBroadcaster<T> extends TaskWorker {

    public Set<ResultCallback<T>> listeners = null;

    public ListenerBroadcaster(String name) {
        super(name, WorkerConfig.forRole(WorkerConfig.Role.PROVIDER));
        listeners = new HashSet();
    }

    public void notifyListeners(final T result) {
        // The outer task snapshots nothing: a listener added after this task iterates misses this
        // result.
        submit(new SafeRunnable() {
            @Override
            public final void doRun() {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    final ResultCallback<T> listener = (ResultCallback<T>) it.next();
                    // Each listener gets its own task, so callbacks run separately from the loop
                    // over the set.
                    submit(new SafeRunnable() {
                        @Override
                        public final void doRun() {
                            listener.onResult(result);
                        }
                    });
                }
            }
        });
    }

    public void addListener(final ResultCallback<T> listener) {
        // A null listener is dropped here and never reaches the set.
        if(listener == null){
            return;
        }
        submit(new SafeRunnable() {
            @Override
            public final void doRun() {
                listeners.add(listener);
            }
        });
    }

    public void removeListener(final ResultCallback<T> listener) {
        submit(new SafeRunnable() {
            @Override
            public final void doRun() {
                listeners.remove(listener);
            }
        });
    }

    public void onReset(){

    }
}
