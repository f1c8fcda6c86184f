package unnamed;

import java.io.IOException;

/** Thrown when a stream was reset with an error code. */
public final class StreamResetException extends IOException {
  public final ErrorCode errorCode;

  public StreamResetException(ErrorCode errorCode) {
    // The code appears in the message and is also kept in errorCode for callers to inspect.
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
