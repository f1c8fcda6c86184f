package unnamed;

public class RatioCalculator {
    public float computeRatio(int a, int b) {
        // Zero or negative inputs give 0; otherwise a/b capped at 1, e.g. (3,4)→0.75, (5,4)→1.
        if (b > 0 && a > 0) {
            float ratio = (float) a / b;
            return ratio > 1.0F ? 1.0F : ratio;
        }
        return 0.0F;
    }
}
