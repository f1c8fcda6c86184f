// Stand-in for AdColony's ad zone: names the zone a request was for.
package unnamed;

public class AdColonyZone {
    public final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
