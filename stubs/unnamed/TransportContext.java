// Stand-in for the transport runtime's TransportContext (the backend and extras a batch of events is for); holds nothing.
package unnamed;

public class TransportContext {
}
