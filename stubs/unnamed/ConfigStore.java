// Stand-in for the transport runtime's client-metrics store as the uploader updates it.
package unnamed;

import java.util.Map;

public interface ConfigStore {
    void update(Map params);
}
