/*
 * Single-method callback that takes one string, named as a web view response.
 */
package unnamed;

public interface StringCallback {

    void accept(String webViewResponse);
}
