/*
 * Holds a playing card's suit, rank and display flags, and draws it with several sprites that all
 * follow the front sprite. Every position, size, scale, origin and rotation setter and getter
 * works only on frontSprite; draw copies that geometry onto the back, highlight and dim sprites
 * each frame, then picks which to draw from faceDown, stacked and dimmed. A mark is laid over
 * highlighted cards, and a badge over dragged cards, placed by which screen is current. rankValue
 * gives a fixed order among ranks, and getValue gives points.
 */
package unnamed;

import java.util.Locale;

public class Card {
    public Scene dimSprite;
    public Scene highlightSprite;
    public Scene frontSprite;
    public Scene backSprite;
    public Scene markSprite;
    public Suit suit;
    public Rank rank;

    public boolean faceDown;
    public boolean highlighted;

    public boolean dimmed;
    /**
     * Set once in the constructor: SEVEN 1, EIGHT 2, QUEEN 3, KING 4, TEN 5, ACE 6, NINE 7, and 8
     * for every other rank (JACK and TWO to SIX).
     */
    public int rankValue;

    public String label;
    public CardGameScreen game;
    /**
     * The last timeline started by startPulse; setStacked(false) kills it.
     */
    public TweenTimeline currentTween;
    public boolean stacked;

    /**
     * Drawn only while dragging is set, and only while the current screen's trumpRevealed is false
     * and roundStarted is true.
     */
    public Scene sevenBadge;
    public boolean dragging;

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }
    /**
     * Only the front sprite is resized; draw copies the new size onto the other sprites.
     */
    public void setSize(float width, float height) {
        frontSprite.setSize(width, height);
    }
    /**
     * Each call with true starts a new pulse timeline; false kills the one last started, if any.
     */
    public void setStacked(boolean stacked) {
        this.stacked = stacked;
        if (stacked) {
            this.startPulse();
        } else if (currentTween != null) {
            currentTween.kill();
        }
    }
    public void setScale(float scale) {
        frontSprite.setScale(scale);
    }
    public void setAlpha(float alpha) {
        frontSprite.setAlpha(alpha);
    }

    public enum Suit {
        SPADE,
        HEART,
        DIAMOND,
        CLUB
    }

    public enum Rank {
        ACE,
        TWO,
        THREE,
        FOUR,
        FIVE,
        SIX,
        SEVEN,
        EIGHT,
        NINE,
        TEN,
        JACK,
        QUEEN,
        KING
    }

    /**
     * The application listener is cast to CardGameScreen, so this throws ClassCastException under
     * any other listener; the skin must hold the "card-back", "black" and "7th" sprites.
     */
    public Card(TextureRegion frontSlot, TextureRegion highlightSlot, TextureRegion dimSlot, Suit suit, Rank rank, boolean faceDown) {
        this.game = (CardGameScreen) Gdx.app.getApplicationListener();
        backSprite = new Scene(game.uiSkin.createSprite("card-back"));
        frontSprite = new Scene(frontSlot);
        highlightSprite = new Scene(highlightSlot);
        dimSprite = new Scene(dimSlot);
        this.suit = suit;
        this.rank = rank;
        this.faceDown = faceDown;

        highlighted = false;
        dimmed = false;
        stacked = false;
        dragging = false;

        // For example, a QUEEN gets 3 and a JACK falls through to 8.
        if (rank == Rank.SEVEN) {
            rankValue = 1;
        } else if (rank == Rank.EIGHT) {
            rankValue = 2;
        } else if (rank == Rank.QUEEN) {
            rankValue = 3;
        } else if (rank == Rank.KING) {
            rankValue = 4;
        } else if (rank == Rank.TEN) {
            rankValue = 5;
        } else if (rank == Rank.ACE) {
            rankValue = 6;
        } else if (rank == Rank.NINE) {
            rankValue = 7;
        } else {
            rankValue = 8;
        }
        markSprite = new Scene(game.uiSkin.createSprite("black"));
        markSprite.setOriginCenter();
        sevenBadge = new Scene(game.uiSkin.createSprite("7th"));
        sevenBadge.setSize(36.0f, 38.0f);
    }

    /**
     * Tweens highlightSprite with tween type 5 to 0 and back to 1, 0.2 s each, repeats as set by
     * setRepeat(1, 0), and only advances while game.tweenManager is updated.
     */
    public final void startPulse() {
        currentTween = TweenTimeline.createSequence();
        currentTween.push(ActionFactory.to(highlightSprite, 5, 0.2f).target(0.0f));
        currentTween.push(ActionFactory.to(highlightSprite, 5, 0.2f).target(1f));
        currentTween.setRepeat(1, 0.0f);
        currentTween.start(game.tweenManager);
    }

    public void draw(Batch spriteBatch) {
        // The setters move only frontSprite, so without these copies the back, highlight and dim
        // sprites would draw where they were last placed.
        backSprite.setSize(frontSprite.getWidth(), frontSprite.getHeight());
        backSprite.setPosition(frontSprite.getX(), frontSprite.getY());
        backSprite.setScale(frontSprite.getScaleX(), frontSprite.getScaleY());
        backSprite.setOrigin(frontSprite.getOriginX(), frontSprite.getOriginY());
        backSprite.setRotation(frontSprite.getRotation());

        highlightSprite.setSize(frontSprite.getWidth(), frontSprite.getHeight());
        highlightSprite.setPosition(frontSprite.getX(), frontSprite.getY());
        highlightSprite.setScale(frontSprite.getScaleX(), frontSprite.getScaleY());
        highlightSprite.setOrigin(frontSprite.getOriginX(), frontSprite.getOriginY());
        highlightSprite.setRotation(frontSprite.getRotation());

        dimSprite.setSize(frontSprite.getWidth(), frontSprite.getHeight());
        dimSprite.setPosition(frontSprite.getX(), frontSprite.getY());
        dimSprite.setScale(frontSprite.getScaleX(), frontSprite.getScaleY());
        dimSprite.setOrigin(frontSprite.getOriginX(), frontSprite.getOriginY());
        dimSprite.setRotation(frontSprite.getRotation());

        // Face down wins over every other state; stacked draws the front with the highlight over
        // it; dimmed draws the dim sprite in place of the front.
        if (faceDown) {
            backSprite.draw(spriteBatch);
        } else if (stacked) {
            frontSprite.draw(spriteBatch);
            highlightSprite.draw(spriteBatch);
        } else if (dimmed) {
            dimSprite.draw(spriteBatch);
        } else {
            frontSprite.draw(spriteBatch);
        }
        if (highlighted) {
            // On the gameplay screen the mark is 17 by 18 smaller than the card, and its offset
            // depends on rotation: above 3 degrees x+8, y+10.2; above 1 degree x+9, y+9.2;
            // otherwise x+9.5, y+8.4. For example, at 2 degrees it sits at x+9, y+9.2. Negative
            // rotations get an extra -0.4 degrees.
            if (game.getScreen() instanceof GameplayScreen) {
                markSprite.setSize(this.getWidth() - 17, this.getHeight() - 18);
                if (this.getRotation() > 3.0f) {
                    markSprite.setPosition(this.getX() + 8, this.getY() + 10.2f);
                } else if (this.getRotation() > 1.0f) {
                    markSprite.setPosition(this.getX() + 9, this.getY() + 9.2f);
                } else {
                    markSprite.setPosition(this.getX() + 9.5f, this.getY() + 8.4f);
                }
                markSprite.setOrigin(this.getOriginX(), this.getOriginY());
                if (this.getRotation() >= 0.0f) {
                    markSprite.setRotation(this.getRotation());
                } else {
                    markSprite.setRotation(this.getRotation() - 0.4f);
                }
            } else {
                // On other screens the mark is 10 smaller each way, offset by 5 and 4.
                markSprite.setSize(this.getWidth() - 10, this.getHeight() - 10);
                markSprite.setPosition(this.getX() + 5, this.getY() + 4);
            }
            markSprite.draw(spriteBatch);
            markSprite.draw(spriteBatch);
        }
        // The badge is centred over the card and shifted left by the rotation in degrees; for
        // example, a card at x 100, width 120, rotation 0 puts the 36-wide badge at x 142. It sits
        // 165 above the card's y on the gameplay screen and 125 above it elsewhere.
        if (game.getScreen() instanceof GameplayScreen) {
            if (sevenBadge != null && dragging) {
                // The flags come from game.landscapeScreen, not from the screen object that
                // getScreen returned.
                GameplayScreen gameplay = game.landscapeScreen;
                if (!gameplay.trumpRevealed && gameplay.roundStarted) {
                    sevenBadge.setPosition(this.getX() + this.getWidth() / 2
                            - sevenBadge.getWidth() / 2 - this.getRotation(),
                            this.getY() + 165);
                    sevenBadge.setRotation(this.getRotation());
                    sevenBadge.draw(spriteBatch);
                }
            }
        } else {
            if (sevenBadge != null && dragging) {
                if (!game.portraitScreen.trumpRevealed && game.portraitScreen.roundStarted) {
                    sevenBadge.setPosition(this.getX() + this.getWidth() / 2
                            - sevenBadge.getWidth() / 2 - this.getRotation(),
                            this.getY() + 125);
                    sevenBadge.setRotation(this.getRotation());
                    sevenBadge.draw(spriteBatch);
                }
            }
        }
    }

    /**
     * The bounds are the front sprite's alone.
     */
    public Rectangle getBounds() {
        return frontSprite.getBounds();
    }

    public String getLabel() {
        return label;
    }

    public Rank getRank() {
        return rank;
    }

    public Suit getSuit() {
        return suit;
    }

    public float getHeight() {
        return frontSprite.getHeight();
    }

    public float getOriginX() {
        return frontSprite.getOriginX();
    }

    public float getOriginY() {
        return frontSprite.getOriginY();
    }

    /**
     * Returns the point value of this card in the game.
     */
    public int getValue() {
        // Unlike rankValue, only four ranks score: JACK 3, NINE 2, ACE and TEN 1, so a KING gives
        // 0.
        if (this.rank == Rank.JACK) {
            return 3;
        } else if (this.rank == Rank.NINE) {
            return 2;
        } else if (this.rank == Rank.ACE || this.rank == Rank.TEN) {
            return 1;
        }
        return 0;
    }

    public float getRotation() {
        return frontSprite.getRotation();
    }

    public float getWidth() {
        return frontSprite.getWidth();
    }

    public float getX() {
        return frontSprite.getX();
    }

    public float getY() {
        return frontSprite.getY();
    }

    public boolean isFaceDown() {
        return faceDown;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public void setDimmedOverride(boolean dimmed) {
        this.dimmed = dimmed;
    }
    public void setFaceDown(boolean faceDown) {
        this.faceDown = faceDown;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPosition(float positionX, float positionY) {
        frontSprite.setPosition(positionX, positionY);
    }

    /**
     * Sets the card's origin to its center so rotation happens around the center point
     */
    public void centerOrigin() {
        // The origin is half the width and height.
        frontSprite.setOrigin(frontSprite.getWidth() / 2, frontSprite.getHeight() / 2);
    }

    public void setOrigin(float originX, float originY) {
        frontSprite.setOrigin(originX, originY);
    }
    public void setRotation(float degrees) {
        frontSprite.setRotation(degrees);
    }
    public void setScale(float scaleX, float scaleY) {
        frontSprite.setScale(scaleX, scaleY);
    }
    /**
     * Only the front sprite moves; the others follow on the next draw.
     */
    public void setY(float y) {
        frontSprite.setY(y);
    }
    /**
     * Returns the card as text, e.g. "ACE of SPADE"
     */
    @Override
    public String toString() {
        // Locale.US keeps the text the same on every device; enum names are used as they stand,
        // e.g. "KING of HEART".
        return String.format(Locale.US, "%s of %s", rank.name(), suit.name());
    }
}
