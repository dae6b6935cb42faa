package builder;

import requestdata.RequestParams;

/**
 * Stand-in for the ad SDK's request builder (the SDK can't run here): params holds the request's
 * settings. The int is the SDK's request kind; the stand-in has one kind.
 */
public class RequestBuilder {

    public final Object params = new RequestParams();

    public RequestBuilder(int kind) {
    }
}
