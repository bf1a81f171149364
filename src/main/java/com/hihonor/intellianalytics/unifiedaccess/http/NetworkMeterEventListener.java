/*
 * Times the phases of each OkHttp call by keeping one NetMeter per Call in a concurrent map.
 * callStart creates and registers the meter. Each phase callback looks the meter up by its Call
 * and stamps the current wall-clock millis through a static record helper. callEnd or callFailed
 * then logs a one-line latency summary, labelled with the last path segment of the request URL,
 * and drops the entry. Callbacks for a null Call or one with no entry do nothing, and connect,
 * request and response failures are only logged without touching the meter.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import com.hihonor.intellianalytics.utils.log.RunLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkMeterEventListener extends EventListener {
    private static final long CLEAN_TIME = 60_000;

    /**
     * Initial capacity of timeMap; the map grows past it as more calls are in flight at once.
     */
    private static final int EVENT_TYPE_DEFAULT_SIZE = 4;

    private static final String TAG = "NetworkMeterEventListener";

    /**
     * One entry per live call, added in callStart and removed in callEnd or callFailed.
     * ConcurrentHashMap lets callbacks for calls running on different threads add and remove
     * entries without outside locking, but it rejects null keys, hence the null checks before
     * every lookup.
     */
    private Map<Call, NetMeter> timeMap = new ConcurrentHashMap<>(EVENT_TYPE_DEFAULT_SIZE);

    private static void recordRequestHeadersStart(NetMeter respMeter) {
        respMeter.setRequestHeadersStart(System.currentTimeMillis());
    }

    private static void recordRequestHeadersEnd(NetMeter respMeter) {
        respMeter.setRequestHeadersEnd(System.currentTimeMillis());
    }

    private static void recordRequestBodyStart(NetMeter respMeter) {
        respMeter.setRequestBodyStart(System.currentTimeMillis());
    }

    /**
     * Stores the byte count OkHttp reports along with the end time, so the logged reqByteCount
     * reflects the last body write of the call.
     */
    private static void recordRequestBodyEnd(long byteCount, NetMeter respMeter) {
        respMeter.setRequestBodyEnd(System.currentTimeMillis());
        respMeter.setReqBodyByteCount(byteCount);
    }

    private static void recordResponseHeadersStart(NetMeter respMeter) {
        respMeter.setResponseHeadersStart(System.currentTimeMillis());
    }

    private static void recordResponseHeadersEnd(NetMeter respMeter) {
        respMeter.setResponseHeadersEnd(System.currentTimeMillis());
    }

    private static void recordResponseBodyStart(NetMeter respMeter) {
        respMeter.setResponseBodyStart(System.currentTimeMillis());
    }

    /**
     * Same pairing as the request side: the end time and the response body size are always written
     * together.
     */
    private static void recordResponseBodyEnd(long byteCount, NetMeter respMeter) {
        respMeter.setResponseBodyEnd(System.currentTimeMillis());
        respMeter.setResBodyByteCount(byteCount);
    }

    private static void recordCallEnd(NetMeter respMeter) {
        respMeter.setCallEnd(System.currentTimeMillis());
    }

    private static void recordCallFailed(NetMeter respMeter) {
        respMeter.setCallFailed(System.currentTimeMillis());
    }

    private static void recordDnsStart(NetMeter respMeter) {
        respMeter.setDnsStart(System.currentTimeMillis());
    }

    private static void recordDnsEnd(NetMeter respMeter) {
        respMeter.setDnsEnd(System.currentTimeMillis());
    }

    private static void recordConnectStart(NetMeter respMeter) {
        respMeter.setConnectStart(System.currentTimeMillis());
    }

    private static void recordConnectEnd(NetMeter respMeter) {
        respMeter.setConnectEnd(System.currentTimeMillis());
    }

    private static void recordConnectionAcquired(NetMeter respMeter) {
        respMeter.setConnectionAcquired(System.currentTimeMillis());
    }

    private static void recordSecureConnectStart(NetMeter respMeter) {
        respMeter.setSecureConnectStart(System.currentTimeMillis());
    }

    private static void recordSecureConnectEnd(NetMeter respMeter) {
        respMeter.setSecureConnectEnd(System.currentTimeMillis());
    }


    /**
     * Mutable holder of absolute epoch-millis timestamps for each phase plus the two body sizes;
     * the private constructor means only the enclosing listener creates instances, while the
     * public mark methods can stamp any instance handed to them.
     */
    public static class NetMeter {

        private long callStart;

        private long dnsStart;

        private long dnsEnd;

        private long connectStart;

        private long connectEnd;

        private long secureConnectStart;

        private long secureConnectEnd;

        private long connectionAcquired;

        private long requestHeadersStart;

        private long requestHeadersEnd;

        private long requestBodyStart;

        private long requestBodyEnd;

        private long responseHeadersStart;

        private long responseHeadersEnd;

        private long responseBodyStart;

        private long responseBodyEnd;

        private long callEnd;

        private long callFailed;

        private long resBodyByteCount;

        private long reqBodyByteCount;

        private NetMeter() {
        }

        public void setRequestHeadersStart(long requestHeadersStart) {
            this.requestHeadersStart = requestHeadersStart;
        }

        public void setRequestHeadersEnd(long requestHeadersEnd) {
            this.requestHeadersEnd = requestHeadersEnd;
        }

        public void setRequestBodyStart(long requestBodyStart) {
            this.requestBodyStart = requestBodyStart;
        }

        public void setRequestBodyEnd(long requestBodyEnd) {
            this.requestBodyEnd = requestBodyEnd;
        }

        public void setResponseHeadersStart(long responseHeadersStart) {
            this.responseHeadersStart = responseHeadersStart;
        }

        public void setResponseHeadersEnd(long responseHeadersEnd) {
            this.responseHeadersEnd = responseHeadersEnd;
        }

        public void setResponseBodyStart(long responseBodyStart) {
            this.responseBodyStart = responseBodyStart;
        }

        public void setResponseBodyEnd(long responseBodyEnd) {
            this.responseBodyEnd = responseBodyEnd;
        }

        public void setCallEnd(long callEnd) {
            this.callEnd = callEnd;
        }

        public void setCallFailed(long callFailed) {
            this.callFailed = callFailed;
        }

        public void setDnsStart(long dnsStart) {
            this.dnsStart = dnsStart;
        }

        public void setDnsEnd(long dnsEnd) {
            this.dnsEnd = dnsEnd;
        }

        public void setConnectStart(long connectStart) {
            this.connectStart = connectStart;
        }

        public void setConnectEnd(long connectEnd) {
            this.connectEnd = connectEnd;
        }

        public void setConnectionAcquired(long connectionAcquired) {
            this.connectionAcquired = connectionAcquired;
        }

        public void setSecureConnectStart(long secureConnectStart) {
            this.secureConnectStart = secureConnectStart;
        }

        public void setSecureConnectEnd(long secureConnectEnd) {
            this.secureConnectEnd = secureConnectEnd;
        }

        /**
         * Must be the first setter used on a meter: it overwrites every other field, so calling it
         * after phase setters erases them. Example: callStart 1000 sets every phase to 999 and
         * both byte counts to 0.
         */
        public void setCallStart(long callStart) {
            this.callStart = callStart;
            // Phases that never happen are reported as -1 relative to the call start
            this.dnsStart = callStart - 1;
            this.dnsEnd = callStart - 1;
            this.connectStart = callStart - 1;
            this.secureConnectStart = callStart - 1;
            this.secureConnectEnd = callStart - 1;
            this.connectEnd = callStart - 1;
            this.connectionAcquired = callStart - 1;
            this.requestHeadersStart = callStart - 1;
            this.requestHeadersEnd = callStart - 1;
            this.requestBodyStart = callStart - 1;
            this.requestBodyEnd = callStart - 1;
            this.reqBodyByteCount = 0;
            this.responseHeadersStart = callStart - 1;
            this.responseHeadersEnd = callStart - 1;
            this.responseBodyStart = callStart - 1;
            this.responseBodyEnd = callStart - 1;
            this.resBodyByteCount = 0;
            this.callEnd = callStart - 1;
            this.callFailed = callStart - 1;
        }

        public void setResBodyByteCount(long resBodyByteCount) {
            this.resBodyByteCount = resBodyByteCount;
        }

        public void setReqBodyByteCount(long reqBodyByteCount) {
            this.reqBodyByteCount = reqBodyByteCount;
        }

        @Override
        public String toString() {
            return createLatencyInfo();
        }

        /**
         * Every timestamp is printed as an offset from callStart, with start-end pairs joined by a
         * dash. Example: callStart 1000, responseHeadersStart 1200, responseHeadersEnd 1210,
         * responseBodyEnd 1500 gives resHeaderSE:200-210 and resDelay:300, since resDelay measures
         * from the start of the response headers, not from callStart.
         */
        private String createLatencyInfo() {
            return "{"
                    + "dnsSE:" + (dnsStart - callStart) + "-" + (dnsEnd - callStart)
                    + ",connSE:" + (connectStart - callStart) + "-" + (connectEnd - callStart)
                    + ",sslSE:" + (secureConnectStart - callStart) + "-" + (secureConnectEnd - callStart)
                    + ",connAcquired:" + (connectionAcquired - callStart)
                    + ",reqHeaderSE:" + (requestHeadersStart - callStart) + "-" + (requestHeadersEnd - callStart)
                    + ",reqBodySE:" + (requestBodyStart - callStart) + "-" + (requestBodyEnd - callStart)
                    + ",reqDelay:" + (requestBodyEnd - requestHeadersStart)
                    + ",reqByteCount:" + reqBodyByteCount
                    + ",resHeaderSE:" + (responseHeadersStart - callStart) + "-" + (responseHeadersEnd - callStart)
                    + ",resBodySE:" + (responseBodyStart - callStart) + "-" + (responseBodyEnd - callStart)
                    + ",resDelay:" + (responseBodyEnd - responseHeadersStart)
                    + ",resByteCount:" + resBodyByteCount
                    + ",callEnd:" + (callEnd - callStart)
                    + ",callFailed:" + (callFailed - callStart)
                    + "}";
        }
    }

    /**
     * A null call is ignored. Otherwise a fresh meter replaces any meter already stored for the
     * same Call, so a repeated callStart restarts all timings for it.
     */
    @Override
    public void callStart(Call call) {
        if (call == null) {
            return;
        }
        NetMeter netMeter = new NetMeter();
        netMeter.setCallStart(System.currentTimeMillis());
        timeMap.put(call, netMeter);

        startTimer(call);
    }

    private void startTimer(Call call) {
    }

    private void removeIfPresent(Call call) {
        // 移除数据
        if (timeMap.containsKey(call)) {
            printAndRemoveNetMeter(call);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordDnsStart);
    }

    /**
     * The domain name is logged only when DNS returned at least one address; the end time is
     * stamped in every case where a meter exists.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordDnsEnd);
        if (inetAddressList != null && !inetAddressList.isEmpty()) {
            for (InetAddress inetIpAddress : inetAddressList) {
                if (inetIpAddress == null) {
                    continue;
                }
                inetIpAddress.getHostAddress();
            }
            RunLog.d(TAG, "domainName = " + domainName);
        }
    }

    /**
     * Each record helper overwrites its field, so when OkHttp tries several routes or connections
     * for one call, the logged connect, TLS and acquire times are those of the last attempt.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordConnectStart);
    }

    @Override
    public void secureConnectStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordSecureConnectStart);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordSecureConnectEnd);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordConnectEnd);
    }

    /**
     * The meter is left untouched here; a failed attempt shows up only through connectStart or
     * connectEnd times that were overwritten by a later attempt or never set.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        RunLog.e(TAG, "connectFailed Exception:" + (ioe == null ? "" : ioe.toString()));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordConnectionAcquired);
    }

    @Override
    public void requestHeadersStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordRequestHeadersStart);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordRequestHeadersEnd);
    }

    @Override
    public void requestBodyStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordRequestBodyStart);
    }

    /**
     * bytes is the request body size OkHttp reports, stored alongside the end time.
     */
    @Override
    public void requestBodyEnd(Call call, long bytes) {
        getNetMeter(call).ifPresent(netMeter -> recordRequestBodyEnd(bytes, netMeter));
    }

    /**
     * Only logged; the call-level failure time is recorded later by callFailed, if OkHttp reports
     * it.
     */
    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        RunLog.e(TAG, "requestFailed Exception:" + (ioe == null ? "" : ioe.toString()));
    }

    @Override
    public void responseHeadersStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordResponseHeadersStart);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordResponseHeadersEnd);
    }

    @Override
    public void responseBodyStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordResponseBodyStart);
    }

    /**
     * bytes is the response body size OkHttp reports, stored alongside the end time.
     */
    @Override
    public void responseBodyEnd(Call call, long bytes) {
        getNetMeter(call).ifPresent(netMeter -> recordResponseBodyEnd(bytes, netMeter));
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
        RunLog.e(TAG, "responseFailed Exception:" + (ioe == null ? "" : ioe.toString()));
    }

    /**
     * The end time must be stamped before printAndRemoveNetMeter runs, because after removal
     * getNetMeter finds nothing and the logged callEnd would keep its default of -1.
     */
    @Override
    public void callEnd(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordCallEnd);
        printAndRemoveNetMeter(call);
    }

    /**
     * Same ordering as callEnd: stamp, then log and remove, then log the exception. callEnd stays
     * at its default in the summary because a failed call does not pass through callEnd first
     * here.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::recordCallFailed);
        printAndRemoveNetMeter(call);
        RunLog.e(TAG, "callFailed Exception:" + (ioe == null ? "" : ioe.toString()));
    }

    /**
     * Wraps the map lookup in an Optional so every callback can use ifPresent; the null check
     * comes first because containsKey on a ConcurrentHashMap throws NullPointerException for a
     * null key.
     */
    private Optional<NetMeter> getNetMeter(Call call) {
        if (call == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(timeMap.containsKey(call) ? timeMap.get(call) : null);
    }

    /**
     * Prints before removing because printNetMeterInfo reads the meter back out of the map;
     * reversing the two lines would log nothing.
     */
    private void printAndRemoveNetMeter(Call call) {
        if (call == null) {
            return;
        }
        // Makes the method idempotent: a second end or failure event for the same call, or one for
        // an untracked call, logs nothing.
        if (!timeMap.containsKey(call)) {
            return;
        }
        printNetMeterInfo(call);
        timeMap.remove(call);
    }

    /**
     * Logs only when both the meter and the request URL are available. The label is the last
     * segment of the encoded path.
     */
    private void printNetMeterInfo(Call call) {
        Optional<NetMeter> netMeterOptional = getNetMeter(call);
        Optional<HttpUrl> httpUrlOptional = getHttpUrl(call);
        if (netMeterOptional.isPresent() && httpUrlOptional.isPresent()) {
            NetMeter netMeter = netMeterOptional.get();
            HttpUrl httpUrl = httpUrlOptional.get();
            // Stays empty if an exception is thrown before the first assignment; otherwise it
            // keeps whatever value it reached before the exception.
            String requestType = "";
            try {
                requestType = httpUrl.encodedPath();
                // Dropping one trailing slash keeps the label from being empty for paths such as
                // "/v1/report/upload/", which becomes "/v1/report/upload" and then "upload". A
                // bare "/" becomes "" and is logged as an empty label.
                if (requestType.endsWith("/")) {
                    requestType = requestType.substring(0, requestType.length() - 1);
                }
                // encodedPath normally starts with a slash, so index is usually at least 0. The
                // check still keeps the whole string when no slash is present.
                int index = requestType.lastIndexOf('/');
                if (index >= 0) {
                    requestType = requestType.substring(index + 1);
                }
            } catch (IndexOutOfBoundsException e) {
                RunLog.e(TAG, "IndexOutOfBoundsException for httpUrl", e);
            }
            RunLog.i(TAG, "requestType = " + requestType + " latency -> " + netMeter.toString());
        }
    }

    /**
     * A null call, a null request or a null URL each end the chain with an empty Optional instead
     * of throwing.
     */
    private Optional<HttpUrl> getHttpUrl(Call call) {
        return Optional.ofNullable(Optional.ofNullable(call).map(NetworkMeterEventListener::callRequest).map(NetworkMeterEventListener::extractUrl).orElse(null));
    }


    private static Request callRequest(Call call) {
        return call.request();
    }

    /**
     * Public form of callRequest for use outside this class; it does not check for null, so a null
     * call throws here.
     */
    public static Request requestOf(Call call) {
        return callRequest(call);
    }

    private static HttpUrl extractUrl(Request request) {
        return request.url();
    }

    /**
     * Public form of extractUrl; like requestOf it expects a non-null argument.
     */
    public static HttpUrl requestUrl(Request request) {
        return extractUrl(request);
    }

    /**
     * These public mark methods stamp a NetMeter directly through the same record helpers, without
     * going through timeMap; a meter is logged by this class only if it is the one stored for a
     * call when that call ends or fails.
     */
    public static void markCallEnd(NetMeter respMeter) {
        recordCallEnd(respMeter);
    }

    public static void markRequestHeadersStart(NetMeter respMeter) {
        recordRequestHeadersStart(respMeter);
    }

    public static void markRequestHeadersEnd(NetMeter respMeter) {
        recordRequestHeadersEnd(respMeter);
    }

    public static void markRequestBodyStart(NetMeter respMeter) {
        recordRequestBodyStart(respMeter);
    }

    /**
     * Like the listener callback, this overwrites both the request body end time and the stored
     * request byte count.
     */
    public static void markRequestBodyEnd(long bytes, NetMeter respMeter) {
        recordRequestBodyEnd(bytes, respMeter);
    }

    public static void markResponseHeadersStart(NetMeter respMeter) {
        recordResponseHeadersStart(respMeter);
    }

    public static void markResponseHeadersEnd(NetMeter respMeter) {
        recordResponseHeadersEnd(respMeter);
    }

    public static void markResponseBodyStart(NetMeter respMeter) {
        recordResponseBodyStart(respMeter);
    }

    /**
     * Overwrites both the response body end time and the stored response byte count.
     */
    public static void markResponseBodyEnd(long bytes, NetMeter respMeter) {
        recordResponseBodyEnd(bytes, respMeter);
    }

    public static void markConnectionAcquired(NetMeter respMeter) {
        recordConnectionAcquired(respMeter);
    }

    public static void markSecureConnectStart(NetMeter meter) {
        recordSecureConnectStart(meter);
    }

    public static void markSecureConnectEnd(NetMeter meter) {
        recordSecureConnectEnd(meter);
    }

    /**
     * Stamps the failure time only; unlike callFailed it neither logs nor removes anything from
     * timeMap.
     */
    public static void markCallFailed(NetMeter respMeter) {
        recordCallFailed(respMeter);
    }

    public static void markDnsStart(NetMeter respMeter) {
        recordDnsStart(respMeter);
    }

    public static void markDnsEnd(NetMeter respMeter) {
        recordDnsEnd(respMeter);
    }

    public static void markConnectStart(NetMeter respMeter) {
        recordConnectStart(respMeter);
    }

    public static void markConnectEnd(NetMeter respMeter) {
        recordConnectEnd(respMeter);
    }

}
