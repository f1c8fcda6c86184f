/*
 * Builds a modal settings popup over the portrait screen, with toggles for sound, music, vibration
 * and game speed, buttons for help, more apps, sharing, the privacy policy and closing, and a
 * switch to landscape play. The constructor marks the portrait screen modal and lays out each
 * widget inside root; showTransition grows root in, and fadeOutThen shrinks it away and then
 * clears the modal flags. Toggles act at once and stay usable, while navigation taps, the outside
 * tap and back pass through the one-shot inputEnabled latch and then call dismiss, with any
 * follow-up action delayed by about the 0.4 s length of the shrink.
 */
package unnamed;

/**
 * Settings popup drawn over a 720x1280 logical area, with every widget added to its own root group so
 * that show and hide can scale them together.
 */
public class SettingsScreen2 extends Screen2
{
	/**
	 * Parent of every widget; the show and hide animations scale it about its centre (origin set
	 * below), which is why transform is enabled.
	 */
	public Panel root;
	public CardGameScreen game;
	/**
	 * Logical layout size; all positions below are in these units, and screenWidth / 2 is integer
	 * division giving 360.
	 */
	public int screenWidth = 720;
	public int screenHeight = 1280;
	/**
	 * One-shot latch: the first navigation tap, outside tap or back press clears it, and nothing
	 * in this class sets it true again, so later such taps are ignored. The four toggles never
	 * check it.
	 */
	public boolean inputEnabled = true;
	/**
	 * Set true only when the grow-in animation ends; outside taps and back are ignored before
	 * that.
	 */
	public boolean entered = false;
	
	public SettingsScreen2(final CardGameScreen game)
	{
		this.game = game;
		// Cleared again, together with portraitScreen.inputEnabled being set true, in fadeOutThen
		// once the shrink has finished.
		game.portraitScreen.modalOpen = true;

		root = new Panel();
		root.setSize(screenWidth, screenHeight);
		root.setOrigin(Align.center);
		root.setTransform(true);
		
		final ImageActor feedbackBox = new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box2"));
		feedbackBox.setSize(650f, 590f);
		// Centred: x = 360 - 325 = 35 and y = 640 - 295 = 345, so the box spans x 35 to 685 and y
		// 345 to 935.
		feedbackBox.setPosition((screenWidth / 2) - (feedbackBox.getWidth() / 2f), (screenHeight / 2) - (feedbackBox.getHeight() / 2f));
		root.addActor(feedbackBox);
		
		UiElement settingLabel = new ImageActor(game.uiSkin.getDrawable("setting"));
		settingLabel.setPosition((screenWidth / 2) - (settingLabel.getWidth() / 2f), 845f);
		root.addActor(settingLabel);
		
		UiElement stick1 = new ImageActor(game.uiSkin.getDrawable("setting-stick"));
		stick1.setWidth(450f);
		// x = 360 - 225 = 135; the five divider sticks step down 70 units each, sitting at y 748,
		// 678, 608, 538 and 468.
		stick1.setPosition((screenWidth / 2) - (stick1.getWidth() / 2f), 748f);
		root.addActor(stick1);
		
		UiElement stick2 = new ImageActor(game.uiSkin.getDrawable("setting-stick"));
		stick2.setWidth(450f);
		stick2.setPosition(stick1.getX(), stick1.getY() - 70f);
		root.addActor(stick2);
		
		UiElement stick3 = new ImageActor(game.uiSkin.getDrawable("setting-stick"));
		stick3.setWidth(450f);
		stick3.setPosition(stick2.getX(), stick2.getY() - 70f);
		root.addActor(stick3);
		
		UiElement stick4 = new ImageActor(game.uiSkin.getDrawable("setting-stick"));
		stick4.setWidth(450f);
		stick4.setPosition(stick3.getX(), stick3.getY() - 70f);
		root.addActor(stick4);
		
		UiElement stick5 = new ImageActor(game.uiSkin.getDrawable("setting-stick"));
		stick5.setWidth(450f);
		stick5.setPosition(stick4.getX(), stick4.getY() - 70f);
		root.addActor(stick5);
		
		final ImageActor privacyText = new ImageActor(game.uiSkin.getDrawable("privacy_text"));
		// Near the top of the box: y = 935 - 85 = 850, at a fixed x of 510.
		privacyText.setPosition(510f, feedbackBox.getY() + feedbackBox.getHeight() - 85f);
		privacyText.setOrigin(Align.center);
		root.addActor(privacyText);
		
		privacyText.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			game.playClickSound();
	    			game.logEvent("CLICKED_PRIVACY_POLICY_BUTTON_FROM_SETTINGS", true);
	    			// Press bounce of 0.15 s down to 0.9 scale and 0.15 s back up; dismiss is
	    			// called only after it, about 0.3 s after the tap.
	    			SequenceAction clickAction = ActionUtils.sequence(ActionUtils.scaleTo(.9f, .9f, .15f), ActionUtils.scaleTo(1f, 1f, .15f), ActionUtils.run(new Runnable()
	    			{
	    				public void run()
	    				{
	    					dismiss();
	    					// Waits 0.4 s, the same length as the shrink in fadeOutThen, before
	    					// opening the privacy policy.
	    					final TweenTimeline seq = TweenTimeline.createParallel().pushPause(.4f);
	    		    		seq.setCallback(new TweenCallback()
	    		    		{
	                            public void onEvent(final int type, final BaseTween<?> event)
	                            {
	                            	game.showPrivacyPolicy(true);
	                            }
	    		    		});
                            seq.start(game.tweenManager);
	    				}
	    			}));
	    			privacyText.addAction(clickAction);
	    		}
	    	}
	    });
		
		UiElement sound = new ImageActor(game.uiSkin.getDrawable("sound"));
		// Row labels start at x = 35 + 92 = 127 and step down from y 758, first by 66 and then by
		// 70: 692, 622, 552 and 482.
		sound.setPosition(feedbackBox.getX() + 92f, 758f);
		root.addActor(sound);
		
		UiElement music = new ImageActor(game.uiSkin.getDrawable("music"));
		music.setPosition(sound.getX(), sound.getY() - 66f);
		root.addActor(music);
		
		UiElement vibration = new ImageActor(game.uiSkin.getDrawable("vibration"));
		vibration.setPosition(music.getX(), music.getY() - 70f);
		root.addActor(vibration);
		
		UiElement gameSpeedLabel = new ImageActor(game.uiSkin.getDrawable("game-speed"));
		gameSpeedLabel.setPosition(vibration.getX(), vibration.getY() - 70f);
		root.addActor(gameSpeedLabel);
		
		UiElement gameModeLabel = new ImageActor(game.uiSkin.getDrawable("game-mode"));
		gameModeLabel.setPosition(gameSpeedLabel.getX(), gameSpeedLabel.getY() - 70f);
		root.addActor(gameModeLabel);
		
		// Unchecked shows off-button and checked shows on-button; the starting state mirrors the
		// stored sound setting.
		final ToggleButton soundToggle = new ToggleButton(game.uiSkin.getDrawable("off-button"), null, game.uiSkin.getDrawable("on-button"));
		if (game.isSoundOn()) soundToggle.setChecked(true);
		// Each toggle sits 345 units right of its label (x 472) and 5 units lower; the speed
		// toggle below keeps its label's y.
		soundToggle.setPosition(sound.getX() + 345f, sound.getY() - 5f);
		root.addActor(soundToggle);
		
		soundToggle.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		// Toggles do not check inputEnabled, so they keep working even after another tap
	    		// has locked the popup.
	    		event.stop();
    			game.playClickSound();
    			// Flips the stored setting first and then reads it back, so the branch below sees
    			// the new value. Only the on case sets the checked state here; nothing in this
    			// handler unchecks it.
    			game.setSoundStatus(!game.isSoundOn());
    			if (game.isSoundOn()) 
    			{
    				game.logEvent("TURN_ON_SOUND_FROM_SETTINGS", true);
    				soundToggle.setChecked(true);
    			}
    			else game.logEvent("TURN_OFF_SOUND_FROM_SETTINGS", true);
	    	}
	    });
		
		final ToggleButton musicToggle = new ToggleButton(game.uiSkin.getDrawable("off-button"), null, game.uiSkin.getDrawable("on-button"));
		if (game.isMusicOn()) musicToggle.setChecked(true);
		musicToggle.setPosition(music.getX() + 345f, music.getY() - 5f);
		root.addActor(musicToggle);
		
		musicToggle.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
    			game.playClickSound();
    			// Turning music on also calls playMusicIfIdle and turning it off calls stopMusic;
    			// the sound and vibration toggles have no such side effect here.
    			game.setMusicStatus(!game.isMusicOn());
    			if (game.isMusicOn()) 
    			{
    				game.logEvent("TURN_ON_MUSIC_FROM_SETTINGS", true);
    				musicToggle.setChecked(true);
    				game.playMusicIfIdle();
    			}
    			else {
    				game.logEvent("TURN_OFF_MUSIC_FROM_SETTINGS", true);
    				game.stopMusic();
    			}
	    	}
	    });
		
		final ToggleButton vibrationToggle = new ToggleButton(game.uiSkin.getDrawable("off-button"), null, game.uiSkin.getDrawable("on-button"));
		if (game.isVibrationOn()) vibrationToggle.setChecked(true);
		vibrationToggle.setPosition(vibration.getX() + 345f, vibration.getY() - 5f);
		root.addActor(vibrationToggle);
		
		vibrationToggle.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
    			game.playClickSound();
    			// Unlike the other toggles, vibration logs no analytics event.
    			game.setVibrationStatus(!game.isVibrationOn());
    			if (game.isVibrationOn()) vibrationToggle.setChecked(true);
	    	}
	    });
		
		// Uses slow and fast images instead of off and on, so checked means high speed.
		final ToggleButton speedToggle = new ToggleButton(game.uiSkin.getDrawable("slow"), null, game.uiSkin.getDrawable("fast"));
		if (game.isPlayingWithHighSpeed()) speedToggle.setChecked(true);
		speedToggle.setPosition(gameSpeedLabel.getX() + 345f, gameSpeedLabel.getY());
		root.addActor(speedToggle);
		
		speedToggle.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
    			game.playClickSound();
    			game.setPlayingWithHighSpeed(!game.isPlayingWithHighSpeed());
    			if (game.isPlayingWithHighSpeed())
    			{ 
    				speedToggle.setChecked(true);
    				game.logEvent("PLAYING_GAME_WITH_FAST_SPEED", true);
    			}
    			else game.logEvent("PLAYING_GAME_WITH_SLOW_SPEED", true);
	    	}
	    });
		
    	final ImageActor helpButton = new ImageActor(game.uiSkin.getDrawable("help-button"));
    	helpButton.setSize(200f, 69f);
    	// x = 360 - 100 - 120 = 140 and y = 345 + 30 = 375, left of centre; more-fun sits right of
    	// centre, 3 units higher.
    	helpButton.setPosition(((screenWidth / 2) - (helpButton.getWidth() / 2f)) - 120f, feedbackBox.getY() + 30f);
    	helpButton.setOrigin(Align.center);
		root.addActor(helpButton);
		
		helpButton.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			// The latch stays cleared, so a second tap during the press bounce cannot run
	    			// the action twice.
	    			handleButtonPress(helpButton);
	    		}
	    	}
	    });
		
    	final ImageActor moreFunButton = new ImageActor(game.uiSkin.getDrawable("more-fun-button"));
    	moreFunButton.setPosition(((screenWidth / 2) - (moreFunButton.getWidth() / 2f)) + 130f, helpButton.getY() + 3f);
    	moreFunButton.setOrigin(Align.center);
		root.addActor(moreFunButton);
		
		moreFunButton.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			handleButtonPress(moreFunButton);
	    		}
	    	}
	    });
		
    	// Each mode slot holds two 120x44 images at the same spot on y 475, landscape at x 360 and
    	// portrait at x 485; the later-added image of each pair draws over the first.
    	UiElement landscape1 = new ImageActor(game.uiSkin.getDrawable("Landscape1"));
    	landscape1.setSize(120f, 44f);
    	landscape1.setPosition(360f, 475f);
    	root.addActor(landscape1);
    	
    	final ImageActor landscape2 = new ImageActor(game.uiSkin.getDrawable("Landscape2"));
    	landscape2.setSize(120f, 44f);
    	landscape2.setPosition(360f, 475f);
    	root.addActor(landscape2);
    	
    	UiElement portrait1 = new ImageActor(game.uiSkin.getDrawable("Portrait1"));
    	portrait1.setSize(120f, 44f);
    	portrait1.setPosition(485f, 475f);
    	root.addActor(portrait1);
    	
    	final ImageActor portrait2 = new ImageActor(game.uiSkin.getDrawable("Portrait2"));
    	portrait2.setSize(120f, 44f);
    	portrait2.setPosition(485f, 475f);
    	root.addActor(portrait2);
    	
    	// Starting state: landscape2 hidden and portrait2 shown. Only landscape1 has a listener,
    	// and a tap on it swaps which of the two second images is visible.
    	landscape2.setVisible(false);
    	
		landscape1.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			// Hides the banner and updates the mode images before dismiss, then waits 0.4
	    			// s through runDelayed, so the mode flag, the saved mode name and the switch
	    			// to landscapeScreen all happen after that delay.
	    			game.hideBanner();
	    			portrait2.setVisible(false);
	    			landscape2.setVisible(true);
	    			dismiss();
	    			game.runDelayed(.4f, new Callback()
					{
						public void run()
						{
							game.setPlayingLandscape(true);
							game.setLastPlayingMode("landscape");
			    			game.setScreen(game.landscapeScreen);
						}
					});
	    		}
	    	}
	    });
		
		final ImageActor shareButton = new ImageActor(game.uiSkin.getDrawable("share-settings"));
    	// Fixed spot at the top left, x 85 and y 850, level with the privacy text.
    	shareButton.setPosition(85f, 850f);
    	shareButton.setOrigin(Align.center);
		root.addActor(shareButton);
		
		shareButton.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			handleButtonPress(shareButton);
	    		}
	    	}
	    });
		
    	final ImageActor crossButton = new ImageActor(game.uiSkin.getDrawable("feedback-cross-button"));
    	crossButton.setSize(65f, 65f);
    	// Overlaps the box's top-right corner: x = 685 - 60 = 625 and y = 935 - 50 = 885.
    	crossButton.setPosition((feedbackBox.getX() + feedbackBox.getWidth()) - 60f, (feedbackBox.getY() + feedbackBox.getHeight()) - 50f);
    	crossButton.setOrigin(Align.center);
		root.addActor(crossButton);
		
		crossButton.addListener(new ClickListener()
	    {
			public void clicked(InputEvent event, final float x, final float y)
	    	{
	    		event.stop();
	              if (inputEnabled)
	              {
	                    inputEnabled = false;
	                    handleButtonPress(crossButton);
	              }
		    }
		});
		
		// Listener on the whole screen. Taps on inner widgets call event.stop() themselves before
		// they get here.
		addListener(new InputListener2()
		{
			@Override
			public void touchUp(InputEvent event, final float x, final float y, int pointer, int button)
			{
				event.stop();
				// A tap outside the box closes the settings once the intro has finished
				if (x < feedbackBox.getX() || x > feedbackBox.getX() + feedbackBox.getWidth() || y < feedbackBox.getY() || y > feedbackBox.getY() + feedbackBox.getHeight())
				{
					// The entered check stops a tap during the grow-in from closing the popup
					// while it is half open.
					if (entered && inputEnabled)
					{
						inputEnabled = false;
						dismiss();
					}
				}
			}
		});
		addActor(root);
    }
	
	@Override
	public void fadeOutThen(final Action action)
	{
		// Shrinks the root to zero over 0.4 s. Only after that is input released and the parent
		// fade run.
		Action scaleAction = ActionUtils.sequence(ActionUtils.scaleTo(.0f, .0f, .4f), ActionUtils.run(new Runnable()
		{
			public void run()
			{
				// Releases the portrait screen that the constructor marked modal; because this
				// runs only after the 0.4 s shrink, both flags keep their modal values until the
				// popup is fully gone.
				game.portraitScreen.inputEnabled = true;
				game.portraitScreen.modalOpen = false;
				SettingsScreen2.super.fadeOutThen(action);
			}
		}));
		root.addAction(scaleAction);
	}
	
	@Override
	public void onBack()
	{
		// Uses the same latch and entered checks as an outside tap, so back during the grow-in, or
		// a second back press, is ignored; super.onBack runs before dismiss.
		if (inputEnabled && entered)
		{
			inputEnabled = false;
			super.onBack();
			dismiss();
		}
	}
	
	@Override
	public Screen2 showTransition(final Event stage, final Action action)
	{
		// Starts from scale 0 and grows to full size over 0.4 s; entered is set only at the end.
		SequenceAction transitionAction = ActionUtils.sequence(ActionUtils.scaleTo(0f, 0f), ActionUtils.scaleTo(1f, 1f, .4f), ActionUtils.run(new Runnable()
		{
			public void run()
			{
				entered = true;
			}
		}));
		root.addAction(transitionAction);

		// The root animation runs alongside whatever the base transition does with stage and
		// action.
		return super.showTransition(stage, action);
	}
	
	// Runs the pressed button's action once its press animation has finished; the button is identified by its drawable
	public final void handleButtonPress(final ImageActor actor)
	{
		// The click sound plays at once, while the button's action waits for the 0.3 s press
		// bounce to finish.
		game.playClickSound();
		SequenceAction scaleAction = ActionUtils.sequence(ActionUtils.scaleTo(.9f, .9f, .15f), ActionUtils.scaleTo(1f, 1f, .15f), ActionUtils.run(new Runnable()
		{
			public void run()
			{
				// Matches by reference (==) between the actor's drawable and the skin's drawable
				// of that name, so it relies on the skin returning the same object for the same
				// name on each call. A drawable that matches no branch gets only the bounce.
				if (actor.getDrawable() == game.uiSkin.getDrawable("help-button")) 
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_HELP_BUTTON", true);
            	  // Help waits 0.43 s rather than 0.4 s before showing the tutorial dialog on the
            	  // portrait stage.
            	  final TweenTimeline seq = TweenTimeline.createParallel().pushPause(.43f);
  		    		seq.setCallback(new TweenCallback()
  		    		{
                      public void onEvent(final int type, final BaseTween<?> event)
                      {
                    	  new TutorialDialog(game, false, -1).show(game.portraitScreen.stage);
                      }
  		    		});
	               seq.start(game.tweenManager);
              }
              else if (actor.getDrawable() == game.uiSkin.getDrawable("more-fun-button"))
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_MORE_FUN_BUTTON", true);
            	  // Each remaining branch follows the same order: call dismiss, log the event,
            	  // then delay its action by 0.4 s on game.tweenManager.
            	  final TweenTimeline seq = TweenTimeline.createParallel().pushPause(.4f);
  		    		seq.setCallback(new TweenCallback()
  		    		{
                      public void onEvent(final int type, final BaseTween<?> event)
                      {
                    	  game.showMoreApps();
                      }
  		    		});
	               seq.start(game.tweenManager);
              }
              else if (actor.getDrawable() == game.uiSkin.getDrawable("no-ads"))
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_NO_ADS_BUTTON", true);
            	  final TweenTimeline seq = TweenTimeline.createParallel().pushPause(.4f);
  		    		seq.setCallback(new TweenCallback()
  		    		{
                      public void onEvent(final int type, final BaseTween<?> event)
                      {
                    	  game.onGameStart();
                      }
  		    		});
	               seq.start(game.tweenManager);
              }
              else if (actor.getDrawable() == game.uiSkin.getDrawable("share-settings"))
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_SHARE_BUTTON", true);
            	  final TweenTimeline seq = TweenTimeline.createParallel().pushPause(.4f);
  		    		seq.setCallback(new TweenCallback()
  		    		{
                      public void onEvent(final int type, final BaseTween<?> event)
                      {
                    	  game.shareGame();
                      }
  		    		});
                      seq.start(game.tweenManager);
              }
              else if (actor.getDrawable() == game.uiSkin.getDrawable("feedback-cross-button"))
              {
                    // The close button only calls dismiss, with no logged event and no delayed
                    // action.
                    dismiss();
              }
			}
		}));
		// Added to the pressed button alone, so only that button bounces, scaling about the centre
		// origin set when it was created.
		actor.addAction(scaleAction);
	}
	
	@Override
	public void render(DrawBatch batch, float parentAlpha)
	{
		// Drawn before the root, so the 0.4 alpha overlay dims what lies behind the popup, not
		// the popup itself.
		game.drawTintedOverlay(batch, .0f, .0f, screenWidth, screenHeight, .4f);
		super.render(batch, parentAlpha);
	}
}
