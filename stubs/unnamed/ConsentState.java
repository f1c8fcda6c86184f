// Stand-in for Flurry's consent value that ConsentProvider broadcasts; holds nothing.
package unnamed;

public class ConsentState {
}
