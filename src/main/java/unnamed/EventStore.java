/*
 * Saves and loads lists of stored events keyed by an EventDescriptor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface EventStore {

    /**
     * No-op store: save discards its input and load always returns an empty list.
     */
    public static final EventStore EMPTY = new EventStore() {

        @Override
        public void save(EventDescriptor desc, List<StoredEvent> events) {
            // Nothing
        }

        @Override
        public List<StoredEvent> load(EventDescriptor desc) {
            return Collections.emptyList();
        }
    };

    void save(EventDescriptor desc, List<StoredEvent> events);

    List<StoredEvent> load(EventDescriptor desc);
}
