// Stand-in name for the engine scaling modes (alias of Scaling).
package unnamed;

public class r90 extends Scaling {
}
