package unnamed;

/**
 * One entry queued on GameTracker's dispatcher queues: the cache record built for a tracking URL
 * (WebCallbackAdapter passes a BusinessDbCacheUrl, a class no file holds yet, so the field takes it as
 * Object), the data source of the app it concerns, and a payload (TextPayload, AccountInfo,
 * EmptyPayload from AdTrackerHub and CacheRefreshTimer). Every caller passes null as the second value,
 * so no file shows its type.
 */
public final class AdResponse {
    public final Object cacheUrl;
    public final Object extra;
    public final String dataFrom;
    public final FlaggedBase payload;
    /** The ad content that SearchSwitchFunction's predicate (variant 1, which no file creates) asks for; no caller sets it. */
    public Object content;

    public AdResponse(Object cacheUrl, Object extra, String dataFrom, FlaggedBase payload) {
        this.cacheUrl = cacheUrl;
        this.extra = extra;
        this.dataFrom = dataFrom;
        this.payload = payload;
    }
}
