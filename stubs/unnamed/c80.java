// Stand-in name for the engine click listener (alias of ClickListener).
package unnamed;

public class c80 extends ClickListener {
}
