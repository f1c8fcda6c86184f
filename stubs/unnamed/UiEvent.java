// Stand-in name for the engine input event (alias of TouchEvent); every event the stand-in fires is one.
package unnamed;

public class UiEvent extends TouchEvent {
}
