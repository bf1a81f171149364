/*
 * OkHttp interceptor step that re-sends a request when a response status or a thrown exception
 * maps to a retry mode, waiting between attempts and reporting each retry to analytics.
 * interceptChain drives the loop. shouldRetry looks up the status or exception in statusCodeRules
 * or exceptionRules and stores the chosen mode, the attempt cap and the Retry-After value in
 * fields, which computeDelay then reads to size the wait. These fields live on the instance and
 * are not reset between requests, so shouldRetry must run before computeDelay for the delay to
 * match the current failure. A successful plaintext body is also checked through canRetryBody.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.HiAnalyticsManager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.BufferedSource;

public final class RetryInterceptor extends PassThroughInterceptor {

    /**
     * Attempt cap from retryConfig.state; shouldRetry and the mode switch in interceptChain both
     * restore maxAttempts to this value.
     */
    public int defaultMaxAttempts;
    /**
     * Starting delay in ms for ordinals 0, 1, 2 and 4 of computeDelay, and its fallback when
     * Retry-After cannot be parsed.
     */
    public long baseDelay;
    public final Context context;
    /**
     * Index of the latest retry made, used only in log lines; it is not reset when a new request
     * starts.
     */
    public int currentAttempt;
    /**
     * Looked up by the exception's exact class, so subclasses do not match: a
     * FileNotFoundException finds no IOException rule and is not retried.
     */
    public final HashMap exceptionRules;
    /**
     * The linear branch (ordinal 1) adds this once per attempt index.
     */
    public long delayIncrement;
    /**
     * Number of retries allowed after the first try; interceptChain makes up to maxAttempts + 1
     * calls, for example 4 calls for a cap of 3.
     */
    public int maxAttempts;
    /**
     * Retry-After value from the last response that shouldRetry accepted; it is null after an
     * exception, which makes ordinal 6 fall back to baseDelay.
     */
    public String retryAfterHeader;
    /**
     * Mode chosen by the last accepted shouldRetry call; computeDelay branches on its ordinal.
     */
    public RetryMode retryMode;
    /**
     * Keyed by HTTP status codes, by larger codes such as 10001001, and by the two codes that
     * shouldRetry derives for a WrappedException.
     */
    public final HashMap statusCodeRules;

    public RetryInterceptor(Context context, SolarTimes retryConfig) {
        this.context = context;
        // Only retryMode keeps its default here: it stays EXP until shouldRetry sets it, while the
        // attempt cap and delays are overwritten from retryConfig at the end of the constructor.
        this.retryMode = RetryMode.EXP;
        this.baseDelay = 100L;
        this.delayIncrement = 50L;
        this.defaultMaxAttempts = 3;
        this.maxAttempts = 3;
        this.statusCodeRules = new HashMap();
        this.exceptionRules = new HashMap();
        this.currentAttempt = 0;
        // IGNORE and a class with no entry both stop retrying; only exact class matches count.
        this.exceptionRules.put(IOException.class, RetryMode.EXP);
        this.exceptionRules.put(TimeoutException.class, RetryMode.EXP);
        this.exceptionRules.put(SocketTimeoutException.class, RetryMode.EXP);
        this.exceptionRules.put(SQLException.class, RetryMode.EXP);
        this.exceptionRules.put(NoRouteToHostException.class, RetryMode.FIXED);
        this.exceptionRules.put(NullPointerException.class, RetryMode.IGNORE);
        this.exceptionRules.put(SSLException.class, RetryMode.IGNORE);
        this.exceptionRules.put(ConnectException.class, RetryMode.IGNORE);
        this.exceptionRules.put(InterruptedIOException.class, RetryMode.IGNORE);
        this.exceptionRules.put(UnknownHostException.class, RetryMode.IGNORE);
        this.statusCodeRules.put(500, RetryMode.EXP);
        this.statusCodeRules.put(504, RetryMode.EXP);
        this.statusCodeRules.put(408, RetryMode.EXP);
        this.statusCodeRules.put(502, RetryMode.INC);
        this.statusCodeRules.put(429, RetryMode.LIMITING);
        this.statusCodeRules.put(503, RetryMode.LIMITING);
        this.statusCodeRules.put(10001001, RetryMode.EXP);
        this.statusCodeRules.put(10002004, RetryMode.EXP);
        this.statusCodeRules.put(10002005, RetryMode.EXP);
        this.statusCodeRules.put(10002006, RetryMode.EXP);
        this.statusCodeRules.put(10004001, RetryMode.EXP);
        this.statusCodeRules.put(10004002, RetryMode.EXP);
        this.statusCodeRules.put(10004003, RetryMode.EXP);
        this.statusCodeRules.put(10005001, RetryMode.EXP);
        this.statusCodeRules.put(10000000, RetryMode.IGNORE);
        this.statusCodeRules.put(10001003, RetryMode.IGNORE);
        this.statusCodeRules.put(10001004, RetryMode.IGNORE);
        this.statusCodeRules.put(10003001, RetryMode.IGNORE);
        this.statusCodeRules.put(10003002, RetryMode.IGNORE);
        this.statusCodeRules.put(10003003, RetryMode.IGNORE);
        // retryConfig's state, sunrise and sunset supply the attempt cap, the base delay and the
        // increment.
        this.defaultMaxAttempts = retryConfig.state;
        this.maxAttempts = retryConfig.state;
        this.baseDelay = retryConfig.sunrise;
        this.delayIncrement = retryConfig.sunset;
        ReportManager.getInstance().addStrategyVersions(new IndexedValue(this, 3));
    }

    /**
     * Closes a response whose body is non-null and logs, rather than throws, on failure; a null
     * response or one without a body is left alone.
     */
    public static void closeResponse(Response response) {
        try {
            if (response == null || response.body() == null) {
                return;
            }
            response.close();
            NetLogger.info("RetryStrategy", "\u5173\u95edResponse\u6d41");
        } catch (Exception e) {
            NetLogger.error("RetryStrategy", "\u5173\u95edResponse\u6d41\u5931\u8d25");
        }
    }

    /**
     * Returns the wait in ms before the next try, chosen by retryMode's ordinal with attempt index
     * i. Ordinal 0 gives baseDelay; 1 adds i times delayIncrement (base 100, increment 50, i = 2 →
     * 200); 2 doubles per attempt (base 100, i = 3 → 800); 3 gives 0; 4 adds a random 0–1999 ms; 6
     * reads Retry-After; any other ordinal throws.
     */
    public final long computeDelay(int i) {
        int ordinal = this.retryMode.ordinal();
        long j = this.baseDelay;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return new Random().nextInt(2000) + j;
                        }
                        if (ordinal == 6) {
                            try {
                                Date date = null;
                                try {
                                    // Retry-After is tried first as an HTTP date, then as an
                                    // ISO-8601 UTC time, and last as whole seconds; each parse
                                    // failure falls through to the next form.
                                    date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).parse(this.retryAfterHeader);
                                } catch (Exception e) {
                                }
                                if (date != null) {
                                    // A date already past gives a negative result, which
                                    // interceptChain clamps to zero.
                                    return date.getTime() - System.currentTimeMillis();
                                }
                                Date date2 = null;
                                try {
                                    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                                    isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    date2 = isoFormat.parse(this.retryAfterHeader);
                                } catch (Exception e2) {
                                }
                                if (date2 != null) {
                                    return date2.getTime() - System.currentTimeMillis();
                                }
                                // Seconds become milliseconds, so "120" → 120000; a null or
                                // non-numeric header throws NumberFormatException and yields
                                // baseDelay.
                                return Long.parseLong(this.retryAfterHeader) * 1000;
                            } catch (NumberFormatException e3) {
                                NetLogger.error("RetryStrategy", "\u89e3\u6790\u5931\u8d25\uff0c\u65e0\u6cd5\u786e\u5b9a\u662f\u7edd\u5bf9\u65f6\u95f4\u8fd8\u662f\u76f8\u5bf9\u65f6\u95f4: " + this.retryAfterHeader + "\uff0c\u4f7f\u7528\u9ed8\u8ba4\u91cd\u8bd5\u95f4\u9694");
                                return j;
                            }
                        }
                        throw new IllegalArgumentException("Invalid retry mode: " + this.retryMode);
                    }
                    return 0L;
                }
                return ((long) Math.pow(2.0d, i)) * j;
            }
            return (i * this.delayIncrement) + j;
        }
        return j;
    }

    /**
     * Picks the retry mode for one failure; when retrying is allowed it stores the mode, the
     * Retry-After header and an attempt cap. It returns false, changing no state, when the result
     * is absent or IGNORE. It needs a response or an exception: with both null it reaches
     * exc.getClass() on null.
     */
    public final boolean shouldRetry(Response response, Exception exc) {
        RetryMode retryMode;
        NetLogger.info("RetryStrategy", "\u5f00\u59cb\u9519\u8bef\u7801\u6821\u9a8c");
        int i = 10006010;
        // A response counts only when no exception is given, and its HTTP status code is the
        // lookup key.
        if (response != null && exc == null) {
            retryMode = (RetryMode) this.statusCodeRules.get(Integer.valueOf(response.code()));
        } else if (exc instanceof WrappedException) {
            int code = ((WrappedException) exc).code;
            if (code == 0) {
                i = 10006011;
            }
            NetLogger.info("RetryStrategy", "\u5f02\u5e38\u5c01\u88c5\u9519\u8bef\u7801\u4e3a" + i);
            retryMode = (RetryMode) this.statusCodeRules.get(Integer.valueOf(i));
        } else {
            retryMode = (RetryMode) this.exceptionRules.get(exc.getClass());
        }
        if (retryMode == null || retryMode == RetryMode.IGNORE) {
            NetLogger.info("RetryStrategy", "\u6821\u9a8c\u7ed3\u679c\u4e3a\u65e0\u9700\u91cd\u8bd5");
            return false;
        }
        // Only a response carries Retry-After; exception paths store null.
        String header = response != null ? response.header("Retry-After") : null;
        this.retryMode = retryMode;
        this.retryAfterHeader = header;
        // IMM allows one retry; every other mode restores the configured cap.
        if (retryMode == RetryMode.IMM) {
            this.maxAttempts = 1;
        } else if (retryMode == RetryMode.IMM) {
            this.maxAttempts = 3;
        } else {
            this.maxAttempts = this.defaultMaxAttempts;
        }
        NetLogger.info("RetryStrategy", "retryMode:" + this.retryMode + " maximumAttempts:" + this.maxAttempts);
        return true;
    }

    /**
     * Decides whether a successful response with a body should still be retried. It buffers up to
     * 64 bytes, and only if they look like UTF-8 text passes a peeked copy to shouldRetry, whose
     * lookup uses the copy's HTTP status, the same as the original's. A non-text body gives false.
     */
    public final boolean canRetryBody(Response response) throws IOException {
        ResponseBody body = response.body();
        boolean z = false;
        if (body == null) {
            return false;
        }
        BufferedSource source = body.source();
        source.request(64L);
        if (okhttp3.logging.Utf8Kt.isProbablyUtf8(source.getBuffer())) {
            // peekBody copies the body so the original response stays readable for the caller;
            // only the copy is closed.
            Response build = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build();
            z = shouldRetry(build, (Exception) null);
            NetLogger.info("RetryStrategy", "[interceptor] response body check done, canRetry: " + z);
            build.close();
        } else {
            NetLogger.error("RetryStrategy", "[interceptor] response body is NOT plaintext");
        }
        return z;
    }

    @Override 
    public String getName() {
        return "retry";
    }

    /**
     * Runs the request and retries while shouldRetry accepts the failure, up to maxAttempts + 1
     * calls. A non-retryable exception is rethrown at once and a non-retryable response is
     * returned. When attempts run out, the last response is returned, or the last exception if the
     * final try threw.
     */
    @Override 
    public final Response interceptChain(Interceptor.Chain chain, Request request) {
        try {
            int i2 = 0;
            boolean z = false;
            int i = 0;
            IOException e = null;
            Response response2 = null;
            // maxAttempts is read again on every pass because shouldRetry and the IMM switch below
            // can change it during the loop.
            while (i2 < this.maxAttempts + 1) {
                try {
                    if (i2 > 0) {
                        this.currentAttempt = i2;
                        NetLogger.info("RetryStrategy", "\u5f00\u59cb\u7b2c" + i2 + "\u6b21\u91cd\u8bd5");
                    }
                    // The earlier response is closed before proceed runs again, because OkHttp
                    // rejects a new request on the call while a previous response is still open.
                    closeResponse(response2);
                    response2 = chain.proceed(request);
                    i = response2.code();
                    // A 2xx response is retried only if it has a body, its Content-Encoding is
                    // absent, identity or gzip, and canRetryBody accepts it; otherwise the loop
                    // ends with that response.
                    if (response2.isSuccessful()) {
                        NetLogger.info("RetryStrategy", "\u6210\u529f\u54cd\u5e94 " + response2.code());
                        String header = response2.headers().get("Content-Encoding");
                        if (!HttpHeaders.hasBody(response2)
                                || !(header == null || header.equalsIgnoreCase("identity") || header.equalsIgnoreCase("gzip"))
                                || !canRetryBody(response2)) {
                            NetLogger.info("RetryStrategy", "\u6210\u529f\u54cd\u5e94\u4e0d\u8fdb\u884c\u91cd\u8bd5");
                            break;
                        }
                    } else {
                        NetLogger.info("RetryStrategy", "\u9519\u8bef\u54cd\u5e94 " + response2.code());
                        if (!shouldRetry(response2, (Exception) null)) {
                            NetLogger.info("RetryStrategy", "\u9519\u8bef\u54cd\u5e94\u4e0d\u8fdb\u884c\u91cd\u8bd5");
                            break;
                        }
                    }
                } catch (Exception e2) {
                    // Any exception is kept as an IOException, wrapping other types by message, so
                    // it can be thrown after the loop; the response is closed first.
                    closeResponse(response2);
                    if (e2 instanceof IOException) {
                        e = (IOException) e2;
                    } else {
                        e = new IOException(e2.getMessage());
                    }
                    NetLogger.error("RetryStrategy", "\u68c0\u6d4b\u5230\u5f02\u5e38\uff1a" + e2.getClass());
                    // For a non-retryable exception the original exception, not the IOException
                    // copy, is rethrown.
                    if (!shouldRetry(null, e2)) {
                        NetLogger.error("RetryStrategy", "\u8be5\u5f02\u5e38\u65e0\u9700\u8fdb\u884c\u91cd\u8bd5: " + e2);
                        if (this.currentAttempt != 0) {
                            NetLogger.info("RetryStrategy", "\u5f53\u524d\u8bf7\u6c42\u91cd\u8bd5\u6b21\u6570: " + this.currentAttempt);
                        }
                        throw e2;
                    }
                    // Cleared so the call cannot return an earlier response that is already
                    // closed.
                    response2 = null;
                }
                // Only retries, not the first try, are reported, with the URL, mode, attempt,
                // delay and last status; any reporting error is logged and ignored.
                if (i2 != 0) {
                    String serverUrl = request.url().toString();
                    try {
                        Map params = ReportManager.getInstance().collectDeviceInfo(this.context);
                        params.put("server_url", serverUrl);
                        params.put("retry_mode", this.retryMode.name());
                        params.put("retry_times", Integer.valueOf(i2));
                        params.put("retry_delay_time", Long.valueOf(this.computeDelay(i2)));
                        // i holds the status of the last response received in this call, or 0
                        // before any response.
                        params.put("status_code", Integer.valueOf(i));
                        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(7, "885601010008", "", params);
                        // The network strategies' analytics instance, registered under this tag by
                        // AnalyticsBridge.
                        HiAnalyticsInstance analytics = HiAnalyticsManager.getInstanceByTag("DnsStrategy");
                        if (analytics != null) {
                            analytics.onEvent(0, (String) multiTypeHolder.store, AnalyticsBridge.toStringMap((Map) multiTypeHolder.payload));
                        }
                    } catch (Exception e3) {
                        NetLogger.error("RetryStrategy", e3.toString());
                    }
                }
                // The sleep happens only when another attempt follows, not after the last one; a
                // negative delay (a Retry-After date already past) sleeps not at all.
                if (i2 < this.maxAttempts) {
                    long computeDelay = computeDelay(i2);
                    NetLogger.info("RetryStrategy", StringFormat.concat("\u91cd\u8bd5\u9884\u8ba1\u5ef6\u65f6: ", computeDelay, "ms, \u5f53\u524d\u91cd\u8bd5\u6a21\u5f0f\u4e3a") + this.retryMode);
                    SystemClock.sleep(Math.max(computeDelay, 0L));
                }
                i2++;
                // IMM is given a single retry, then the loop switches to EXP with the configured
                // cap, once per call as z records. Example: with a cap of 3 and IMM chosen at
                // attempt 0, maxAttempts becomes 3 after the first pass, allowing up to 4 calls
                // unless a later shouldRetry changes it again.
                if (this.retryMode == RetryMode.IMM && i2 > 0 && !z) {
                    NetLogger.info("RetryStrategy", "\u7acb\u5373\u91cd\u8bd5\u5931\u8d25, \u4f7f\u7528\u6307\u6570\u9000\u907f");
                    this.retryMode = RetryMode.EXP;
                    this.maxAttempts = this.defaultMaxAttempts;
                    z = true;
                }
            }
            if (this.currentAttempt != 0) {
                NetLogger.info("RetryStrategy", "\u5f53\u524d\u8bf7\u6c42\u91cd\u8bd5\u6b21\u6570: " + this.currentAttempt);
            }
            // A null response means the last try threw a retryable exception, which is thrown
            // here; if the loop never ran (a cap below 0), a new IOException is thrown instead.
            if (response2 == null) {
                throw e == null ? new IOException("\u91cd\u8bd5\u5931\u8d25, \u65e0\u6cd5\u6267\u884c\u8bf7\u6c42") : e;
            }
            return response2;
        } catch (Throwable th) {
            // Everything thrown inside, including the rethrown original exception, leaves through
            // here unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
