// Stand-in for the tween engine's TweenAccessor: reads and writes the tweened values of one target class.
package unnamed;

public interface TweenAccessor<T> {
    int getValues(T target, int tweenType, float[] returnValues);

    void setValues(T target, int tweenType, float[] newValues);
}
