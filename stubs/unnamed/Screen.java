// Stand-in for the engine's Screen: the game's screens get show/render/resize/pause/resume/hide/dispose calls.
package unnamed;

public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    void pause();

    default void resume() {}

    default void hide() {}

    default void dispose() {}
}
