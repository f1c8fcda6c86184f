package unnamed;

/**
 * Adds nothing to ds0 but the REFERRER kind returned from a().
 */
public final class ReferrerSource
        extends ds0 {


    public ReferrerSource(fs0 data) {
        super(data);
    }

    @Override
    public final es0 a() {
        return es0.REFERRER;
    }
}
