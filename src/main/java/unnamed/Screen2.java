package unnamed;

/**
 * The dialog base under the name most dialogs extend: a {@link BaseScreen} whose show steps return
 * this type, for the dialogs that override them as Screen2.
 */
public class Screen2 extends BaseScreen {
	@Override public Screen2 show(Event event, Action action) { return (Screen2) super.show(event, action); }
	@Override public Screen2 onEnter(Event event, Action action) { return (Screen2) super.onEnter(event, action); }
	@Override public Screen2 push(Event event, Action action) { return (Screen2) super.push(event, action); }
	@Override public Screen2 enterTransition(Event event, Action action) { return (Screen2) super.enterTransition(event, action); }
	@Override public Screen2 onShowTransition(Event event, Action action) { return (Screen2) super.onShowTransition(event, action); }
	@Override public Screen2 onShow(Event event, Action action) { return (Screen2) super.onShow(event, action); }
	@Override public Screen2 fadeIn(Event event, Action action) { return (Screen2) super.fadeIn(event, action); }
	@Override public Screen2 transitionIn(Event event, Action action) { return (Screen2) super.transitionIn(event, action); }
	@Override public Screen2 enter(Event event, Action action) { return (Screen2) super.enter(event, action); }
	@Override public Screen2 showTransition(Event event, Action action) { return (Screen2) super.showTransition(event, action); }
}
