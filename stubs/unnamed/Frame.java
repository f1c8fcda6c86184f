// Stand-in for the transport context that a work scheduler is given (also the name of Flurry's frame type); holds nothing.
package unnamed;

public interface Frame {
}
