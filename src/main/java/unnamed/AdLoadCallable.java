/*
 * Wraps one content load as a Callable so it can run on an executor: call() passes the stored id,
 * context, request and format to ContentLoader.load, and any Throwable from that load becomes a
 * LoadedContent with code -3.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class AdLoadCallable implements Callable<LoadedContent> {
    final String id;
    final Context context;
    final LoadRequest loadRequest;
    final int adFormat;

    public AdLoadCallable(String string, Context context, LoadRequest loadRequest, int i) {
        this.id = string;
        this.context = context;
        this.loadRequest = loadRequest;
        this.adFormat = i;
    }

    @Override
    public LoadedContent call() {
        try {
            return ContentLoader.load(
                this.id,
                this.context,
                this.loadRequest,
                this.adFormat);
        } catch (Throwable unused) {
            return new LoadedContent(-3);
        }
    }
}
