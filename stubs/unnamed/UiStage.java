// Stand-in name for the engine stage (alias of l60).
package unnamed;

public class UiStage extends l60 {
    public UiStage(StretchViewportAdapter viewport) { super(viewport); }
}
