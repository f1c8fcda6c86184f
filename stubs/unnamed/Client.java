// Stand-in for OkHttp's client as a connect step needs it: the connect timeout.
package unnamed;

public class Client {
    public int connectTimeoutMillis = 10000;
}
