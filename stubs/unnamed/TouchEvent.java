// Stand-in name for the engine input event (alias of j60).
package unnamed;

public class TouchEvent extends j60 {
}
