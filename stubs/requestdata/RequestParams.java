package requestdata;

/** Stand-in for the ad SDK's request settings. */
public class RequestParams {

    /** A load that takes longer than this fails. */
    public int timeoutMillis = 10000;
}
