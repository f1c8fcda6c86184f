// Stand-in for the store that ResultFactory hands on; holds nothing.
package unnamed;

public class Store {
}
