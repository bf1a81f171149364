/*
 * Glide URL model, optionally with request headers, that adds two mutable fields: a start time and
 * a retry count.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

public final class NamedFetchTask extends GlideUrl {
    public long startTime;
    public int retryCount;

    public NamedFetchTask(String str) {
        super(str);
    }

    public NamedFetchTask(String str, Headers options) {
        super(str, options);
    }
}
