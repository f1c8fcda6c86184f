package unnamed;

/**
 * Base {@link CardGameScreen} window. Override this class to create a new window in the main scene.
 */
public class BaseScreen extends TitledWindow {
	public UiSkin skin;
	/**
	 * Set in the static block from CardGameScreen.landscape when the class loads; setupScene sizes each
	 * window by CardGameScreen.landscape as it is then, so dialogs fit the table shown after a switch.
	 */
	public static int DEFAULT_HEIGHT;
	public static int DEFAULT_WIDTH;

	public Actor keyboardFocus;
	public Actor scrollFocus;
	public FocusHandler focusListener;
	public Stage contentTable;
	public Stage buttonTable;
	public boolean animateTransitions;
	public boolean skipTransition;
	/**
	 * Maps each direct child of buttonTable to the value passed to onResult when something inside
	 * it changes.
	 */
	public KeyedMap<Actor, Object> actorData = new KeyedMap<>();

	// Swallows touch-downs while a hide transition runs
	public InputHandler inputBlocker = new InputHandler() {
		@Override
		public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Cancelling the event keeps touch-downs from reaching the window while a hide
			// transition runs.
			event.cancel();
			return false;
		}
	};

	static {
		DEFAULT_WIDTH = CardGameScreen.landscape ? 1280 : 720;
		DEFAULT_HEIGHT = CardGameScreen.landscape ? 720 : 1280;
	}

	/**
	 * Creates a new window for the current game.
	 */
	public BaseScreen() {
		super("",
				new WindowStyle(
						new Backdrop(),
						Color.DEFAULT,
						((CardGameScreen) Engine.app.getListener()).getDialogBackground()));

		// Initial window size
		setWidth(800);
		setHeight(480);

		// setupScene resizes to 1280x720 or 720x1280 by orientation, replacing the 800x480 above, then
		// builds the layout. It runs before any subclass field initializers.
		setupScene();
	}

	/**
	 * Called with the object bound to the clicked actor.
	 *
	 * @param object the action object.
	 */
	public void onResult(Object object) {
	}

	/**
	 * Called when a back key is pressed.
	 */
	public void onBack() {
		onActivate();
	}

	// The dialogs override the back hook, the show and hide steps and close under other names: each
	// name hands on to the next, so that whichever one a dialog overrides runs, and its super call
	// goes on to the real body.
	public void onActivate() { onShow(); }
	public void onShow() { }

	public void hide() { runTransition(); }
	public void dismiss() { runTransition(); }
	public void close() { runTransition(); }
	public void closeScreen() { runTransition(); }

	public void hide(Action action) { onExit(action); }
	public void onExit(Action action) { fadeOut(action); }
	public void fadeOut(Action action) { onHideComplete(action); }
	public void onHideComplete(Action action) { onHide(action); }
	public void onHide(Action action) { fadeOutThen(action); }
	public void fadeOutThen(Action action) { transitionOut(action); }
	public void transitionOut(Action action) { onEnter(action); }
	public void onEnter(Action action) { exit(action); }
	public void exit(Action action) { applyTransition(action); }

	public BaseScreen show(Event stage, Action action) { return onEnter(stage, action); }
	public BaseScreen onEnter(Event stage, Action action) { return push(stage, action); }
	public BaseScreen push(Event stage, Action action) { return enterTransition(stage, action); }
	public BaseScreen enterTransition(Event stage, Action action) { return onShowTransition(stage, action); }
	public BaseScreen onShowTransition(Event stage, Action action) { return onShow(stage, action); }
	public BaseScreen onShow(Event stage, Action action) { return fadeIn(stage, action); }
	public BaseScreen fadeIn(Event stage, Action action) { return transitionIn(stage, action); }
	public BaseScreen transitionIn(Event stage, Action action) { return onExit(stage, action); }
	public BaseScreen onExit(Event stage, Action action) { return enter(stage, action); }
	public BaseScreen enter(Event stage, Action action) { return showTransition(stage, action); }
	public BaseScreen showTransition(Event stage, Action action) { return showWithAction(stage, action); }

	public void runTransition() {
		if (animateTransitions) {
			hide(ActionFactory.sequence(
					ActionFactory.fadeOut(0.4f, Easing.fade),
					ActionFactory.removeListener(inputBlocker, true),
					ActionFactory.removeActor()));
		} else {
			hide((Action) null);
		}
	}

	public void applyTransition(Action action) {
		// Restores the focus saved by showWithAction. Saved actors that have left the stage are
		// dropped. Focus is handed back only if nothing holds it or it is still inside this
		// window, so focus moved elsewhere is kept.
		Event stage = getEvent();
		if (stage != null) {
			removeListener(focusListener);
			if (keyboardFocus != null && keyboardFocus.getEvent() == null) {
				keyboardFocus = null;
			}
			Actor keyboardFocus = stage.getKeyboardFocus();
			if (keyboardFocus == null || keyboardFocus.isDescendantOf(this)) {
				stage.setKeyboardFocus(this.keyboardFocus);
			}
			if (scrollFocus != null && scrollFocus.getEvent() == null) {
				scrollFocus = null;
			}
			Actor scrollFocus = stage.getScrollFocus();
			if (scrollFocus == null || scrollFocus.isDescendantOf(this)) {
				stage.setScrollFocus(this.scrollFocus);
			}
		}
		if (action != null) {
			// The capture listener swallows touches while the hide action runs. The sequence
			// removes it before removing the window.
			addCaptureListener(inputBlocker);
			addAction(ActionFactory.sequence(
					action,
					ActionFactory.removeListener(inputBlocker, true),
					ActionFactory.removeActor()));
		} else {
			// With no action, the window leaves the stage at once.
			remove();
		}
	}

	public final void initScene() {
		setDraggable(true);

		int margin = 6;
		getDefaults().pad(margin);
		// contentTable expands to fill the space; buttonTable, on the next row, keeps its packed size.
		add(contentTable = new Stage(skin))
				.expand().fill();
		row();

		add(buttonTable = new Stage(skin));
		contentTable.getDefaults().pad(margin);
		buttonTable.getDefaults().pad(margin);

		buttonTable.addListener(new ChangeHandler() {
			@Override
			public void onChanged(ChangeHandler.ChangeEvent event, Actor actor) {
				// The changed actor itself must be a key in actorData, but the value passed to
				// onResult belongs to its ancestor directly under buttonTable.
				if (!actorData.containsKey(actor)) return;

				while (actor.getParent() != buttonTable) {
					actor = actor.getParent();
				}
				onResult(actorData.get(actor));
				if (!skipTransition) {
					runTransition();
				}
				// skipTransition is one-shot: onResult may set it to keep the window open for this
				// click, and it is cleared after every click.
				skipTransition = false;
			}
		});

		focusListener = new FocusHandler() {
			@Override
			public void onScrollFocusChanged(FocusHandler.FocusEvent changeEvent, Actor actor, boolean focused) {
				if (!focused) removeIfUnfocused(changeEvent);
			}

			@Override
			public void onKeyboardFocusChanged(FocusHandler.FocusEvent changeEvent, Actor actor, boolean focused) {
				if (!focused) removeIfUnfocused(changeEvent);
			}

			public final void removeIfUnfocused(FocusHandler.FocusEvent changeEvent) {
				Event stage = BaseScreen.this.getEvent();
				// Acts only for a draggable window that is on a stage and is the topmost child of
				// the root.
				if (!BaseScreen.this.isDraggable() || stage == null || stage.getRoot().getChildren().size <= 0 || stage.getRoot().getChildren().peek() != BaseScreen.this) {
					return;
				}
				Actor newFocusedActor = changeEvent.getRelatedActor();
				// Vetoes losing focus to an actor outside this window, unless it is the focus
				// saved on show. This keeps focus trapped in the top window.
				if (newFocusedActor != null
						&& !newFocusedActor.isDescendantOf(BaseScreen.this)
						&& !newFocusedActor.equals(keyboardFocus)
						&& !newFocusedActor.equals(scrollFocus)) {
					changeEvent.cancel();
				}
			}
		};

		addListener(new InputHandler() {
			@Override
			public boolean onKeyDown(InputEvent event, int keycode) {
				// Back-type key codes close the window
				if (keycode == 131 || keycode == 4) {
					onBack();
					// Consumed, so other handlers do not see the key.
					return true;
				}
				return super.onKeyDown(event, keycode);
			}
		});
	}

	public final void setupScene() {
		setSize(CardGameScreen.landscape ? 1280 : 720, CardGameScreen.landscape ? 720 : 1280);
		initScene();
	}

	public BaseScreen show(Event stage) {
		// Fades from alpha 0 to full over 0.4.
		Action action = animateTransitions ? ActionFactory.chain(ActionFactory.alpha(0), ActionFactory.fadeIn(0.4f, Easing.fade)) : null;
		show(stage, action);
		// Centred after showWithAction, because pack there fixes the size. Rounded to whole units;
		// e.g. a stage 1280 wide and a window 720 wide give x = 280.
		setPosition(Math.round((stage.getWidth() - getWidth()) / 2.0f),
				Math.round((stage.getHeight() - getHeight()) / 2.0f));
		return this;
	}

	public BaseScreen showWithAction(Event stage, Action action) {
		clearActions();
		keepInsideStage = false;
		removeCaptureListener(inputBlocker);
		// Remember the previous focus so it can be restored on hide
		keyboardFocus = null;
		Actor newKeyboardFocus = stage.getKeyboardFocus();
		// Only focus held outside this window is saved for restoring on hide.
		if (newKeyboardFocus != null && !newKeyboardFocus.isDescendantOf(this)) {
			keyboardFocus = newKeyboardFocus;
		}
		scrollFocus = null;
		Actor newScrollFocus = stage.getScrollFocus();
		if (newScrollFocus != null && !newScrollFocus.isDescendantOf(this)) {
			scrollFocus = newScrollFocus;
		}
		// Sized to its content before being added and given focus.
		pack();
		stage.addActor(this);
		stage.setKeyboardFocus(this);
		stage.setScrollFocus(this);
		if (action != null) {
			addAction(action);
		}
		return this;
	}

	@Override
	public void setEvent(Event stage) {
		if (stage == null) {
			addListener(focusListener);
		} else {
			removeListener(focusListener);
		}
		super.setEvent(stage);
	}
}
