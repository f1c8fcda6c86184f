// Stand-in for the loading screen's progress bar: keeps position, size, colour, visibility and progress; draws nothing.
package unnamed;

public class LoadingBar {
    float x, y, width, height, progress;
    boolean visible;
    Color color;

    public void setPosition(float x, float y) { this.x = x; this.y = y; }

    public void setWidth(float width) { this.width = width; }

    public void setHeight(float height) { this.height = height; }

    public void setColor(Color color) { this.color = color; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setProgress(float progress) { this.progress = progress; }

    public void draw(Batch batch, ScreenViewport viewport) {}
}
