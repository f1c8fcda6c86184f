/*
 * The constructor takes the current CardGameScreen, builds the sprite, places it according to the
 * screen type and starts the animation at once, so creating the object is enough to run the
 * effect. The animation's callback sets dismissed, which stops draw from painting the sprite, and
 * writes 1 into the bonus field that topBottom selects. The owner must call draw each frame for
 * the sprite to appear.
 */
package unnamed;

/**
 * Shows a "+1" sprite, animates it, then marks the last-trick point on the game's landscape or portrait screen.
 */
public class PlusOneEffect {
    public CardGameScreen game;

    public Scene plusOneSprite;
    public float targetX, targetY;
    public boolean dismissed;
    public boolean topBottom;

    public PlusOneEffect(float targetX, float targetY, boolean topBottom) {
        // Assumes the engine's current screen is a CardGameScreen; any other screen makes this
        // cast fail.
        game = (CardGameScreen) Engine.instance.getScreen();
        dismissed = false;
        this.plusOneSprite = new Scene(game.uiSkin.createSprite("+1"));
        if (game.getScreen() instanceof GameplayScreen) {
            // For GameplayScreen the sprite is centered on a 1280 by 720 layout; every other
            // screen uses a fixed point.
            this.plusOneSprite.setPosition(640.0f - this.plusOneSprite.getWidth() / 2.0f, 360.0f - this.plusOneSprite.getHeight() / 2.0f);
        } else {
            this.plusOneSprite.setPosition(336.0f, 709.0f);
        }
        this.plusOneSprite.show();
        this.targetX = targetX;
        this.targetY = targetY;
        this.topBottom = topBottom;
        runAnimation();
    }

    public final void runAnimation() {
        final ActionSequence seq1 = ActionSequence.sequence();
        // Grows the sprite to double size over 0.5 seconds.
        seq1.add(ActionFactory.to(this.plusOneSprite, SceneFactory.SCALE_XY, 0.5f).target(2.0f, 2.0f));

        final ActionSequence seq2 = ActionSequence.sequence();
        // Moves to the target over 0.7 seconds, then shrinks back to normal size over another 0.7,
        // so this branch lasts 1.4 seconds.
        seq2.add(ActionFactory.to(this.plusOneSprite, SceneFactory.POSITION_XY, 0.7f).target(this.targetX, this.targetY));
        seq2.add(ActionFactory.to(this.plusOneSprite, SceneFactory.SCALE_XY, 0.7f).target(1.0f, 1.0f));

        // Both branches run together, so the effect takes 1.4 seconds and the two scale tweens
        // never overlap: the grow ends at 0.5 seconds and the shrink starts at 0.7.
        final ActionSequence seq = ActionSequence.parallel();
        seq.add(seq1);
        seq.add(seq2);
        seq.setCallback(new ActionCallback() {
            @Override
            public void onEvent(final int type, final ActionEvent<?> evt) {
                // The callback ignores its event type, so every event it receives hides the sprite
                // and sets the point.
                PlusOneEffect.this.dismissed = true;
                // The topBottom flag picks the top/bottom or the left/right point. The current screen picks
                // landscapeScreen or portraitScreen.
                if (topBottom) {
                    if (PlusOneEffect.this.game.getScreen() instanceof GameplayScreen) {
                        PlusOneEffect.this.game.landscapeScreen.topBottomBonus = 1;
                    } else {
                        PlusOneEffect.this.game.portraitScreen.topBottomBonus = 1;
                    }
                } else {
                    if (PlusOneEffect.this.game.getScreen() instanceof GameplayScreen) {
                        PlusOneEffect.this.game.landscapeScreen.leftRightBonus = 1;
                    } else {
                        PlusOneEffect.this.game.portraitScreen.leftRightBonus = 1;
                    }
                }
            }
        });
        // The effect advances only while the game's tweenManager is being updated.
        seq.start(game.tweenManager);
    }

    public void draw(final Batch batch) {
        if (this.plusOneSprite != null) {
            if (!this.dismissed) {
                this.plusOneSprite.draw(batch);
            }
        }
    }
}
