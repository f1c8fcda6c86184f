// Stand-in for the engine's string helper that the code uses to put a value into a URL: URL-encodes it (UTF-8).
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UrlEncoding {
    public static String encode(String s) {
        return s == null ? null : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
