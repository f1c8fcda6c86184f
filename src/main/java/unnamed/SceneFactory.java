/*
 * Lets the tween engine read and write animatable properties of a Scene, each property chosen by
 * one of the int constants. getValues copies the current values into the array and returns how
 * many it wrote. setValues writes the interpolated values back in the same order. The two switches
 * must stay in step: a constant added to one needs the same number of values, in the same order,
 * in the other.
 */
package unnamed;

public class SceneFactory implements TweenAccessor<Scene> {

    public static final int POSITION_XY = 1;

    public static final int CENTER_XY = 2;

    public static final int SCALE_XY = 3;

    public static final int ROTATION = 4;

    public static final int OPACITY = 5;

    public static final int COLOR = 6;

    public static final int POSITION_Y = 7;

    public static final int POSITION_X = 8;

    public static final int SCALE_Y = 9;

    public static final int SCALE_X = 10;


    @Override
    public int getValues(final Scene target, final int tweenType, final float[] returnValues) {
        // returnValues must hold at least three floats, because COLOR writes three.
        switch (tweenType) {
            case POSITION_XY: {
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            }
            case CENTER_XY: {
                // Converts position to center: a 100 by 40 scene at (590, 340) reports (640, 360).
                returnValues[0] = target.getX() + target.getWidth() / 2.0f;
                returnValues[1] = target.getY() + target.getHeight() / 2.0f;
                return 2;
            }
            case SCALE_XY: {
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            }
            case ROTATION: {
                returnValues[0] = target.getRotation();
                return 1;
            }
            case OPACITY: {
                // Alpha only; COLOR covers red, green and blue but not alpha.
                returnValues[0] = target.getColor().a;
                return 1;
            }
            case COLOR: {
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                return 3;
            }
            case POSITION_Y: {
                returnValues[0] = target.getY();
                return 1;
            }
            case POSITION_X: {
                returnValues[0] = target.getX();
                return 1;
            }
            case SCALE_Y: {
                returnValues[0] = target.getScaleY();
                return 1;
            }
            case SCALE_X: {
                returnValues[0] = target.getScaleX();
                return 1;
            }
            default: {
                // An unknown type writes nothing and returns -1.
                return -1;
            }
        }
    }

    @Override
    public void setValues(final Scene target, final int tweenType, final float[] newValues) {
        switch (tweenType) {
            case POSITION_XY: {
                target.setPosition(newValues[0], newValues[1]);
                break;
            }
            case CENTER_XY: {
                // Inverse of the CENTER_XY read: center (640, 360) on a 100 by 40 scene sets the
                // position to (590, 340).
                target.setPosition(newValues[0] - target.getWidth() / 2.0f, newValues[1] - target.getHeight() / 2.0f);
                break;
            }
            case SCALE_XY: {
                target.setScale(newValues[0], newValues[1]);
                break;
            }
            case ROTATION: {
                target.setRotation(newValues[0]);
                break;
            }
            case OPACITY: {
                // Changes only alpha, keeping the current red, green and blue, and sets the edited
                // Color back on the target.
                final Color color = target.getColor();
                color.set(color.r, color.g, color.b, newValues[0]);
                target.setColor(color);
                break;
            }
            case COLOR: {
                final Color color = target.getColor();
                // Alpha is kept, so color and opacity tweens on the same scene don't overwrite
                // each other.
                color.set(newValues[0], newValues[1], newValues[2], color.a);
                target.setColor(color);
                break;
            }
            case POSITION_Y: {
                target.setY(newValues[0]);
                break;
            }
            case POSITION_X: {
                target.setX(newValues[0]);
                break;
            }
            case SCALE_Y: {
                // Changes one scale axis and keeps the other.
                target.setScale(target.getScaleX(), newValues[0]);
                break;
            }
            case SCALE_X: {
                // Mirror of SCALE_Y: replaces the x scale and keeps the y scale.
                target.setScale(newValues[0], target.getScaleY());
                break;
            }
            default: {
                // Unknown types change nothing.
                break;
            }
        }
    }
}
