// Stand-in for the engine's focus listener: hears keyboard and scroll focus changes; cancelling the event vetoes the change.
package unnamed;

public class FocusHandler extends InputListener {
    public static class FocusEvent extends UiEvent {
        public boolean focused, keyboard;
    }

    @Override
    public boolean handle(InputEvent event) {
        if (!(event instanceof FocusEvent)) return false;
        FocusEvent focusEvent = (FocusEvent) event;
        if (focusEvent.keyboard) onKeyboardFocusChanged(focusEvent, event.getTarget(), focusEvent.focused);
        else onScrollFocusChanged(focusEvent, event.getTarget(), focusEvent.focused);
        return false;
    }

    public void onKeyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {}
    public void onScrollFocusChanged(FocusEvent event, Actor actor, boolean focused) {}
}
