package unnamed;

public class RatioCalculator {
    public float computeRatio(int numerator, int denominator) {
        // Zero or negative inputs give 0; otherwise numerator/denominator capped at 1, e.g. (3,4)→0.75, (5,4)→1.
        if (denominator > 0 && numerator > 0) {
            float ratio = (float) numerator / denominator;
            return ratio > 1.0F ? 1.0F : ratio;
        }
        return 0.0F;
    }
}
