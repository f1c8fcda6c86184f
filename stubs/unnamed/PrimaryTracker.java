// Stand-in for the OM SDK's view processor; processes nothing.
package unnamed;

public class PrimaryTracker implements AdTracker {
}
