package unnamed;

import java.util.Locale;

/**
 * A playing card whose back, highlight and dim sprites copy the front sprite's geometry on every
 * draw.
 */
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
    public int rankValue;

    public String label;
    public CardGameScreen game;
    public TweenTimeline currentTween;
    public boolean stacked;

    public Scene sevenBadge;
    public boolean dragging;

    public void setDimmed(boolean val) {
        this.dimmed = val;
    }
    public void setSize(float val, float val1) {
        frontSprite.Q(val, val1);
    }
    public void setStacked(boolean stacked) {
        this.stacked = stacked;
        if (stacked) {
            this.startPulse();
        } else if (currentTween != null) {
            currentTween.q();
        }
    }
    public void setScale(float val) {
        frontSprite.R(val);
    }
    public void setAlpha(float val) {
        frontSprite.G(val);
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

    public Card(TextureRegion frontSlot, TextureRegion highlightSlot, TextureRegion dimSlot, Suit suit, Rank rank, boolean faceDown) {
        this.game = (CardGameScreen) Gdx.app.w();
        backSprite = new Scene(game.uiSkin.P("card-back"));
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
        markSprite = new Scene(game.uiSkin.P("black"));
        markSprite.M();
        sevenBadge = new Scene(game.uiSkin.P("7th"));
        sevenBadge.Q(36.0f, 38.0f);
    }

    /**
     * Fades the highlight sprite's alpha to 0 and back to 1 over 0.2 s each, repeating; the tween
     * is kept so setStacked(false) can stop it.
     */
    public final void startPulse() {
        currentTween = TweenTimeline.E();
        currentTween.G(ActionFactory.L(highlightSprite, 5, 0.2f).I(0.0f));
        currentTween.G(ActionFactory.L(highlightSprite, 5, 0.2f).I(1f));
        currentTween.s(1, 0.0f);
        currentTween.w(game.transformHolder);
    }

    /**
     * Geometry is copied to the other sprites first so whichever sprite is drawn matches the front
     * sprite's current transform.
     */
    public void draw(Batch spriteBatch) {
        backSprite.Q(frontSprite.B(), frontSprite.u());
        backSprite.N(frontSprite.C(), frontSprite.D());
        backSprite.P(frontSprite.y(), frontSprite.z());
        backSprite.L(frontSprite.v(), frontSprite.w());
        backSprite.O(frontSprite.x());

        highlightSprite.Q(frontSprite.B(), frontSprite.u());
        highlightSprite.N(frontSprite.C(), frontSprite.D());
        highlightSprite.P(frontSprite.y(), frontSprite.z());
        highlightSprite.L(frontSprite.v(), frontSprite.w());
        highlightSprite.O(frontSprite.x());

        dimSprite.Q(frontSprite.B(), frontSprite.u());
        dimSprite.N(frontSprite.C(), frontSprite.D());
        dimSprite.P(frontSprite.y(), frontSprite.z());
        dimSprite.L(frontSprite.v(), frontSprite.w());
        dimSprite.O(frontSprite.x());

        // Face-down wins over stacked, stacked over dimmed; a stacked card draws the pulsing
        // highlight over its face.
        if (faceDown) {
            backSprite.r(spriteBatch);
        } else if (stacked) {
            frontSprite.r(spriteBatch);
            highlightSprite.r(spriteBatch);
        } else if (dimmed) {
            dimSprite.r(spriteBatch);
        } else {
            frontSprite.r(spriteBatch);
        }
        if (highlighted) {
            if (game.getScreen() instanceof GameplayScreen) {
                markSprite.Q(this.getWidth() - 17, this.getHeight() - 18);
                // The mark offset changes with rotation bands (above 3 degrees, above 1 degree,
                // otherwise) so it stays placed on the tilted card.
                if (this.getRotation() > 3.0f) {
                    markSprite.N(this.getX() + 8, this.getY() + 10.2f);
                } else if (this.getRotation() > 1.0f) {
                    markSprite.N(this.getX() + 9, this.getY() + 9.2f);
                } else {
                    markSprite.N(this.getX() + 9.5f, this.getY() + 8.4f);
                }
                markSprite.L(this.getOriginX(), this.getOriginY());
                if (this.getRotation() >= 0.0f) {
                    markSprite.O(this.getRotation());
                } else {
                    markSprite.O(this.getRotation() - 0.4f);
                }
            } else {
                markSprite.Q(this.getWidth() - 10, this.getHeight() - 10);
                markSprite.N(this.getX() + 5, this.getY() + 4);
            }
            markSprite.r(spriteBatch);
            markSprite.r(spriteBatch);
        }
        if (game.getScreen() instanceof GameplayScreen) {
            // The badge shows only while dragging during an active round; gameplay screens place
            // it 165 above the card, other screens 125.
            if (sevenBadge != null && dragging) {
                GameplayScreen gameplay = game.screenListener;
                if (!gameplay.trumpDeclared && gameplay.gameStarted) {
                    sevenBadge.N(this.getX() + this.getWidth() / 2
                            - sevenBadge.B() / 2 - this.getRotation(),
                            this.getY() + 165);
                    sevenBadge.O(this.getRotation());
                    sevenBadge.r(spriteBatch);
                }
            }
        } else {
            if (sevenBadge != null && dragging) {
                if (!game.gameBridge.trumpRevealed && game.gameBridge.roundStarted) {
                    sevenBadge.N(this.getX() + this.getWidth() / 2
                            - sevenBadge.B() / 2 - this.getRotation(),
                            this.getY() + 125);
                    sevenBadge.O(this.getRotation());
                    sevenBadge.r(spriteBatch);
                }
            }
        }
    }

    public Rectangle getBounds() {
        return frontSprite.s();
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
        return frontSprite.u();
    }

    public float getOriginX() {
        return frontSprite.v();
    }

    public float getOriginY() {
        return frontSprite.w();
    }

    /**
     * Returns the point value of this card in the game.
     */
    public int getValue() {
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
        return frontSprite.x();
    }

    public float getWidth() {
        return frontSprite.B();
    }

    public float getX() {
        return frontSprite.C();
    }

    public float getY() {
        return frontSprite.D();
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

    public void setDimmedOverride(boolean val) {
        this.dimmed = val;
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
        frontSprite.N(positionX, positionY);
    }

    /**
     * Sets the card's origin to its center so rotation happens around the center point
     */
    public void centerOrigin() {
        // The origin is half the width and height.
        frontSprite.L(frontSprite.B() / 2, frontSprite.u() / 2);
    }

    public void setOrigin(float originX, float originY) {
        frontSprite.L(originX, originY);
    }
    public void setRotation(float degrees) {
        frontSprite.O(degrees);
    }
    public void setScale(float pivotX, float pivotY) {
        frontSprite.P(pivotX, pivotY);
    }
    public void setY(float y) {
        frontSprite.S(y);
    }
    /**
     * Returns the card as text, e.g. "ACE of SPADE"
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "%s of %s", rank.name(), suit.name());
    }
}
