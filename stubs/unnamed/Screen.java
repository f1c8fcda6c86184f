// Stand-in for the engine's Screen: the game's screens get show/render/resize/pause calls; hide and dispose hand on to b()/c().
package unnamed;

public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    void pause();

    default void resume() {}

    default void hide() { b(); }

    default void dispose() { c(); }

    default void b() {}

    default void c() {}
}
