/*
 * Draws a five-star background texture with 0 to 5 star sprites over it and sets the rating from
 * where the user touches. Touch handlers map the x position to a rating and notify the listener.
 * draw then overlays that many sprites at fixed offsets. The background texture is loaded once,
 * when the class loads, and shared; each instance builds its own star sprite.
 */
package unnamed;

public class StarRatingView extends ImageActor {
    /**
     * Shared by every instance; set up with linear filtering in the static block before any
     * constructor uses it.
     */
    public static CanvasImage fiveStarTexture;
    /**
     * Built per instance at construction from "star.png".
     */
    public SpriteSheet starSprite = new SpriteSheet(new CanvasImage(Engine.assets.loadTexture("star.png")));
    /**
     * Starts at 0, which draws no stars; only updateRatingFromTouch changes it, always to a value
     * from 1 to 5.
     */
    public int rating;
    public RatingListener ratingListener;

    public StarRatingView() {
        super(fiveStarTexture);
        // All three handlers stop the event and pass the local touch position to
        // updateRatingFromTouch, so a press, a drag and a release each reset the rating.
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                updateRatingFromTouch(x, y);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                updateRatingFromTouch(x, y);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.stop();
                updateRatingFromTouch(x, y);
            }
        });
    }

    public int getRating() {
        return this.rating;
    }

    /**
     * Called before the rating field is updated, so getRating inside the callback still returns
     * the old value. It also fires when the value does not change: dragging within one band
     * reports (3, 3). A null listener is skipped.
     */
    public final void notifyRatingChanged(int oldRating, int newRating) {
        if(ratingListener != null) ratingListener.onRatingChanged(oldRating, newRating);

    }

    /**
     * A touch above the height or below 0 in y is ignored. In x, below 72.5 gives 1, below 164
     * gives 2, below 280 gives 3, below 350 gives 4, and anything else gives 5. So x = 200 gives
     * 3, a negative x gives 1, and x past the width gives 5.
     */
    public void updateRatingFromTouch(float x, float y) {
        if (!(y < 0.0F) && !(y > getHeight())) {
            if (x < 72.5F) {
                this.notifyRatingChanged(this.rating, 1);
                this.rating = 1;
            } else if (x < 164.0F) {
                this.notifyRatingChanged(this.rating, 2);
                this.rating = 2;
            } else if (x < 280.0F) {
                this.notifyRatingChanged(this.rating, 3);
                this.rating = 3;
            } else if (x < 350.0F) {
                this.notifyRatingChanged(this.rating, 4);
                this.rating = 4;
            } else {
                this.notifyRatingChanged(this.rating, 5);
                this.rating = 5;
            }
        }

    }

    public void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setBlendFunction(770, 771);
        // Copies the actor's alpha into the colour object from the batch before the stars are
        // drawn.
        batch.getColor().a = getColor().a;
        // The cases build on each other: rating n draws the first n stars. The x offsets are 0,
        // 75, 154, 251 and 330, the y offsets 13, 10, 0, 10 and 12, and the sizes 71×69, 75×71,
        // 95×89, 75×71 and 71×69, so the middle star is the largest. Every sprite uses half the
        // sprite size as its origin and takes the actor's scale and rotation. A rating of 0 draws
        // only the background.
        switch(this.rating) {
            case 1:
                batch.draw(this.starSprite, getX(), getY() + 13.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 71.0F, 69.0F, getScaleX(), getScaleY(), getRotation());
                break;
            case 2:
                batch.draw(this.starSprite, getX(), getY() + 13.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 71.0F, 69.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 75.0F, getY() + 10.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 75.0F, 71.0F, getScaleX(), getScaleY(), getRotation());
                break;
            case 3:
                batch.draw(this.starSprite, getX(), getY() + 13.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 71.0F, 69.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 75.0F, getY() + 10.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 75.0F, 71.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 154.0F, getY(), (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 95.0F, 89.0F, getScaleX(), getScaleY(), getRotation());
                break;
            case 4:
                batch.draw(this.starSprite, getX(), getY() + 13.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 71.0F, 69.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 75.0F, getY() + 10.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 75.0F, 71.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 154.0F, getY(), (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 95.0F, 89.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 251.0F, getY() + 10.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 75.0F, 71.0F, getScaleX(), getScaleY(), getRotation());
                break;
            case 5:
                batch.draw(this.starSprite, getX(), getY() + 13.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 71.0F, 69.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 75.0F, getY() + 10.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 75.0F, 71.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 154.0F, getY(), (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 95.0F, 89.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 251.0F, getY() + 10.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 75.0F, 71.0F, getScaleX(), getScaleY(), getRotation());
                batch.draw(this.starSprite, getX() + 330.0F, getY() + 12.0F, (float)(this.starSprite.getWidth() / 2), (float)(this.starSprite.getHeight() / 2), 71.0F, 69.0F, getScaleX(), getScaleY(), getRotation());
        }

    }

    static {
        // Runs once at class load, before any constructor passes fiveStarTexture to super.
        fiveStarTexture = new CanvasImage(Engine.assets.loadTexture("fivestar.png"));
        fiveStarTexture.setFilter(CanvasImage.Filter.Linear, CanvasImage.Filter.Linear);
    }

    /**
     * Receives the previous rating and the new rating, in that order.
     */
    public interface RatingListener {
        void onRatingChanged(int oldRating, int newRating);
    }
}
