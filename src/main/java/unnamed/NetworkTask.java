/*
 * Runs one NetworkRequest on the calling thread. run marks the request busy, picks one of three
 * send paths from its mode, then clears busy. Each path sends through HttpExecutor. It either
 * hands the outcome straight to the request or builds a Message2, which deliverResult posts to a
 * pooled executor; there the request receives the message and is finished. The primary and
 * secondary paths also close the response and request in a finally block.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs one network request.
 */
public class NetworkTask implements Runnable {
    public final NetworkRequest request;
    public final ResponseCallback2 callback;
    public final int method;

    /**
     * Method and callback are copied from the request here, so later changes to them on the
     * request are not seen by this task.
     */
    public NetworkTask(NetworkRequest request) {
        this.request = request;
        this.method = request.getMethod();
        this.callback = request.getCallback();
    }

    @Override
    public void run() {
        // Busy is raised before any send and lowered after the chosen path returns; every path
        // catches Exception, so ordinary failures still reach the reset.
        request.setBusy(true);

        // Switches on getMode(), not the method field taken from getMethod(); any other value sends
        // nothing but still toggles busy.
        switch (request.getMode()) {
            case 0:
                executePrimaryRequest();
                break;
            case 1:
                handleBasicRequest();
                break;
            case 2:
                executeSecondaryRequest();
                break;
        }

        request.setBusy(false);
    }

    /**
     * Handles a basic request.
     */
    public final void handleBasicRequest() {
        try {
            HttpResponse response = HttpExecutor.executeBasic(request);

            // A null response is reported as an empty Message2 instead of being thrown.
            if (response == null) {
                deliverResult(request, ResponseFactory.wrap(new Message2()));
                return;
            }

            // Any status of 400 or more, such as 404 or 503, becomes an HTTP error message
            // carrying that code. Below 400 the request is completed without parsing.
            if (response.getStatusCode() >= 400) {
                deliverResult(request,
                    ResponseFactory.wrapHttpError(new Message2(response), request, response.getStatusCode()));
                return;
            }

            request.complete();

        } catch (Exception e) {
            deliverResult(request, ResponseFactory.wrap(new Message2(e)));
        }
    }

    /**
     * Executes the primary request.
     */
    public final void executePrimaryRequest() {
        // Starts as null so the finally block can still run when executePrimary throws before
        // assigning it.
        HttpResponse response = null;

        try {
            response = HttpExecutor.executePrimary(request);

            if (response == null) {
                deliverResult(request, ResponseFactory.wrap(new Message2()));
                return;
            }

            // Raw-response mode is checked before the status, so in that mode the request also
            // receives 4xx and 5xx responses itself.
            if (request.getResponseType() == ResponseType.OK_HTTP_RESPONSE) {
                request.handleOkHttpResponse(response);
                return;
            }

            if (response.getStatusCode() >= 400) {
                deliverResult(request,
                    ResponseFactory.wrapHttpError(new Message2(response), request, response.getStatusCode()));
                return;
            }

            // Only a parse that reports success applies the response and is delivered directly. A
            // failed parse is turned into a message and sent through deliverResult.
            ParsedResult parsed = request.parseResponse(response);
            if (parsed.isSuccess()) {
                parsed.apply(response);
                request.deliverParsed(parsed);
            } else {
                deliverResult(request, parsed.toMessage());
            }

        } catch (Exception e) {
            deliverResult(request, ResponseFactory.wrap(new Message2(e)));
        } finally {
            ResourceCloser.close(response, request);
        }
    }

    /**
     * Executes the secondary request.
     */
    public final void executeSecondaryRequest() {
        // Follows the same steps and order as executePrimaryRequest; only the executeSecondary
        // call differs.
        HttpResponse response = null;

        try {
            response = HttpExecutor.executeSecondary(request);

            if (response == null) {
                deliverResult(request, ResponseFactory.wrap(new Message2()));
                return;
            }

            if (request.getResponseType() == ResponseType.OK_HTTP_RESPONSE) {
                request.handleOkHttpResponse(response);
                return;
            }

            if (response.getStatusCode() >= 400) {
                deliverResult(request,
                    ResponseFactory.wrapHttpError(new Message2(response), request, response.getStatusCode()));
                return;
            }

            ParsedResult parsed = request.parseResponse(response);
            if (parsed.isSuccess()) {
                parsed.apply(response);
                request.deliverParsed(parsed);
            } else {
                deliverResult(request, parsed.toMessage());
            }

        } catch (Exception e) {
            deliverResult(request, ResponseFactory.wrap(new Message2(e)));
        } finally {
            ResourceCloser.close(response, request);
        }
    }

    /**
     * Delivers the result on the callback executor.
     */
    public final void deliverResult(final NetworkRequest request, final Message2 message) {
        // Returns before delivery, because the runnable runs later on the executor from
        // ThreadPoolProvider. Inside it, deliver comes before finish, so the request gets the
        // message before it is finished.
        Executor executor = ThreadPoolProvider.get().getPools().getExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request.deliver(message);
                request.finish();
            }
        });
    }


    public ResponseCallback2 getCallback() {
        return callback;
    }

}
