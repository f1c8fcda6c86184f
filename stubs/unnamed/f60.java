// Stand-in name for the engine actor (alias of UiElement).
package unnamed;

public class f60 extends UiElement {
}
