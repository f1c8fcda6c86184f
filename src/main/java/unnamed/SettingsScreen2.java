package unnamed;

/**
 * Settings popup drawn over a 720x1280 logical area, with every widget added to its own root group so
 * that show and hide can scale them together.
 */
public class SettingsScreen2 extends Screen2
{
	public p70 root;
	public CardGameScreen game;
	public int screenWidth = 720;
	public int screenHeight = 1280;
	/**
	 * Cleared by the first accepted tap. Nothing here sets it back to true, so each instance
	 * handles at most one gated action.
	 */
	public boolean inputEnabled = true;
	/**
	 * Set only when the opening scale-in finishes, so taps outside the box cannot close the popup
	 * while it is still growing.
	 */
	public boolean introDone = false;
	
	public SettingsScreen2(final CardGameScreen game)
	{
		this.game = game;
		// Stays blocked for the whole time the popup is open. It is released only in fadeOutThen,
		// after the scale-out.
		game.portraitScreen.modalOpen = true;

		root = new p70();
		root.q0(screenWidth, screenHeight);
		root.j0(Align.center);
		root.S0(true);
		
		final e70 feedbackBox = new e70(game.uiSkin.u("settin-&-feedback-box2"));
		feedbackBox.q0(650f, 590f);
		// Centres the box. With a 650x590 box: x = 360 - 325 = 35 and y = 640 - 295 = 345, so the
		// top edge is at 935.
		feedbackBox.l0((screenWidth / 2) - (feedbackBox.L() / 2f), (screenHeight / 2) - (feedbackBox.y() / 2f));
		root.C0(feedbackBox);
		
		f60 settingLabel = new e70(game.uiSkin.u("setting"));
		settingLabel.l0((screenWidth / 2) - (settingLabel.L() / 2f), 845f);
		root.C0(settingLabel);
		
		f60 stick1 = new e70(game.uiSkin.u("setting-stick"));
		stick1.v0(450f);
		stick1.l0((screenWidth / 2) - (stick1.L() / 2f), 748f);
		root.C0(stick1);
		
		f60 stick2 = new e70(game.uiSkin.u("setting-stick"));
		stick2.v0(450f);
		// Each stick sits 70 below the previous one, giving y = 748, 678, 608, 538 and 468.
		stick2.l0(stick1.M(), stick1.O() - 70f);
		root.C0(stick2);
		
		f60 stick3 = new e70(game.uiSkin.u("setting-stick"));
		stick3.v0(450f);
		stick3.l0(stick2.M(), stick2.O() - 70f);
		root.C0(stick3);
		
		f60 stick4 = new e70(game.uiSkin.u("setting-stick"));
		stick4.v0(450f);
		stick4.l0(stick3.M(), stick3.O() - 70f);
		root.C0(stick4);
		
		f60 stick5 = new e70(game.uiSkin.u("setting-stick"));
		stick5.v0(450f);
		stick5.l0(stick4.M(), stick4.O() - 70f);
		root.C0(stick5);
		
		final e70 privacyText = new e70(game.uiSkin.u("privacy_text"));
		// With the box above, y = 935 - 85 = 850, which puts the text near the box's top edge.
		privacyText.l0(510f, feedbackBox.O() + feedbackBox.y() - 85f);
		privacyText.j0(Align.center);
		root.C0(privacyText);
		
		privacyText.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			game.playClickSound();
	    			game.logEvent("CLICKED_PRIVACY_POLICY_BUTTON_FROM_SETTINGS", true);
	    			// Press pulse, shrinking to 0.9 and back to 1 over 0.15 s each, before the
	    			// popup is dismissed.
	    			y60 clickAction = n60.s(n60.p(.9f, .9f, .15f), n60.p(1f, 1f, .15f), n60.n(new Runnable()
	    			{
	    				public void run()
	    				{
	    					dismiss();
	    					// The 0.4 s delay equals the length of the scale-out in fadeOutThen.
	    					final dh seq = (dh)dh.D().c(.4f);
	    		    		seq.u(new gh()
	    		    		{
	                            public void a(final int type, final bh<?> event)
	                            {
	                            	game.showPrivacyPolicy(true);
	                            }
	    		    		});
                            seq.w(game.tweenManager);
	    				}
	    			}));
	    			privacyText.j(clickAction);
	    		}
	    	}
	    });
		
		f60 sound = new e70(game.uiSkin.u("sound"));
		sound.l0(feedbackBox.M() + 92f, 758f);
		root.C0(sound);
		
		f60 music = new e70(game.uiSkin.u("music"));
		// Each label steps down from the one above by 66 or 70, giving y = 758, 692, 622, 552 and
		// 482.
		music.l0(sound.M(), sound.O() - 66f);
		root.C0(music);
		
		f60 vibration = new e70(game.uiSkin.u("vibration"));
		vibration.l0(music.M(), music.O() - 70f);
		root.C0(vibration);
		
		f60 gameSpeedLabel = new e70(game.uiSkin.u("game-speed"));
		gameSpeedLabel.l0(vibration.M(), vibration.O() - 70f);
		root.C0(gameSpeedLabel);
		
		f60 gameModeLabel = new e70(game.uiSkin.u("game-mode"));
		gameModeLabel.l0(gameSpeedLabel.M(), gameSpeedLabel.O() - 70f);
		root.C0(gameModeLabel);
		
		// The checked state is only ever set to true here, when the stored setting is on.
		final f70 soundToggle = new f70(game.uiSkin.u("off-button"), null, game.uiSkin.u("on-button"));
		if (game.isSoundOn()) soundToggle.z1(true);
		soundToggle.l0(sound.M() + 345f, sound.O() - 5f);
		root.C0(soundToggle);
		
		soundToggle.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
    			game.playClickSound();
    			// The flag is flipped first, so the check below reads the new value.
    			game.setSoundStatus(!game.isSoundOn());
    			if (game.isSoundOn()) 
    			{
    				game.logEvent("TURN_ON_SOUND_FROM_SETTINGS", true);
    				soundToggle.z1(true);
    			}
    			else game.logEvent("TURN_OFF_SOUND_FROM_SETTINGS", true);
	    	}
	    });
		
		final f70 musicToggle = new f70(game.uiSkin.u("off-button"), null, game.uiSkin.u("on-button"));
		if (game.isMusicOn()) musicToggle.z1(true);
		musicToggle.l0(music.M() + 345f, music.O() - 5f);
		root.C0(musicToggle);
		
		musicToggle.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
    			game.playClickSound();
    			game.setMusicStatus(!game.isMusicOn());
    			if (game.isMusicOn()) 
    			{
    				game.logEvent("TURN_ON_MUSIC_FROM_SETTINGS", true);
    				musicToggle.z1(true);
    				game.playMusicIfIdle();
    			}
    			else {
    				game.logEvent("TURN_OFF_MUSIC_FROM_SETTINGS", true);
    				game.stopMusic();
    			}
	    	}
	    });
		
		final f70 vibrationToggle = new f70(game.uiSkin.u("off-button"), null, game.uiSkin.u("on-button"));
		if (game.isVibrationOn()) vibrationToggle.z1(true);
		vibrationToggle.l0(vibration.M() + 345f, vibration.O() - 5f);
		root.C0(vibrationToggle);
		
		vibrationToggle.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
    			game.playClickSound();
    			game.setVibrationStatus(!game.isVibrationOn());
    			if (game.isVibrationOn()) vibrationToggle.z1(true);
	    	}
	    });
		
		final f70 speedToggle = new f70(game.uiSkin.u("slow"), null, game.uiSkin.u("fast"));
		if (game.isPlayingWithHighSpeed()) speedToggle.z1(true);
		speedToggle.l0(gameSpeedLabel.M() + 345f, gameSpeedLabel.O());
		root.C0(speedToggle);
		
		speedToggle.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
    			game.playClickSound();
    			game.setPlayingWithHighSpeed(!game.isPlayingWithHighSpeed());
    			if (game.isPlayingWithHighSpeed())
    			{ 
    				speedToggle.z1(true);
    				game.logEvent("PLAYING_GAME_WITH_FAST_SPEED", true);
    			}
    			else game.logEvent("PLAYING_GAME_WITH_SLOW_SPEED", true);
	    	}
	    });
		
    	// Width 200 gives x = (360 - 100) - 120 = 140; y = 345 + 30 = 375 with the box above.
    	final e70 helpButton = new e70(game.uiSkin.u("help-button"));
    	helpButton.q0(200f, 69f);
    	helpButton.l0(((screenWidth / 2) - (helpButton.L() / 2f)) - 120f, feedbackBox.O() + 30f);
    	helpButton.j0(Align.center);
		root.C0(helpButton);
		
		helpButton.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			handleButtonPress(helpButton);
	    		}
	    	}
	    });
		
    	final e70 moreFunButton = new e70(game.uiSkin.u("more-fun-button"));
    	moreFunButton.l0(((screenWidth / 2) - (moreFunButton.L() / 2f)) + 130f, helpButton.O() + 3f);
    	moreFunButton.j0(Align.center);
		root.C0(moreFunButton);
		
		moreFunButton.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			handleButtonPress(moreFunButton);
	    		}
	    	}
	    });
		
    	f60 landscape1 = new e70(game.uiSkin.u("Landscape1"));
    	landscape1.q0(120f, 44f);
    	landscape1.l0(360f, 475f);
    	root.C0(landscape1);
    	
    	// Stacked exactly on landscape1 and hidden just below. Only the landscape tap makes it
    	// visible.
    	final e70 landscape2 = new e70(game.uiSkin.u("Landscape2"));
    	landscape2.q0(120f, 44f);
    	landscape2.l0(360f, 475f);
    	root.C0(landscape2);
    	
    	f60 portrait1 = new e70(game.uiSkin.u("Portrait1"));
    	portrait1.q0(120f, 44f);
    	portrait1.l0(485f, 475f);
    	root.C0(portrait1);
    	
    	final e70 portrait2 = new e70(game.uiSkin.u("Portrait2"));
    	portrait2.q0(120f, 44f);
    	portrait2.l0(485f, 475f);
    	root.C0(portrait2);
    	
    	// portrait2 stays visible, so the portrait option shows as selected when the popup opens.
    	landscape2.u0(false);
    	
		landscape1.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			game.hideBanner();
	    			portrait2.u0(false);
	    			landscape2.u0(true);
	    			dismiss();
	    			// The screen switch waits 0.4 s, the same length as the popup's scale-out.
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
		
		final e70 shareButton = new e70(game.uiSkin.u("share-settings"));
    	shareButton.l0(85f, 850f);
    	shareButton.j0(Align.center);
		root.C0(shareButton);
		
		shareButton.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
	    		if (inputEnabled)
	    		{
	    			inputEnabled = false;
	    			handleButtonPress(shareButton);
	    		}
	    	}
	    });
		
    	final e70 crossButton = new e70(game.uiSkin.u("feedback-cross-button"));
    	crossButton.q0(65f, 65f);
    	// Near the top-right corner: x = 35 + 650 - 60 = 625 and y = 935 - 50 = 885 with the box
    	// above.
    	crossButton.l0((feedbackBox.M() + feedbackBox.L()) - 60f, (feedbackBox.O() + feedbackBox.y()) - 50f);
    	crossButton.j0(Align.center);
		root.C0(crossButton);
		
		crossButton.l(new c80()
	    {
			public void l(j60 event, final float x, final float y)
	    	{
	    		event.g();
	              if (inputEnabled)
	              {
	                    inputEnabled = false;
	                    handleButtonPress(crossButton);
	              }
		    }
		});
		
		// Listener on the whole screen. Taps on inner widgets call event.g() themselves before
		// they get here.
		l(new z70()
		{
			@Override
			public void i(j60 event, final float x, final float y, int pointer, int button)
			{
				event.g();
				// A tap outside the box closes the settings once the intro has finished
				if (x < feedbackBox.M() || x > feedbackBox.M() + feedbackBox.L() || y < feedbackBox.O() || y > feedbackBox.O() + feedbackBox.y())
				{
					if (introDone && inputEnabled)
					{
						inputEnabled = false;
						dismiss();
					}
				}
			}
		});
		C0(root);
    }
	
	@Override
	public void fadeOutThen(final e60 action)
	{
		// Shrinks the root to zero over 0.4 s. Only after that is input released and the parent
		// fade run.
		e60 scaleAction = n60.r(n60.p(.0f, .0f, .4f), n60.n(new Runnable()
		{
			public void run()
			{
				game.portraitScreen.inputEnabled = true;
				game.portraitScreen.modalOpen = false;
				SettingsScreen2.super.fadeOutThen(action);
			}
		}));
		root.j(scaleAction);
	}
	
	@Override
	public void onBack()
	{
		// Same gate as a tap outside the box, so a close request during the intro is ignored.
		if (inputEnabled && introDone)
		{
			inputEnabled = false;
			// The parent close runs before dismiss.
			super.onBack();
			dismiss();
		}
	}
	
	@Override
	public Screen2 showTransition(final l60 stage, final e60 action)
	{
		// Starts from scale 0 and grows to full size over 0.4 s; introDone is set only at the end.
		y60 transitionAction = n60.s(n60.o(0f, 0f), n60.p(1f, 1f, .4f), n60.n(new Runnable()
		{
			public void run()
			{
				introDone = true;
			}
		}));
		root.j(transitionAction);

		return super.showTransition(stage, action);
	}
	
	// Runs the pressed button's action once its press animation has finished; the button is identified by its drawable
	public final void handleButtonPress(final e70 actor)
	{
		game.playClickSound();
		y60 scaleAction = n60.s(n60.p(.9f, .9f, .15f), n60.p(1f, 1f, .15f), n60.n(new Runnable()
		{
			public void run()
			{
				if (actor.E0() == game.uiSkin.u("help-button")) 
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_HELP_BUTTON", true);
            	  final dh seq = (dh)dh.D().c(.43f);
  		    		seq.u(new gh()
  		    		{
                      public void a(final int type, final bh<?> event)
                      {
                    	  new TutorialDialog(game, false, -1).show(game.portraitScreen.stage);
                      }
  		    		});
	               seq.w(game.tweenManager);
              }
              else if (actor.E0() == game.uiSkin.u("more-fun-button"))
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_MORE_FUN_BUTTON", true);
            	  final dh seq = (dh)dh.D().c(.4f);
  		    		seq.u(new gh()
  		    		{
                      public void a(final int type, final bh<?> event)
                      {
                    	  game.showMoreApps();
                      }
  		    		});
	               seq.w(game.tweenManager);
              }
              else if (actor.E0() == game.uiSkin.u("no-ads"))
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_NO_ADS_BUTTON", true);
            	  final dh seq = (dh)dh.D().c(.4f);
  		    		seq.u(new gh()
  		    		{
                      public void a(final int type, final bh<?> event)
                      {
                    	  game.onGameStart();
                      }
  		    		});
	               seq.w(game.tweenManager);
              }
              else if (actor.E0() == game.uiSkin.u("share-settings"))
              {
            	  dismiss();
            	  game.logEvent("FROM_SETTINGS_CLICKED_ON_SHARE_BUTTON", true);
            	  final dh seq = (dh)dh.D().c(.4f);
  		    		seq.u(new gh()
  		    		{
                      public void a(final int type, final bh<?> event)
                      {
                    	  game.shareGame();
                      }
  		    		});
                      seq.w(game.tweenManager);
              }
              else if (actor.E0() == game.uiSkin.u("feedback-cross-button"))
              {
                    dismiss();
              }
			}
		}));
		actor.j(scaleAction);
	}
	
	@Override
	public void r(p20 batch, float parentAlpha)
	{
		// Drawn before the root, so the 0.4 alpha overlay dims what lies behind the popup, not
		// the popup itself.
		game.drawTintedOverlay(batch, .0f, .0f, screenWidth, screenHeight, .4f);
		super.r(batch, parentAlpha);
	}
}
