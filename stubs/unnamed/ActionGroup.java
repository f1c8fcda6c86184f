// Stand-in for the tween engine's Timeline under its second name.
package unnamed;

public class ActionGroup extends ActionSequence {
}
