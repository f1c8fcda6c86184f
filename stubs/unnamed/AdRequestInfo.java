// Stand-in for AdColony's ad zone: names the zone a request was for.
package unnamed;

public class AdRequestInfo {
    public final String zoneId;

    public AdRequestInfo(String zoneId) {
        this.zoneId = zoneId;
    }
}
