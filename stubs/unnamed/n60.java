// Stand-in name for the engine action factories (alias of ActionUtils).
package unnamed;

public class n60 extends ActionUtils {
}
