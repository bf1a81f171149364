/*
 * Measures how long each stage of an OkHttp call takes, using SystemClock.elapsedRealtime(). Each
 * start callback stores a timestamp in an instance field, and a later callback writes the time
 * since that stamp into the shared timings map under a stage key. Some stages are measured from
 * the end of the stage before them: request_handle runs from connect end to request headers start,
 * and response_handle runs from request body end to response headers start. When the call ends or
 * fails, logAndClear reads every stage value, using "0 ms" for any stage that never happened, and
 * then empties the map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;

/**
 * Stage timings are kept in a static map, so all instances and overlapping calls write into the
 * same entries. Values are strings like "250 ms". The map is synchronized; the report reads and
 * clears it under the map's own lock.
 */
public final class CallTimingListener extends EventListener {
    public static final ArrayList logBuffer = new ArrayList<>();
    public static final Map timings = Collections.synchronizedMap(new HashMap<>());
    /**
     * Each start stamp is an elapsedRealtime value in milliseconds. A stamp of 0 means this
     * instance never saw that event, and formatElapsed reports that case as "0 ms".
     */
    public long proxySelectStartMs;
    public long callStartMs;
    public long dnsStartMs;
    public long tlsStartMs;
    public long connectStartMs;
    public long connectEndMs;
    public long requestHeadersStartMs;
    public long requestBodyEndMs;
    public long responseHeadersStartMs;
    public long responseBodyEndMs;

    /**
     * Returns the milliseconds since startMs as text, for example a stamp of 1000 read at 1250
     * gives "250 ms". A stamp of 0 or less gives "0 ms", so an unset stamp is not reported as the
     * whole time since boot.
     */
    public static String formatElapsed(long startMs) {
        long elapsed = startMs > 0 ? SystemClock.elapsedRealtime() - startMs : 0L;
        return elapsed + " ms";
    }

    @Override // okhttp3.EventListener
    public final void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.callStart(call);
        // Both queue_waiting and total_time are measured from this stamp.
        this.callStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void proxySelectStart(Call call, HttpUrl httpUrl) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        super.proxySelectStart(call, httpUrl);
        this.proxySelectStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void proxySelectEnd(Call call, HttpUrl httpUrl, List list) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        Intrinsics.checkNotNullParameter(list, "proxies");
        super.proxySelectEnd(call, httpUrl, list);
        timings.put("proxy_select", formatElapsed(this.proxySelectStartMs));
    }

    @Override // okhttp3.EventListener
    public final void dnsStart(Call call, String str) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(str, "domainName");
        super.dnsStart(call, str);
        // queue_waiting covers the time from callStart to the first DNS lookup. It is written only
        // when dnsStart fires for this call, so calls without a lookup report "0 ms".
        timings.put("queue_waiting", formatElapsed(this.callStartMs));
        this.dnsStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void dnsEnd(Call call, String str, List list) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(str, "domainName");
        Intrinsics.checkNotNullParameter(list, "inetAddressList");
        super.dnsEnd(call, str, list);
        timings.put("dns", formatElapsed(this.dnsStartMs));
    }

    @Override // okhttp3.EventListener
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectStart(call, inetSocketAddress, proxy);
        this.connectStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void secureConnectStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.secureConnectStart(call);
        // tcp is the time from connectStart to the start of the TLS handshake, which is the plain
        // socket connect. It is written only for connections that go on to start TLS.
        timings.put("tcp", formatElapsed(this.connectStartMs));
        this.tlsStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void secureConnectEnd(Call call, Handshake handshake) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.secureConnectEnd(call, handshake);
        timings.put("tls", formatElapsed(this.tlsStartMs));
    }

    @Override // okhttp3.EventListener
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // connection is measured from connectStart as well, so it includes the TLS time whenever a
        // handshake happened.
        timings.put("connection", formatElapsed(this.connectStartMs));
        // This stamp starts request_handle. If connectEnd never fires on this instance, the stamp
        // stays 0 and request_handle reads "0 ms".
        this.connectEndMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.requestHeadersStart(call);
        timings.put("request_handle", formatElapsed(this.connectEndMs));
        this.requestHeadersStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void requestBodyEnd(Call call, long j) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.requestBodyEnd(call, j);
        timings.put("request", formatElapsed(this.requestHeadersStartMs));
        // If requestBodyEnd never fires, this stamp stays 0 and response_handle reads "0 ms".
        this.requestBodyEndMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.responseHeadersStart(call);
        timings.put("response_handle", formatElapsed(this.requestBodyEndMs));
        this.responseHeadersStartMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void responseBodyEnd(Call call, long j) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.responseBodyEnd(call, j);
        timings.put("response", formatElapsed(this.responseHeadersStartMs));
        // call_end runs from this stamp to callEnd, which is the time between the end of the body
        // and the end of the call.
        this.responseBodyEndMs = SystemClock.elapsedRealtime();
    }

    @Override // okhttp3.EventListener
    public final void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.callEnd(call);
        // total_time covers the whole call, from callStart to callEnd.
        timings.put("total_time", formatElapsed(this.callStartMs));
        timings.put("call_end", formatElapsed(this.responseBodyEndMs));
        logAndClear();
    }

    @Override // okhttp3.EventListener
    public final void callFailed(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.callFailed(call, iOException);
        // A failed call never writes total_time or call_end, so the report shows "0 ms" for them
        // and for every stage the call did not reach.
        logAndClear();
    }

    public static void logAndClear() {
        // Holding the map's lock makes the reads and the clear a single step. Without it, a put
        // from an overlapping call could land between them and be lost or mixed into this report.
        synchronized (timings) {
            String str = (String) timings.get("url");
            String str2 = (String) timings.get("callId");
            String str3 = (String) timings.getOrDefault("total_time", "0 ms");
            String str4 = (String) timings.getOrDefault("proxy_select", "0 ms");
            String str5 = (String) timings.getOrDefault("queue_waiting", "0 ms");
            String str6 = (String) timings.getOrDefault("dns", "0 ms");
            String str7 = (String) timings.getOrDefault("tcp", "0 ms");
            String str8 = (String) timings.getOrDefault("tls", "0 ms");
            String str9 = (String) timings.getOrDefault("connection", "0 ms");
            String str10 = (String) timings.getOrDefault("request_handle", "0 ms");
            String str11 = (String) timings.getOrDefault("request", "0 ms");
            String str12 = (String) timings.getOrDefault("response_handle", "0 ms");
            String str13 = (String) timings.getOrDefault("response", "0 ms");
            String str14 = (String) timings.getOrDefault("call_end", "0 ms");
            LogUtils logUtils = LogUtils.INSTANCE;
            // After the clear, the next call starts from an empty map, so any stage it skips reads
            // as "0 ms" instead of a value left by an earlier call.
            timings.clear();
        }
    }
}
