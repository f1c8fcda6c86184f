// Stand-in for the OM SDK's session state publisher: holds the registered ad events, the device volume and the events sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdSessionPublisher {
    public OmidAdSession adEvents;
    public float deviceVolume;
    public final List<String> events = new ArrayList<>();

    public void register(OmidAdSession adEvents) {
        this.adEvents = adEvents;
    }

    public void setDeviceVolume(float volume) {
        deviceVolume = volume;
    }
}
