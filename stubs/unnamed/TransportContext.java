// Stand-in for the transport runtime's obfuscated encoding value; holds nothing.
package unnamed;

public class TransportContext {
}
