// Stand-in for the transport API's Event: an event code, a payload and a priority.
package unnamed;

public abstract class PrioritizedEventBase<T> {
    public abstract Integer code();

    public abstract T payload();

    public abstract Priority priority();
}
