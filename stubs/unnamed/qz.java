// Stand-in for the engine's Screen and InputProcessor under obfuscated names: each readable method hands on to its short name.
package unnamed;

public interface qz extends Screen, InputProcessor {
    void a(float delta);

    void e(int width, int height);

    @Override
    default void render(float delta) { a(delta); }

    @Override
    default void resize(int width, int height) { e(width, height); }

    @Override
    default boolean touchDown(int x, int y, int pointer, int button) { return k(x, y, pointer, button); }

    @Override
    default boolean touchUp(int x, int y, int pointer, int button) { return n(x, y, pointer, button); }

    @Override
    default boolean touchDragged(int x, int y, int pointer) { return t(x, y, pointer); }

    @Override
    default boolean keyDown(int keycode) { return z(keycode); }

    @Override
    default boolean keyUp(int keycode) { return A(keycode); }

    @Override
    default boolean keyTyped(char character) { return F(character); }

    @Override
    default boolean mouseMoved(int x, int y) { return l(x, y); }

    @Override
    default boolean scrolled(int amount) { return u(amount); }

    default boolean k(int x, int y, int pointer, int button) { return false; }

    default boolean n(int x, int y, int pointer, int button) { return false; }

    default boolean t(int x, int y, int pointer) { return false; }

    default boolean z(int keycode) { return false; }

    default boolean A(int keycode) { return false; }

    default boolean F(char character) { return false; }

    default boolean l(int x, int y) { return false; }

    default boolean u(int amount) { return false; }
}
