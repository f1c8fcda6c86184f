package unnamed;

public final class OmidAdSession {
    public final AdSessionImpl session;

    public OmidAdSession(AdSessionImpl adSessionImpl) {
        this.session = adSessionImpl;
    }

    public static OmidAdSession create(AdSession adSession) {
        // The cast runs before the null check, so a null session passes the cast and is rejected
        // by the validator, but any other AdSession type fails here with ClassCastException.
        AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
        OmidValidator.checkNotNull(adSession, "AdSession is null");
        OmidValidator.checkNotRegistered(adSessionImpl);
        OmidValidator.checkNotFinished(adSessionImpl);
        OmidAdSession omidAdSession = new OmidAdSession(adSessionImpl);
        // Registration comes last, so a session that fails any check is never registered with the
        // publisher.
        adSessionImpl.getPublisher().register(omidAdSession);
        return omidAdSession;
    }

    // Starts the session if it is not running yet, then publishes the event.
    public void publish() {
        OmidValidator.checkNotFinished(this.session);
        OmidValidator.checkActive(this.session);
        // A failed start is swallowed, and the isStarted check below then skips publishing instead
        // of throwing.
        if (!this.session.isStarted()) {
            try {
                this.session.start();
            } catch (Exception exception) {
            }
        }
        if (this.session.isStarted()) {
            this.session.publishEvent();
        }
    }

    public void start() {
        OmidValidator.checkStarted(session);
        OmidValidator.checkActive(session);
        session.publishStart();
    }

    public void setVastProperties(final VastProperties vastProperties) {
        OmidValidator.checkNotNull(vastProperties, "VastProperties is null");
        OmidValidator.checkStarted(session);
        OmidValidator.checkActive(session);
        // The properties are published in the form vastProperties.toJson() returns; the call is
        // rejected before the session is started or while it is inactive.
        session.publishProperties(vastProperties.toJson());
    }
}
