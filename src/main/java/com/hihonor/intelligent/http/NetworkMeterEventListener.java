/*
 * Measures how long each stage of an OkHttp call takes by keeping one NetMeter per Call in a
 * concurrent map. callStart creates the meter and fixes the base time. Every later lifecycle
 * callback looks the meter up and stamps the current wall-clock time into the matching field,
 * ignoring calls that have no meter. The timings are logged as offsets from callStart once at
 * responseBodyStart, and again at callEnd or callFailed, after which the meter is removed. The
 * public static stamp methods and the request and URL extractors expose the same steps to code
 * outside the listener.
 */
package com.hihonor.intelligent.http;

import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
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


/**
 * EventListener that records the timings of http request
 *
 */
public class NetworkMeterEventListener extends EventListener {
    private static final Logger LOG = LoggerFactoryImpl.getLogger(NetworkMeterEventListener.class);

    /**
     * Initial capacity for timeMap only; the map still grows when more calls are in flight at
     * once.
     */
    private static final int EVENT_TYPE_DEFAULT_SIZE = 4;

    private static final long CLEAN_TIME = 60000L;

    private static final String SENSITIVE_BEHAVIOR = "移动通信网络数据连接传送数据|WLAN网络连接传送数据";

    private static final String TAG = "NetworkMeterEventListener";

    /**
     * Keys are the live Call objects. A ConcurrentHashMap rejects null keys and null lookups,
     * which is why each path here that touches it first checks call for null. It also lets
     * callbacks for different calls run on different threads without external locking.
     */
    private Map<Call, NetMeter> timeMap;

    /**
     * Constructor
     */
    public NetworkMeterEventListener() {
        timeMap = new ConcurrentHashMap<>(EVENT_TYPE_DEFAULT_SIZE);
    }

    /**
     * retrieve request from call
     *
     * @param call the Call instance
     * @return request
     */
    public static Request extractRequest(Call call) {
        // Public entry to requestOf; a null call throws NullPointerException here, unlike
        // getHttpUrl below, which maps null to empty.
        return requestOf(call);
    }

    /**
     * retrieve url of the call
     *
     * @param request request of the call
     * @return url
     */
    public static HttpUrl extractHttpUrl(Request request) {
        // Public entry to urlOf; like extractRequest, it does no null check.
        return urlOf(request);
    }

    /**
     * mark call_End time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampCallEnd(NetMeter netMeter) {
        // Each stamp method only forwards to its private mark counterpart, which overwrites the
        // field with System.currentTimeMillis(). An event that fires twice for one call keeps only
        // the later time, and a null meter throws NullPointerException.
        markCallEnd(netMeter);
    }

    /**
     * mark connect_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampConnectEnd(NetMeter netMeter) {
        markConnectEnd(netMeter);
    }

    /**
     * mark connect_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampConnectStart(NetMeter netMeter) {
        markConnectStart(netMeter);
    }

    /**
     * mark connection_acquired time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampConnectionAcquired(NetMeter netMeter) {
        markConnectionAcquired(netMeter);
    }

    /**
     * mark dns_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampDnsEnd(NetMeter netMeter) {
        markDnsEnd(netMeter);
    }

    /**
     * mark dns_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampDnsStart(NetMeter netMeter) {
        markDnsStart(netMeter);
    }

    /**
     * mark request_body_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampRequestBodyEnd(NetMeter netMeter) {
        markRequestBodyEnd(netMeter);
    }

    /**
     * mark request_body_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampRequestBodyStart(NetMeter netMeter) {
        markRequestBodyStart(netMeter);
    }

    /**
     * mark request_header_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampRequestHeadersEnd(NetMeter netMeter) {
        markRequestHeadersEnd(netMeter);
    }

    /**
     * mark request_header_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampRequestHeadersStart(NetMeter netMeter) {
        markRequestHeadersStart(netMeter);
    }

    /**
     * mark response_body_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampResponseBodyEnd(NetMeter netMeter) {
        markResponseBodyEnd(netMeter);
    }

    /**
     * mark response_body_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampResponseBodyStart(NetMeter netMeter) {
        markResponseBodyStart(netMeter);
    }

    /**
     * mark response_header_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampResponseHeadersEnd(NetMeter netMeter) {
        markResponseHeadersEnd(netMeter);
    }

    /**
     * mark response_header_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampResponseHeadersStart(NetMeter netMeter) {
        markResponseHeadersStart(netMeter);
    }

    /**
     * mark secure_connect_end time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampSecureConnectEnd(NetMeter netMeter) {
        markSecureConnectEnd(netMeter);
    }

    /**
     * mark secure_connect_start time
     * Note : the current time will be used as this timestamp
     *
     * @param netMeter NetMeter instance
     */
    public static void stampSecureConnectStart(NetMeter netMeter) {
        markSecureConnectStart(netMeter);
    }

    @Override
    public void callEnd(Call call) {
        LOG.info("callEnd");
        // Stamped before printAndRemoveNetMeter so the logged line includes callEnd; once the
        // entry is removed, any later events for this call are dropped.
        getNetMeter(call).ifPresent(netMeter -> stampCallEnd(netMeter));
        printAndRemoveNetMeter(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        LOG.info("callFailed");
        // Failure adds no callEnd stamp, so the logged callEnd offset stays at -1 (callStart minus
        // one, set in setCallStart), as do any phases the call never reached.
        printAndRemoveNetMeter(call);
    }

    @Override
    public void callStart(Call call) {
        // ConcurrentHashMap.put would throw on a null key.
        if (call == null) {
            return;
        }

        NetMeter netMeter = new NetMeter();
        // This has to come before any other stamp: setCallStart resets all other fields to
        // callStart - 1, which prints as -1 for phases that never happen.
        netMeter.setCallStart(System.currentTimeMillis());
        // A second callStart for the same Call replaces its meter and discards the earlier stamps.
        timeMap.put(call, netMeter);
        startTimer(call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // Like the other stamping callbacks here, this does nothing when the call has no meter,
        // either because callStart never ran for it or because the entry was already removed.
        getNetMeter(call).ifPresent(netMeter -> stampConnectEnd(netMeter));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        getNetMeter(call).ifPresent(netMeter -> stampConnectStart(netMeter));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        getNetMeter(call).ifPresent(netMeter -> stampConnectionAcquired(netMeter));
    }

    @Override
    public void dnsEnd(Call call, String domain, List<InetAddress> list) {
        getNetMeter(call).ifPresent(netMeter -> stampDnsEnd(netMeter));
    }

    @Override
    public void dnsStart(Call call, String domain) {
        getNetMeter(call).ifPresent(netMeter -> stampDnsStart(netMeter));
    }

    @Override
    public void requestBodyEnd(Call call, long bytesRead) {
        getNetMeter(call).ifPresent(netMeter -> stampRequestBodyEnd(netMeter));
    }

    @Override
    public void requestBodyStart(Call call) {
        getNetMeter(call).ifPresent(netMeter -> stampRequestBodyStart(netMeter));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        getNetMeter(call).ifPresent(netMeter -> stampRequestHeadersEnd(netMeter));
    }

    @Override
    public void requestHeadersStart(Call call) {
        getNetMeter(call).ifPresent(netMeter -> stampRequestHeadersStart(netMeter));
    }

    @Override
    public void responseBodyEnd(Call call, long bytesRead) {
        LOG.info("responseBodyEnd");
        // Stamped but not logged here; responseBodyEnd reaches the log only through the line
        // written at callEnd or callFailed.
        getNetMeter(call).ifPresent(netMeter -> stampResponseBodyEnd(netMeter));
    }

    @Override
    public void responseBodyStart(Call call) {
        LOG.info("responseBodyStart");
        getNetMeter(call).ifPresent(netMeter -> stampResponseBodyStart(netMeter));
        // Logs an interim line without removing the meter. At this point responseBodyEnd and
        // callEnd still print -1, and the same call is logged again in full at callEnd or
        // callFailed.
        if (timeMap.containsKey(call)) {
            printNetMeterInfo(call);
        } else {
            LOG.info("printNetMeter: timeMap.containsKey(call) false");
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        getNetMeter(call).ifPresent(netMeter -> stampResponseHeadersEnd(netMeter));
    }

    @Override
    public void responseHeadersStart(Call call) {
        getNetMeter(call).ifPresent(netMeter -> stampResponseHeadersStart(netMeter));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        getNetMeter(call).ifPresent(netMeter -> stampSecureConnectEnd(netMeter));
    }

    @Override
    public void secureConnectStart(Call call) {
        getNetMeter(call).ifPresent(netMeter -> stampSecureConnectStart(netMeter));
    }

    private static void markCallEnd(NetMeter netMeter) {
        // System.currentTimeMillis() is wall-clock time, so a clock change during a call can skew
        // the offsets computed from these stamps, even to negative values.
        netMeter.setCallEnd(System.currentTimeMillis());
    }

    private static void markConnectEnd(NetMeter netMeter) {
        netMeter.setConnectEnd(System.currentTimeMillis());
    }

    private static void markConnectStart(NetMeter netMeter) {
        netMeter.setConnectStart(System.currentTimeMillis());
    }

    private static void markConnectionAcquired(NetMeter netMeter) {
        netMeter.setConnectionAcquired(System.currentTimeMillis());
    }

    private static void markDnsEnd(NetMeter netMeter) {
        netMeter.setDnsEnd(System.currentTimeMillis());
    }

    private static void markDnsStart(NetMeter netMeter) {
        netMeter.setDnsStart(System.currentTimeMillis());
    }

    private static Request requestOf(Call call) {
        // Shared by extractRequest and the Optional chain in getHttpUrl.
        return call.request();
    }

    private static HttpUrl urlOf(Request request) {
        return request.url();
    }

    private static void markRequestBodyEnd(NetMeter netMeter) {
        netMeter.setRequestBodyEnd(System.currentTimeMillis());
    }

    private static void markRequestBodyStart(NetMeter netMeter) {
        netMeter.setRequestBodyStart(System.currentTimeMillis());
    }

    private static void markRequestHeadersEnd(NetMeter netMeter) {
        netMeter.setRequestHeadersEnd(System.currentTimeMillis());
    }

    private static void markRequestHeadersStart(NetMeter netMeter) {
        netMeter.setRequestHeadersStart(System.currentTimeMillis());
    }

    private static void markResponseBodyEnd(NetMeter netMeter) {
        netMeter.setResponseBodyEnd(System.currentTimeMillis());
    }

    private static void markResponseBodyStart(NetMeter netMeter) {
        netMeter.setResponseBodyStart(System.currentTimeMillis());
    }

    private static void markResponseHeadersEnd(NetMeter netMeter) {
        netMeter.setResponseHeadersEnd(System.currentTimeMillis());
    }

    private static void markResponseHeadersStart(NetMeter netMeter) {
        netMeter.setResponseHeadersStart(System.currentTimeMillis());
    }

    private static void markSecureConnectEnd(NetMeter netMeter) {
        netMeter.setSecureConnectEnd(System.currentTimeMillis());
    }

    private static void markSecureConnectStart(NetMeter netMeter) {
        netMeter.setSecureConnectStart(System.currentTimeMillis());
    }

    private void expireTimer(Call call) {
        if (timeMap.containsKey(call)) {
            printAndRemoveNetMeter(call);
        }
    }

    /**
     * The only place entries leave timeMap; a call that never reaches callEnd or callFailed keeps
     * its meter in the map.
     */
    private void printAndRemoveNetMeter(Call call) {
        // Guards containsKey, which throws for a null key on a ConcurrentHashMap.
        if (call == null) {
            LOG.info("printAndRemoveNetMeter: call == null");
            return;
        }
        if (timeMap.containsKey(call)) {
            // Print before remove: printNetMeterInfo reads the meter back through getNetMeter,
            // which finds nothing once the entry is gone.
            printNetMeterInfo(call);
            timeMap.remove(call);
        } else {
            LOG.info("printAndRemoveNetMeter: timeMap.containsKey(call) false");
        }
    }

    private void printNetMeterInfo(Call call) {
        // Logs nothing when either the meter or the URL cannot be found.
        Optional<HttpUrl> url = getHttpUrl(call);
        Optional<NetMeter> netMeter = getNetMeter(call);
        if (!netMeter.isPresent() || !url.isPresent()) {
            return;
        }

        // Reduces the URL path to its last segment. For example, /api/items/list/ loses its
        // trailing slash to become /api/items/list, then everything up to the last slash is cut,
        // leaving list; a bare / ends up as an empty event name.
        String event = "";
        try {
            event = url.get().encodedPath();
            if (event.endsWith("/")) {
                event = event.substring(0, event.length() - 1);
            }

            int idx = event.lastIndexOf('/');
            if (idx >= 0) {
                event = event.substring(idx + 1);
            }
        } catch (IndexOutOfBoundsException e) {
            LOG.info("IndexOutOfBoundsException for httpurl");
        }

        // Example output: event = list, time cost = {dnsStart:3,dnsEnd:10,...,callEnd:250}, with
        // every value in milliseconds after callStart.
        String message = String.format(Locale.ROOT, "event = %s, time cost = %s", event, netMeter.get().toString());
        LOG.debug(message);
    }

    private void startTimer(Call call) {
    }

    private Optional<HttpUrl> getHttpUrl(Call call) {
        // Empty when call is null or when request() or url() returns null, since Optional.map
        // turns a null result into empty; the outer ofNullable only rewraps that result.
        return Optional.ofNullable(Optional.ofNullable(call)
                .map(NetworkMeterEventListener::requestOf)
                .map(NetworkMeterEventListener::urlOf)
                .orElse(null));
    }

    /**
     * Returns the meter object held in the map itself, so stamps made through it change what later
     * log lines print.
     */
    private Optional<NetMeter> getNetMeter(Call call) {
        if (call == null) {
            return Optional.empty();
        }
        // containsKey and get are separate steps, so another thread may remove the entry in
        // between; get then returns null and the result is simply empty.
        NetMeter netMeter = timeMap.containsKey(call) ? timeMap.get(call) : null;
        return Optional.ofNullable(netMeter);
    }

    /**
     * Used to record the begin and end timestamp of a network module
     *
     */
    public static class NetMeter {
        /**
         * Base time for every offset printed by createLatencyInfo.
         */
        private long callStart;

        private long callEnd;

        private long dnsStart;

        private long dnsEnd;

        private long connectStart;

        private long secureConnectStart;

        private long secureConnectEnd;

        private long connectEnd;

        private long connectionAcquired;

        private long requestHeadersStart;

        private long requestHeadersEnd;

        private long requestBodyStart;

        private long requestBodyEnd;

        private long responseHeadersStart;

        private long responseHeadersEnd;

        private long responseBodyStart;

        private long responseBodyEnd;

        private NetMeter() {
        }

        private String createLatencyInfo() {
            // Each field is printed as milliseconds after callStart. For example, callStart 1000,
            // dnsStart 1003, dnsEnd 1010 and no TLS stamps give
            // dnsStart:3,dnsEnd:10,sslStart:-1,sslEnd:-1, because unstamped fields still hold
            // callStart - 1.
            StringBuilder latencyInfo = new StringBuilder();
            latencyInfo.append("{dnsStart:").append(dnsStart - callStart).append(",dnsEnd:").append(dnsEnd
                                                                                                    - callStart)
                    .append(",connStart:").append(connectStart - callStart)
                    .append(",sslStart:").append(secureConnectStart - callStart)
                    .append(",sslEnd:").append(secureConnectEnd - callStart)
                    .append(",connEnd:").append(connectEnd - callStart).append(",connAcquired:").append(
                            connectionAcquired - callStart)
                    .append(",reqHeaderStart:").append(requestHeadersStart - callStart)
                    .append(",reqHeaderEnd:").append(requestHeadersEnd - callStart)
                    .append(",reqBodyStart:").append(requestBodyStart - callStart)
                    .append(",reqBodyEnd:").append(requestBodyEnd - callStart)
                    .append(",resHeaderStart:").append(responseHeadersStart - callStart)
                    .append(",resHeaderEnd:").append(responseHeadersEnd - callStart)
                    .append(",resBodyStart:").append(responseBodyStart - callStart)
                    .append(",resBodyEnd:").append(responseBodyEnd - callStart)
                    .append(",callEnd:");
            return latencyInfo.append(callEnd - callStart).append("}").toString();
        }

        public void setCallEnd(long callEnd) {
            this.callEnd = callEnd;
        }

        public void setCallStart(long callStart) {
            // Besides setting the base time, this resets every other stamp to callStart - 1 so
            // that unset phases print as -1. Calling it after other setters erases their values,
            // so it must be the first setter used on a meter.
            this.callStart = callStart;
            long v = callStart - 1;
            dnsStart = v;
            dnsEnd = v;
            connectStart = v;
            secureConnectStart = v;
            secureConnectEnd = v;
            connectEnd = v;
            connectionAcquired = v;
            requestHeadersStart = v;
            requestHeadersEnd = v;
            requestBodyStart = v;
            requestBodyEnd = v;
            responseHeadersStart = v;
            responseHeadersEnd = v;
            responseBodyStart = v;
            responseBodyEnd = v;
            callEnd = v;
        }

        public void setConnectEnd(long connectEnd) {
            this.connectEnd = connectEnd;
        }

        public void setConnectStart(long connectStart) {
            this.connectStart = connectStart;
        }

        public void setConnectionAcquired(long connectionAcquired) {
            this.connectionAcquired = connectionAcquired;
        }

        public void setDnsEnd(long dnsEnd) {
            this.dnsEnd = dnsEnd;
        }

        public void setDnsStart(long dnsStart) {
            this.dnsStart = dnsStart;
        }

        public void setRequestBodyEnd(long requestBodyEnd) {
            this.requestBodyEnd = requestBodyEnd;
        }

        public void setRequestBodyStart(long requestBodyStart) {
            this.requestBodyStart = requestBodyStart;
        }

        public void setRequestHeadersEnd(long requestHeadersEnd) {
            this.requestHeadersEnd = requestHeadersEnd;
        }

        public void setRequestHeadersStart(long requestHeadersStart) {
            this.requestHeadersStart = requestHeadersStart;
        }

        public void setResponseBodyEnd(long responseBodyEnd) {
            this.responseBodyEnd = responseBodyEnd;
        }

        public void setResponseBodyStart(long responseBodyStart) {
            this.responseBodyStart = responseBodyStart;
        }

        public void setResponseHeadersEnd(long responseHeadersEnd) {
            this.responseHeadersEnd = responseHeadersEnd;
        }

        public void setResponseHeadersStart(long responseHeadersStart) {
            this.responseHeadersStart = responseHeadersStart;
        }

        public void setSecureConnectEnd(long secureConnectEnd) {
            this.secureConnectEnd = secureConnectEnd;
        }

        public void setSecureConnectStart(long secureConnectStart) {
            this.secureConnectStart = secureConnectStart;
        }

        @Override
        public String toString() {
            // Reached from printNetMeterInfo, which formats this string into the log line.
            return createLatencyInfo();
        }
    }
}
