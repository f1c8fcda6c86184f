// Stand-in for the engine's Game: the application listener that holds the current screen and hands render/resize/pause to it.
package unnamed;

public abstract class BaseGame {
    protected Screen screen;

    public abstract void create();

    public void render() {
        if (screen != null) screen.render(Engine.graphics.getDeltaTime());
    }

    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    public void resume() {
        if (screen != null) screen.resume();
    }

    public void dispose() {
        if (screen != null) screen.hide();
    }

    /** Hides the old screen, then shows and resizes the new one; also when it is the same screen. */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(Engine.graphics.getWidth(), Engine.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
