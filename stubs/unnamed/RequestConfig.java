// Stand-in for the transport runtime's request settings value; holds nothing.
package unnamed;

public class RequestConfig {
}
