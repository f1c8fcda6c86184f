// Stand-in name for the engine stage (alias of Event).
package unnamed;

public class l60 extends Event {
    public l60(StretchViewportAdapter viewport) { super(viewport); }
}
