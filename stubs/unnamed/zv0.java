// Stand-in for Dagger's Preconditions under the transport runtime's R8 name.
package unnamed;

public class zv0 extends Preconditions {
}
