/*
 * Packages an id, context, request and style so that a later call to call() runs
 * ContentLoader.load with them and returns its LoadedContent.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContentLoadCallable implements Callable<LoadedContent> {
    final String id;
    final Context context;
    final LoadRequest request;
    final int style;

    public ContentLoadCallable(String id, Context context, LoadRequest request, int style) {
        this.id = id;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public LoadedContent call() {
        // Any exception from load passes straight to whoever invokes call.
        return ContentLoader.load(this.id, this.context, this.request, this.style);
    }
}
