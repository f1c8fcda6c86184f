/*
 * Builds a new Result on each get() by taking one object from each of five suppliers in a fixed
 * order: session, config, store, clock and network. create only wraps suppliers and calls none of
 * them. newInstance builds directly from objects that are already resolved.
 */
package unnamed;

public final class ResultFactory implements Provider<Result> {
  /**
   * Session and config are both DataSource suppliers, so swapping the two arguments still
   * compiles. Argument order alone keeps them apart.
   */
  public final Supplier<DataSource> sessionProvider;
  public final Supplier<DataSource> configProvider;
  public final Supplier<Store> storeProvider;
  public final Supplier<Clock> clockProvider;
  public final Supplier<Network> networkProvider;

  public ResultFactory(Supplier<DataSource> sessionProvider, Supplier<DataSource> configProvider, Supplier<Store> storeProvider, Supplier<Clock> clockProvider, Supplier<Network> networkProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
  }

  public static ResultFactory create(
      Supplier<DataSource> session,
      Supplier<DataSource> config,
      Supplier<Store> store,
      Supplier<Clock> clock,
      Supplier<Network> network) {
    return new ResultFactory(session, config, store, clock, network);
  }

  public static Result newInstance(
      DataSource session,
      DataSource config,
      Store store,
      Clock clock,
      Network network) {
    return new Result(
        session,
        config,
        store,
        clock,
        network);
  }

  @Override
  public Result get() {
    // Each supplier's get() is called once per Result. Whether it hands back a shared object or a
    // fresh one is up to the supplier.
    return newInstance(
        sessionProvider.get(),
        configProvider.get(),
        storeProvider.get(),
        clockProvider.get(),
        networkProvider.get());
  }
}
