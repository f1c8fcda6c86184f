// Stand-in for Flurry's frame drop rule: says whether a frame is kept or dropped.
package unnamed;

public interface DropRule {
    enum Result { ACCEPT, REJECT }

    Result ACCEPT = Result.ACCEPT;
    Result REJECT = Result.REJECT;

    Result evaluate(Frame frame);

    void reset();
}
