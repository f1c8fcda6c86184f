// Stand-in name for the engine stage (alias of Event).
package unnamed;

public class UiStage extends Event {
    public UiStage(StretchViewportAdapter viewport) { super(viewport); }
}
