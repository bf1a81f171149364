/*
 * Glide DataFetcher that loads an image's bytes through an OkHttp call. loadData builds a request
 * from the NamedFetchTask's URL and headers and enqueues it with this object as the Callback.
 * onResponse wraps a successful body in ExpectedLengthInputStream and hands it to Glide. Network
 * failures and unsuccessful responses go through retryLoad, which sleeps startTime and re-runs
 * loadData until the task's retryCount is used up, and only then reports failure. callback,
 * priority, call, responseBody and stream are shared across attempts and overwritten by each one,
 * and cleanup closes the stream and body last handed out.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Priority;

public final class OkHttpDataFetcher implements DataFetcher, Callback {
    public final Call.Factory client;
    /**
     * The callback is null before loadData and after cleanup, and every delivery checks it first.
     */
    public DataFetcher.DataCallback  callback;
    public Priority priority;
    /**
     * Counts retries already made. Only retryLoad increments it and nothing resets it, so the
     * limit covers the fetcher's whole life.
     */
    public int retryCount;
    /**
     * Volatile because cancel may run on another thread than the one that set call, and retries
     * set it from OkHttp's callback thread.
     */
    public volatile Call call;
    public final NamedFetchTask url;
    public ResponseBody responseBody;
    public ExpectedLengthInputStream stream;

    public OkHttpDataFetcher(Call.Factory factory, NamedFetchTask namedFetchTask) {
        Intrinsics.checkNotNullParameter(factory, "client");
        Intrinsics.checkNotNullParameter(namedFetchTask, "url");
        this.client = factory;
        this.url = namedFetchTask;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Closes the stream before its body, then clears callback, so a response that arrives
     * afterwards delivers nothing and retryLoad declines.
     */
    @Override
    public final void cleanup() {
        LogUtils utils = LogUtils.INSTANCE;
        this.url.toStringUrl();
        FileUtils3.closeSafely(this.stream, null, null, 3);
        FileUtils3.closeSafely(this.responseBody, null, null, 3);
        this.callback = null;
    }

    /**
     * Also the retry entry point: each call builds a fresh request and replaces call, so cancel
     * only reaches the latest attempt.
     */
    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(callback, "callback");
        NamedFetchTask namedFetchTask = this.url;
        int i2 = namedFetchTask.retryCount;
        priority.toString();
        LogUtils utils = LogUtils.INSTANCE;
        namedFetchTask.toStringUrl();
        this.priority = priority;
        this.callback = callback;
        Request.Builder builder = new Request.Builder();
        String stringUrl = this.url.toStringUrl();
        Intrinsics.checkNotNullExpressionValue(stringUrl, "toStringUrl(...)");
        Request.Builder builder2 = builder.url(stringUrl);
        Set headers = this.url.getHeaders().entrySet();
        // Each header key and value must be a non-null String; a null fails the checks with an
        // exception before the request is built.
        for (Object entrySet : headers) {
            Object value = ((Map.Entry) entrySet).getKey();
            Intrinsics.checkNotNullExpressionValue(value, "<get-key>(...)");
            String str = (String) value;
            Object value2 = ((Map.Entry) entrySet).getValue();
            Intrinsics.checkNotNullExpressionValue(value2, "<get-value>(...)");
            builder2.addHeader(str, (String) value2);
        }
        Request request = builder2.build();
        this.call = this.client.newCall(request);
        Call call = this.call;
        if (call != null) {
            // enqueue returns at once, and the outcome arrives later in onResponse or onFailure.
            call.enqueue(this);
        }
    }

    @Override
    public final void cancel() {
        LogUtils utils = LogUtils.INSTANCE;
        this.url.toStringUrl();
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Declines when the task allows no retries, when the limit is reached, or when loadData has
     * not run or cleanup has cleared callback. With a task retryCount of 2, two retries run, and
     * the third failure is reported, giving three attempts in all.
     */
    public final boolean retryLoad() {
        NamedFetchTask namedFetchTask = this.url;
        if (namedFetchTask.retryCount <= 0
                ||
                this.retryCount >= namedFetchTask.retryCount
                ||
                this.priority == null || this.callback == null) {
            return false;
        } else {
            try {
                int i = this.retryCount;
                int i2 = i + 1;
                this.retryCount = i2;
                long j = namedFetchTask.startTime;
                if (j > 0) {
                    // Sleeps startTime milliseconds on the thread that delivered the failure,
                    // blocking it until the retry is issued.
                    Thread.sleep(j);
                }
                Priority priority = this.priority;
                Intrinsics.checkNotNull(priority);
                DataFetcher.DataCallback callback = this.callback;
                Intrinsics.checkNotNull(callback);
                loadData(priority,
                        callback
                        );
                return true;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("GlideHttp", "tryLoadData", e);
                return false;
            }
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");
        NamedFetchTask namedFetchTask = this.url;
        int i = namedFetchTask.retryCount;
        LogUtils utils = LogUtils.INSTANCE;
        namedFetchTask.toStringUrl();
        // A canceled call is never retried and is reported as failed straight away.
        if (call.isCanceled() || !retryLoad()) {
            DataFetcher.DataCallback callback = this.callback;
            if (callback != null) {
                callback.onLoadFailed(iOException);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        response.isSuccessful();
        response.code();
        NamedFetchTask namedFetchTask = this.url;
        int i = namedFetchTask.retryCount;
        LogUtils utils = LogUtils.INSTANCE;
        namedFetchTask.toStringUrl();
        // Kept so cleanup can close it; an unsuccessful body is closed here.
        this.responseBody = response.body();
        ResponseBody body = this.responseBody;
        if (body != null) {
            if (response.isSuccessful()) {
                long j = body.contentLength();
                InputStream byteStream = body.byteStream();
                // contentLength is -1 when the server gives no length, and that value is passed
                // through unchanged.
                this.stream = new ExpectedLengthInputStream(byteStream, j);
                DataFetcher.DataCallback callback = this.callback;
                if (callback != null) {
                    // The stream stays open for Glide to read; cleanup closes it.
                    callback.onDataReady(this.stream);
                }
            } else {
                // Closed before retrying, because the next response replaces responseBody.
                body.close();
                if (!retryLoad()) {
                    DataFetcher.DataCallback callback = this.callback;
                    if (callback != null) {
                        String message = response.message();
                        int code = response.code();
                        // The failure carries the response message and HTTP status code, with no
                        // cause.
                        callback.onLoadFailed(new HttpException(message, code, null));
                    }
                }
            }
        }
    }
}
