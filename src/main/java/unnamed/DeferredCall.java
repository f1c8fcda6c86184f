/*
 * Wraps a handler call as a supplier so it can run later. get invokes owner.handle with the stored
 * request and config, and it always returns null.
 */
package unnamed;

public final class DeferredCall implements ExecutionGuard.Supplier {
  public final RequestHandler owner;
  public final Request request;
  public final RequestConfig config;

  public DeferredCall(RequestHandler owner, Request request, RequestConfig config) {
    this.owner = owner;
    this.request = request;
    this.config = config;
  }

  @Override
  public final Object get() {
    owner.handle(request, config);
    return null;
  }
}
