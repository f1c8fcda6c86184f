/*
 * Event built from a data source whose type is always SESSION_INFO.
 */
package unnamed;

public final class SessionInfoData extends BaseEvent {
    public SessionInfoData(final DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public final EventType getType() {
        return EventType.SESSION_INFO;
    }
}
