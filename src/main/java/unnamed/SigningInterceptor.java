/*
 * Continues the chain with a stream opened from the request body, on the body's connection. It
 * asks for extensive health checks for every method except GET.
 */
package unnamed;

import java.io.IOException;

public final class SigningInterceptor implements Interceptor {
  public final Client client;

  public SigningInterceptor(final Client client) {
    this.client = client;
  }

  @Override
  public HttpResponse intercept(final Chain chain) throws IOException {
    // Any Chain that is not a RealChain throws ClassCastException here.
    final RealChain realChain = (RealChain) chain;
    final Request originalRequest = realChain.request();
    RequestBody body = realChain.requestBody();
    // only requests other than GET set the flag
    final boolean doExtensiveHealthChecks = !originalRequest.method().equals("GET");
    return realChain.proceed(
            originalRequest, body, body.newStream(client, chain, doExtensiveHealthChecks), body.connection());
  }
}
