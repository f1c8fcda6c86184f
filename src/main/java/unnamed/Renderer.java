/*
 * Frame callbacks: one for rendered frames, one for skipped frames with a late flag.
 */
package unnamed;

public interface Renderer {

    void onFrame (Frame frame, int sizeInBytes);

    void onFrameSkipped (Frame frame, int sizeInBytes, boolean late);
}
