// Stand-in name for the engine input event (alias of InputEvent).
package unnamed;

public class TouchEvent extends InputEvent {
}
