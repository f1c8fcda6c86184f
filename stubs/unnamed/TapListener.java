// Stand-in name for the engine click listener (alias of ClickListener).
package unnamed;

public class TapListener extends ClickListener {
}
