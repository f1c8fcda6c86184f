// Stand-in for the OM SDK's ad session type: the public face that AdSessionImpl fills in.
package unnamed;

public abstract class AdSession {
}
