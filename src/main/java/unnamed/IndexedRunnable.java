package unnamed;

/**
 * A posted task that carries a number for its target, picked by kind. Kind 6 (ProgressForwardingSource)
 * reports how many bytes of a response body's url have been read so far, out of its length. The tree
 * gives no body a progress listener (ResponseBodyInterceptor passes null), so the report is a log line.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    public IndexedRunnable(int kind, long value, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 6) {
            ProgressResponseBody body = (ProgressResponseBody) this.target;
            AppLog.info("ProgressResponseBody", body.url + " read " + this.value + "/" + body.contentLength());
        }
    }
}
