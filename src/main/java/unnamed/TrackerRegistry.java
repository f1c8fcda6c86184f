package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** Singleton holding the registered ad sessions and the ones that are currently active. */
public class TrackerRegistry {
  /**
   * Shared mutable lists with no locking, so callers must stay on one thread.
   */
  public static TrackerRegistry INSTANCE = new TrackerRegistry();
  public final ArrayList<AdSessionImpl> allItems;
  public final ArrayList<AdSessionImpl> activeItems;

  public TrackerRegistry() {
    allItems = new ArrayList<>();
    activeItems = new ArrayList<>();
  }

  public static TrackerRegistry getInstance() {
    return INSTANCE;
  }

  public void register(AdSessionImpl adSession) {
    allItems.add(adSession);
  }

  public Collection<AdSessionImpl> getAllItems() {
    return Collections.unmodifiableCollection(allItems);
  }

  /** Marks a session as active; the hub is started when it is the first active one. */
  public void activate(AdSessionImpl adSession) {
    // Checked before adding, so the hub starts only on the transition from zero to one active
    // session.
    boolean hasActiveSession = hasActive();
    activeItems.add(adSession);
    if (!hasActiveSession) {
      TrackerHub.getInstance().start();
    }
  }

  public Collection<AdSessionImpl> getActiveItems() {
    return Collections.unmodifiableCollection(activeItems);
  }

  /** Removes a session from both lists; the hub is stopped once no active session remains. */
  public void unregister(AdSessionImpl adSession) {
    // Checked before removing, so the hub stops only when the last active session leaves.
    boolean hadActiveSession = hasActive();
    allItems.remove(adSession);
    // Removing a session that was never active leaves the active list unchanged.
    activeItems.remove(adSession);
    if (hadActiveSession && !hasActive()) {
      TrackerHub.getInstance().stop();
    }
  }

  public boolean hasActive() {
    return activeItems.size() > 0;
  }
}
