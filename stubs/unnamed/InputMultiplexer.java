// Stand-in for the engine's InputMultiplexer: offers each event to its processors in order, stops at the first that handles it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * keyTyped, mouseMoved and scrolled are not forwarded here, so they return the interface default
 * false; the engine's multiplexer offers them to each processor too.
 */
public class InputMultiplexer implements InputProcessor {
    public final List<InputProcessor> processors = new ArrayList<>();

    public void addProcessor(InputProcessor p) { processors.add(p); }


    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.touchDown(x, y, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.touchUp(x, y, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.touchDragged(x, y, pointer)) return true;
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.keyDown(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.keyUp(keycode)) return true;
        return false;
    }
}
