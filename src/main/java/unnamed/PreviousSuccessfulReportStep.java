/*
 * Wraps a JsonSerializable event via BaseEvent and always reports type PREVIOUS_SUCCESSFUL_REPORT.
 */
package unnamed;

public final class PreviousSuccessfulReportStep extends BaseEvent {

  public PreviousSuccessfulReportStep(final JsonSerializable event) {
    super(event);
  }

  @Override
  public final EventType getType() {
    return EventType.PREVIOUS_SUCCESSFUL_REPORT;
  }

}
