// Stand-in for the engine's drawable: something with a minimum size that can be drawn into a box (draws nothing).
package unnamed;

public interface Paintable {
    default void draw(DrawBatch batch, float x, float y, float width, float height) {}

    float getMinWidth();

    float getMinHeight();
}
