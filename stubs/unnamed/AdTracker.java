// Stand-in for the OM SDK's node processor interface.
package unnamed;

public interface AdTracker {
}
