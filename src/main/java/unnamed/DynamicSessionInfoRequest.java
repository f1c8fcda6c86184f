/*
 * Event that posts a SessionInfo, built from the fixed sdkVersionCode, to the shared EventBus with
 * type DYNAMIC_SESSION_INFO.
 */
package unnamed;

public final class DynamicSessionInfoRequest extends BaseEvent {

    public static final String sdkVersionCode = "14000000";

    public DynamicSessionInfoRequest(JsonSerializable sessionInfo) {
        super(sessionInfo);
    }

    public static void send() {
        EventBus.getInstance().post(new DynamicSessionInfoRequest(new SessionInfo(sdkVersionCode)));
    }

    @Override
    public final EventType getType() {
        return EventType.DYNAMIC_SESSION_INFO;
    }
}
