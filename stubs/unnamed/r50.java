// Stand-in name for the engine's MathUtils (alias, see MathUtils).
package unnamed;

public class r50 extends MathUtils {}
