// Stand-in for the OM SDK's argument and state checks: throws when a value is null or a session is in the wrong state.
package unnamed;

public final class OmidValidator {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotRegistered(AdSessionImpl session) {
        if (session.getPublisher().adEvents != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
    }

    public static void checkNotFinished(AdSessionImpl session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void checkStarted(AdSessionImpl session) {
        if (!session.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
    }

    public static void checkActive(AdSessionImpl session) {
        if (!session.active) {
            throw new IllegalStateException("AdSession is not active");
        }
    }
}
