package unnamed;

import java.io.IOException;

/**
 * Every method except cancel and f declares IOException.
 */
public interface ax1 {

    void cancel();

    void a() throws IOException;

    void e() throws IOException;

    az1 f(dw1 request, long contentLength);

    gw1 c(fw1 response)
            throws IOException;

    fw1.a d(boolean expectContinue)
            throws IOException;

    void b(dw1 request) throws IOException;
}
