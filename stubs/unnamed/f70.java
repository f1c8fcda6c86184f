// Stand-in name for the engine image button (alias of ToggleButton).
package unnamed;

public class f70 extends ToggleButton {
    public f70(Paintable up, Paintable down, Paintable checked) { super(up, down, checked); }
}
