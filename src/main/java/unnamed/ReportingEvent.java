/*
 * Event that wraps the caller's serializable payload and always reports the REPORTING type.
 */
package unnamed;

public final class ReportingEvent extends BaseEvent {
  public ReportingEvent(JsonSerializable connectionDescription) {
    super(connectionDescription);
  }

  @Override
  public final EventType getType() {
    return EventType.REPORTING;
  }
}
