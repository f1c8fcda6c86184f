// Stand-in name for the engine scene action (alias of SequenceAction).
package unnamed;

public abstract class y60 extends SequenceAction {
}
