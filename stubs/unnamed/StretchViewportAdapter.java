// Stand-in for the engine's stretch viewport: a world size shown over the whole window, with its camera.
package unnamed;

public class StretchViewportAdapter {
    public final float worldWidth, worldHeight;
    public final OrthographicCamera camera;
    public int screenWidth, screenHeight;

    public StretchViewportAdapter(Scaling scaling, float worldWidth, float worldHeight, OrthographicCamera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
        camera.setToOrtho(false, worldWidth, worldHeight);
    }

    /**
     * This only stores the size, while the engine's viewport also sets and updates the camera.
     */
    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
