// Stand-in for the OM SDK's volume settings: gives the tree's RatioCalculator.
package unnamed;

public class SettingsProvider {
    public RatioCalculator getCalculator() {
        return new RatioCalculator();
    }
}
