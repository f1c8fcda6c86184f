// Stand-in for the engine's change listener: hears change events fired by widgets (a button that toggles).
package unnamed;

public class ChangeHandler extends InputListener {
    public static class ChangeEvent extends UiEvent {
    }

    @Override
    public boolean handle(InputEvent event) {
        if (!(event instanceof ChangeEvent)) return false;
        onChanged((ChangeEvent) event, event.getTarget());
        return false;
    }

    public void onChanged(ChangeEvent event, Actor actor) {}
}
