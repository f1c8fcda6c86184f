// Stand-in for the engine's InputProcessor: touch, key, mouse and scroll callbacks, all unhandled by default.
package unnamed;

public interface InputProcessor {
    default boolean touchDown(int x, int y, int pointer, int button) { return false; }

    default boolean touchUp(int x, int y, int pointer, int button) { return false; }

    default boolean touchDragged(int x, int y, int pointer) { return false; }

    default boolean keyDown(int keycode) { return false; }

    default boolean keyUp(int keycode) { return false; }

    default boolean keyTyped(char character) { return false; }

    default boolean mouseMoved(int x, int y) { return false; }

    default boolean scrolled(int amount) { return false; }
}
