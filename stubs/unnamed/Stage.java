// Stand-in name for the engine group/table (alias of ActorGroup).
package unnamed;

public class Stage extends ActorGroup {
    public Stage() {}
    public Stage(UiSkin skin) { super(skin); }
}
