// Stand-in name for the engine scroll pane (alias of ScrollPane).
package unnamed;

public class k70 extends ScrollPane {
    public k70(Actor widget) { super(widget); }
}
