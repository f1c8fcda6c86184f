// Stand-in name for the engine group/table (alias of Group).
package unnamed;

public class ActorGroup extends Group {
    public ActorGroup() {}
    public ActorGroup(UiSkin skin) { super(skin); }
}
