/*
 * Wraps an OkHttp response body so that reading it goes through a ProgressForwardingSource given
 * this body, while length and media type come straight from the wrapped body. The url and listener
 * are held alongside, and mainHandler offers a shared handle on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResponseBody extends ResponseBody {

    /**
     * Created when the class loads and shared by every instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String url;
    public final AppSearchHelper listener;
    public final ResponseBody delegate;
    public BufferedSource cachedSource;

    public ProgressResponseBody(String url, AppSearchHelper listener, ResponseBody delegate) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Built once and then cached, so every call returns the same buffered source and the
        // delegate's source is opened only on the first call.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(new ProgressForwardingSource(delegate.source(), this));
        }
        BufferedSource source = cachedSource;
        Intrinsics.checkNotNull(source);
        return source;
    }
}
