// Stand-in for Fast Android Networking's progress listener: two counts.
package unnamed;

public interface MessageCallback {
    void onMessage(long first, long second);
}
