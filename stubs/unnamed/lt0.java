// Stand-in for the transport API's Encoding.
package unnamed;

public class lt0 {
}
