package unnamed;

/**
 * One HOS IPC call in flight: the HosRequest and the HosResponseCallback (null for a synchronous
 * execute) that HosCall hands to its request and timeout tasks.
 */
public final class MetaSource {
    public final Object request;
    public final Object callback;

    public MetaSource(Object request, Object callback) {
        this.request = request;
        this.callback = callback;
    }
}
