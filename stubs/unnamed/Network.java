// Stand-in for the network client that ResultFactory hands on; holds nothing.
package unnamed;

public class Network {
}
