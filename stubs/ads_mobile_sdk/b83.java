package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.b83}): a thread's timing record (the thread time in ms when it was made). */
public final class b83 {
    public final Object name;
    public final long threadTimeMs;
    public final Object extra;

    public b83(Object name, long threadTimeMs, Object extra) {
        this.name = name;
        this.threadTimeMs = threadTimeMs;
        this.extra = extra;
    }
}
