package unnamed;

/**
 * The dialog base under the name most dialogs extend: a {@link BaseScreen} whose show steps return
 * this type, for the dialogs that override them as Screen2.
 */
public class Screen2 extends BaseScreen {
	/**
	 * Each override adds no behaviour of its own; it casts what BaseScreen returns so that Screen2
	 * callers can go on chaining. The cast only holds while the base returns a Screen2.
	 */
	@Override public Screen2 show(Event stage, Action action) { return (Screen2) super.show(stage, action); }
	@Override public Screen2 onEnter(Event stage, Action action) { return (Screen2) super.onEnter(stage, action); }
	@Override public Screen2 push(Event stage, Action action) { return (Screen2) super.push(stage, action); }
	@Override public Screen2 enterTransition(Event stage, Action action) { return (Screen2) super.enterTransition(stage, action); }
	@Override public Screen2 onShowTransition(Event stage, Action action) { return (Screen2) super.onShowTransition(stage, action); }
	@Override public Screen2 onShow(Event stage, Action action) { return (Screen2) super.onShow(stage, action); }
	@Override public Screen2 fadeIn(Event stage, Action action) { return (Screen2) super.fadeIn(stage, action); }
	@Override public Screen2 transitionIn(Event stage, Action action) { return (Screen2) super.transitionIn(stage, action); }
	@Override public Screen2 enter(Event stage, Action action) { return (Screen2) super.enter(stage, action); }
	@Override public Screen2 showTransition(Event stage, Action action) { return (Screen2) super.showTransition(stage, action); }
}
