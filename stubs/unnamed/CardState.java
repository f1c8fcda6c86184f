// Stand-in for the transport runtime's EncodedPayload.
package unnamed;

public class CardState {
}
