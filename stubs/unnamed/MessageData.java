// Stand-in for Fast Android Networking's progress message: another name of LongPair.
package unnamed;

public class MessageData extends LongPair {
    public MessageData(long first, long second) {
        super(first, second);
    }
}
