// Stand-in for the engine's Graphics: window size in pixels and the frame's delta time; draws nothing.
package unnamed;

public class EngineGraphics {
    public int width, height;
    public float deltaTime;

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public float getDeltaTime() { return deltaTime; }

    /** Desktop window size: kept as the window size; nothing else follows it. */
    public void setWindowedMode(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean supportsNewApi() { return false; }
}
