/*
 * Limits session-property parameter names to 10 distinct names; frames of any other type are
 * always accepted.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SessionPropertiesDropRule implements DropRule {
    /**
     * Static, so every rule instance shares one set, and reset on any instance clears it for all.
     */
    public static final Set<String> sessionKeys = new HashSet<>();

    @Override
    public final DropRule.Result evaluate(Frame frame) {
        if (!frame.getType().equals(EventType.SESSION_PROPERTIES_PARAMS)) {
            return DropRule.ACCEPT;
        } else {
            String paramName = ((SessionPropertyEvent)frame.getData()).paramName;
            // With 10 names stored, an eleventh new name is rejected, while repeats of stored
            // names are still accepted.
            if (sessionKeys.size() >= 10 && !sessionKeys.contains(paramName)) {
                SdkLogger.warn("SessionPropertiesParamsDropRule", "MaxSessionPropertiesParams exceeded: 10");
                return DropRule.REJECT;
            } else {
                sessionKeys.add(paramName);
                return DropRule.ACCEPT;
            }
        }
    }

    @Override
    public final void reset() {
        sessionKeys.clear();
    }
}
