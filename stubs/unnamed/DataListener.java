// Stand-in for Fast Android Networking's analytics listener: bytes and time.
package unnamed;

public interface DataListener {
    void onDataReceived(long bytes, long timeMillis);
}
