/*
 * Builds a centered confirmation box on a 1280x720 stage with yes and no buttons. The box scales
 * in when shown and shrinks away when dismissed. The canSkip flag lets only the first yes click,
 * no click or back press take effect, and later input is ignored. A click plays a sound, pulses
 * the button and then runs the transition. Only the yes button also schedules skipGame on the
 * game's tween manager 0.3 s later. draw paints a full-screen dim overlay beneath the stage.
 */
package unnamed;

/**
 * Modal skip dialog. landscapeScreen.modalOpen is set on construction and cleared only after the closing
 * animation ends.
 */
public class ExitDialogScene extends Screen2 {
   public Stage root;
   public boolean canSkip = true;
   public CardGameScreen game;

   public ExitDialogScene(CardGameScreen game) {
      this.game = game;
      game.landscapeScreen.modalOpen = true;
      this.root = new Stage();
      this.root.setSize(1280.0F, 720.0F);
      this.root.setOrigin(Align.center);
      // A centered origin with transform enabled lets the scale actions in showWithAction and
      // applyTransition grow and shrink the whole box around its middle rather than its corner.
      this.root.setTransform(true);
      Actor image = new ImageActor(game.uiSkin.findImage("trump-&-exit-box"));
      // Centers the box on the stage: for example, a 400 by 200 image lands at x = 640 - 200 = 440
      // and y = 360 - 100 = 260.
      image.setPosition(640.0F - image.getWidth() / 2.0F, 360.0F - image.getHeight() / 2.0F);
      this.root.addActor(image);
      image = new ImageActor(game.uiSkin.findImage("skip-text"));
      image.setPosition(640.0F - image.getWidth() / 2.0F, 346.0F);
      this.root.addActor(image);
      final ImageActor yesButton = new ImageActor(game.uiSkin.findImage("yes-button"));
      yesButton.setPosition(480.0F, 268.0F);
      yesButton.setOrigin(Align.center);
      this.root.addActor(yesButton);
      yesButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            event.stop();
            // canSkip is cleared before anything else, so a second tap during the 0.3 s pulse
            // cannot start the transition twice.
            if (ExitDialogScene.this.canSkip) {
               ExitDialogScene.this.canSkip = false;
               ExitDialogScene.this.onButtonClicked(yesButton);
               ExitDialogScene.this.game.logEvent("CLICKED_YES_FROM_SKIP_GAME_DIALOG", true);
            }

         }
      });
      final ImageActor noButton = new ImageActor(game.uiSkin.findImage("no-button"));
      noButton.setPosition(655.0F, 268.0F);
      noButton.setOrigin(Align.center);
      this.root.addActor(noButton);
      noButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            event.stop();
            if (ExitDialogScene.this.canSkip) {
               ExitDialogScene.this.canSkip = false;
               ExitDialogScene.this.onButtonClicked(noButton);
               ExitDialogScene.this.game.logEvent("CLICKED_NO_FROM_SKIP_GAME_DIALOG", true);
            }

         }
      });
      this.addActor(this.root);
   }

   @Override
   public void applyTransition(final Action action) {
      // Shrinks to zero over 0.3 s, then clears modalOpen and runs the parent transition.
      this.root.addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F, 0.3F), Actions.run(new Runnable() {
         public void run() {
            ExitDialogScene.this.game.landscapeScreen.modalOpen = false;
            // ExitDialogScene.super reaches the parent's applyTransition, not this override, so
            // the call does not loop back into another shrink.
            ExitDialogScene.super.applyTransition(action);
         }
      })));
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      // The overlay is drawn first so the dialog's actors paint over it.
      this.game.drawDimOverlay(batch, 0.0F, 0.0F, 1280.0F, 720.0F);
      super.draw(batch, parentAlpha);
   }

   @Override
   public void onBack() {
      // Back shares the buttons' single-use guard and closes the dialog, but without the click
      // sound, the pulse or an event log.
      if (this.canSkip) {
         this.canSkip = false;
         super.onBack();
         this.runTransition();
      }

   }

   @Override
   public BaseScreen showWithAction(Event stage, Action action) {
      // Snapping to scale 0 first makes the box grow to full size over 0.3 s, matching the 0.3 s
      // shrink in applyTransition.
      this.root.addAction(Actions.sequence(Actions.scaleInstantly(0.0F, 0.0F), Actions.scaleTo(1.0F, 1.0F, 0.3F)));
      return super.showWithAction(stage, action);
   }

   public final void onButtonClicked(final ImageActor button) {
      this.game.playClickSound();
      // The pulse takes 0.15 s down to 80% and 0.15 s back, so the transition starts 0.3 s after
      // the click.
      button.addAction(Actions.sequenceOfThree(Actions.scaleTo(0.8F, 0.8F, 0.15F), Actions.scaleTo(1.0F, 1.0F, 0.15F), Actions.run(new Runnable() {
         public void run() {
            ExitDialogScene.this.runTransition();
            // The yes button is recognized by drawable identity against the skin's "yes-button"
            // image, so the no button never reaches skipGame.
            if (button.getDrawable() == ExitDialogScene.this.game.uiSkin.findImage("yes-button")) {
               // The 0.3 s delay equals the closing shrink time in applyTransition before skipGame
               // runs.
               ActionSequence.empty().delay(0.3F).setCallback(new ActionCallback() {
                  @Override
                  public void onEvent(int type, ActionEvent<?> source) {
                     ExitDialogScene.this.game.landscapeScreen.skipGame();
                     ExitDialogScene.this.game.logEvent("FROM_GAMEPLAY_CLICKED_ON_SKIP_BUTTON", true);
                  }
               }).start(ExitDialogScene.this.game.tweenManager);
            }

         }
      })));
   }
}
