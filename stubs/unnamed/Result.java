// Stand-in for the value that ResultFactory builds: keeps its five parts.
package unnamed;

public class Result {
    public final DataSource session;
    public final DataSource config;
    public final Store store;
    public final Clock clock;
    public final Network network;

    public Result(DataSource session, DataSource config, Store store, Clock clock, Network network) {
        this.session = session;
        this.config = config;
        this.store = store;
        this.clock = clock;
        this.network = network;
    }
}
