package request;

import builder.RequestBuilder;

import requestdata.RequestParams;

/** Stand-in for the ad SDK's built ad request. */
public class AdLoadRequest {

    public final RequestParams params;

    public AdLoadRequest(RequestBuilder builder) {
        params = (RequestParams) builder.params;
    }
}
