/*
 * Measures each OkHttp call by keeping a TimingStats per Call, created in callStart and updated
 * with wall-clock times as later events arrive. Every event is also passed on to an optional list
 * of wrapped listeners. When a call ends or fails, its stats are removed from the map and built
 * into a SearchParams. That result is recorded as a stat event through StatCollector and two tasks
 * queued on ReportExecutor, then handed to an optional CustomerEventReportListener. If a lock
 * object is registered for the call in callLocks, the end, failure and cancel handlers first wait
 * up to 2000 ms on it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.hihonor.intellianalytics.unifiedaccess.http.CustomerEventReportListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkMetricsEventListener extends EventListener {
    /**
     * Used to get the EventStore singleton and to read the network type when a call finishes.
     */
    public final Context context;

    /**
     * The Listeners.
     */
    public final List<EventListener> listeners;

    /**
     * The Call metrics.
     */
    public final ConcurrentHashMap<Call, TimingStats> callMetrics = new ConcurrentHashMap(10);

    /**
     * Read and cleared only in callEnd, callFailed and canceled. A present entry makes that
     * handler wait on the object before building metrics, and the entry is removed afterwards on
     * every path.
     */
    public final ConcurrentHashMap<Call, Object> callLocks = new ConcurrentHashMap(10);
    /**
     * Null unless assigned; notifyReportListener returns at once while it is null.
     */
    public CustomerEventReportListener reportListener;

    /**
     * Instantiates a new Nk event listener.
     *
     * @param context           The context
     * @param eventListeners    The event listeners
     */
    public NetworkMetricsEventListener(Context context, ArrayList<EventListener> eventListeners) {
        this.context = context;
        // A null list stays null, so every handler checks it before forwarding. Otherwise the
        // field holds a read-only view, and later changes the caller makes to its ArrayList still
        // show through.
        this.listeners = eventListeners == null ? null : Collections.unmodifiableList(eventListeners);
    }

    /**
     * Records a failure stat event under id 885601010012 with URL, method, network type, exception
     * class name and total call time. A null metrics is only logged.
     */
    public final void reportFailure(Exception exc, SearchParams metrics) {
        Context context = this.context;
        if (metrics == null) {
            NetLogger.info("NKEventListener", "The metrics is null.");
            return;
        }
        try {
            // The same store instance is given to the collector and to the report task.
            EventStore store = EventStore.getInstance(context);
            StatCollector collector = new StatCollector(store, "885601010012");
            String url = metrics.label;
            int indexOf = url.indexOf("?");
            // Strips the query part, so "/search?q=x" becomes "/search". A string with no "?" or
            // starting with "?" is kept whole.
            if (indexOf > 0) {
                url = url.substring(0, indexOf);
            }
            collector.recordCount("Url", url);
            collector.recordCount("Method", metrics.summary);
            collector.recordCount("NetworkType", metrics.hint);
            // Only the simple class name is kept, for example "SocketTimeoutException".
            collector.recordCount("ExceptionType", exc.getClass().getSimpleName());
            collector.recordDuration(metrics.source.callTotalTime, "call_total_time");
            // Events already cached under the same event id are appended to the collector, so the
            // update task sees both old and new entries.
            ArrayList cachedEvents = EventStore.getInstance(context).getCachedEvents("885601010012");
            collector.statInfos.addAll(cachedEvents);

            ReportExecutor reportExecutor = ReportExecutor.instance;
            DatabaseUpdateRunnable updateRunnable = new DatabaseUpdateRunnable(collector);
            // The database update task is submitted before the report task for the same event id.
            reportExecutor.executor.execute(updateRunnable);

            StatReportRunnable reportRunnable = new StatReportRunnable(store, collector.eventId);
            reportExecutor.executor.execute(reportRunnable);
            NetLogger.info("NKEventListener", "FailEvent add to database.");
        } catch (SQLiteException e) {
            NetLogger.info("NKEventListener", e.getMessage());
        }
    }

    /**
     * Report success.
     *
     * @param metrics The metrics
     */
    public final void reportSuccess(SearchParams metrics) {
        // Records a success stat event under id 885601010011. It carries more fields than the
        // failure event: status code, protocol, and eleven phase durations copied from
        // metrics.source.
        Context context = this.context;
        if (metrics == null) {
            NetLogger.info("NKEventListener", "The Metrics is null.");
            return;
        }
        try {
            ItemKind info = metrics.source;
            String eventId = "885601010011";
            EventStore store = EventStore.getInstance(context);
            StatCollector collector = new StatCollector(store, eventId);
            String url = metrics.label;
            int indexOf = url.indexOf("?");
            if (indexOf > 0) {
                url = url.substring(0, indexOf);
            }
            collector.recordCount("Url", url);
            collector.recordCount("Method", metrics.summary);
            // The code is prefixed as text, so priority 200 is recorded as "code_200".
            collector.recordCount("Code", "code_" + metrics.priority);
            String protocol = metrics.detail;
            // A missing protocol is recorded as "Unknown" rather than skipped.
            if (protocol == null) {
                protocol = "Unknown";
            }
            collector.recordCount("Protocol", protocol);
            collector.recordCount("NetworkType", metrics.hint);
            // Each duration is written under its own key, in the order the phases appear in the
            // request.
            collector.recordDuration(info.callTotalTime, "call_total_time");
            collector.recordDuration(info.queueWaitingDuration, "queue_waiting_duration");
            collector.recordDuration(info.dnsResolutionDuration, "dns_resolution_duration");
            collector.recordDuration(info.tcpConnectionDuration, "tcp_connection_duration");
            collector.recordDuration(info.tlsConnectionDuration, "tls_connection_duration");
            collector.recordDuration(info.totalConnectionDuration, "total_connection_duration");
            collector.recordDuration(info.clientProcessingRequestDuration, "client_processing_request_duration");
            collector.recordDuration(info.requestSendingDuration, "request_sending_duration");
            collector.recordDuration(info.serverProcessingDuration, "server_processing_duration");
            collector.recordDuration(info.responseReceivingDuration, "response_receiving_duration");
            collector.recordDuration(info.responseBodyParsingDuration, "response_body_parsing_duration");
            // The cached events and the two-task submission follow the same sequence as
            // reportFailure.
            ArrayList cachedEvents = EventStore.getInstance(context).getCachedEvents("885601010011");
            collector.statInfos.addAll(cachedEvents);
            ReportExecutor reportExecutor = ReportExecutor.instance;
            DatabaseUpdateRunnable updateRunnable = new DatabaseUpdateRunnable(collector);
            reportExecutor.executor.execute(updateRunnable);

            StatReportRunnable reportRunnable = new StatReportRunnable(store, collector.eventId);
            reportExecutor.executor.execute(reportRunnable);
            NetLogger.info("NKEventListener", "SuccessEvent add to database.");
        } catch (SQLiteException e) {
            NetLogger.info("NKEventListener", e.getMessage());
        }
    }

    /**
     * Report listener of customer.
     * 当前会话成功或失败都将执行
     *
     * @param isSuccessEvent 标志onSuccessInfo或者onFailInfo事件
     * @param metrics        Metrics
     */
    public final void notifyReportListener(Boolean isSuccessEvent, SearchParams metrics) {
        // Called after reporting on both end and failure. With a listener set, a null metrics
        // throws NullPointerException at metrics.source; callEnd and callFailed catch and log
        // that.
        if (reportListener == null) {
            return;
        }

        // Copies the eleven duration fields into a fresh ItemKind, so the listener receives its
        // own object rather than metrics.source.
        ItemKind build = new ItemKind();
        ItemKind info = metrics.source;
        build.callTotalTime = info.callTotalTime;
        build.queueWaitingDuration = info.queueWaitingDuration;
        build.dnsResolutionDuration = info.dnsResolutionDuration;
        build.tcpConnectionDuration = info.tcpConnectionDuration;
        build.tlsConnectionDuration = info.tlsConnectionDuration;
        build.totalConnectionDuration = info.totalConnectionDuration;
        build.clientProcessingRequestDuration = info.clientProcessingRequestDuration;
        build.requestSendingDuration = info.requestSendingDuration;
        build.serverProcessingDuration = info.serverProcessingDuration;
        build.responseReceivingDuration = info.responseReceivingDuration;
        build.responseBodyParsingDuration = info.responseBodyParsingDuration;
        EventListenerInfo monitorInfo = new EventListenerInfo(build);

        // The Boolean is unboxed here, so a null flag would throw; both callers pass a literal.
        if (isSuccessEvent) {
            reportListener.onSuccessInfo(monitorInfo);
        } else {
            reportListener.onFailInfo(monitorInfo);
        }
    }

    @Override
    public void callEnd(Call call) {
        // Removing the entry first means later events for this call find nothing to update. The
        // stats are also dropped if reporting throws.
        TimingStats metricsStats = this.callMetrics.remove(call);
        if (metricsStats != null) {
            metricsStats.endTime = System.currentTimeMillis();
            // The version field of the stats receives the network type at the moment the call
            // finishes.
            metricsStats.version = AwarenessInstallChecker.getNetworkType(this.context);
        }
        // If a lock was registered, this thread blocks for up to 2000 ms or until the lock is
        // notified. Only then does it build metrics, so values set meanwhile by the notifying side
        // can be included.
        Object lock = this.callLocks.get(call);
        if (lock != null) {
            synchronized (lock) {
                try {
                    lock.wait(2000);
                } catch (InterruptedException unused) {
                    NetLogger.error("NKEventListener", "wait lock timeout");
                } catch (Throwable th) {
                    this.callLocks.remove(call);
                    throw th;
                }
                this.callLocks.remove(call);
            }
        }
        // Without stats (callStart never ran for this call), null is passed on and reportSuccess
        // only logs it.
        SearchParams metrics = metricsStats != null ? metricsStats.build() : null;
        List<EventListener> list = this.listeners;
        if (list != null) {
            // Wrapped listeners are notified before reporting, so they still see callEnd if
            // reporting fails.
            for (EventListener listener : list) {
                listener.callEnd(call);
            }
        }
        // Reporting errors are caught and logged so they do not escape into OkHttp's event
        // dispatch.
        try {
            reportSuccess(metrics);
            notifyReportListener(true, metrics);
        } catch (Exception e) {
            NetLogger.error("NKEventListener", e.toString());
        }
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        // Same remove, wait and build sequence as callEnd, but it ends with reportFailure and a
        // failure notification.
        TimingStats metricsStats = this.callMetrics.remove(call);
        if (metricsStats != null) {
            metricsStats.endTime = System.currentTimeMillis();
            metricsStats.version = AwarenessInstallChecker.getNetworkType(this.context);
        }
        Object lock = this.callLocks.get(call);
        if (lock != null) {
            synchronized (lock) {
                try {
                    lock.wait(2000);
                } catch (InterruptedException unused) {
                    NetLogger.error("NKEventListener", "wait lock timeout");
                } catch (Throwable th) {
                    this.callLocks.remove(call);
                    throw th;
                }
                this.callLocks.remove(call);
            }
        }
        SearchParams metrics = metricsStats != null ? metricsStats.build() : null;
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                // The original IOException is passed unchanged to each wrapped listener.
                listener.callFailed(call, iOException);
            }
        }
        NetLogger.error("NKEventListener", "callFailed:exception=" + iOException.getMessage());
        try {
            // reportFailure records the IOException's class name; the message is only logged
            // above.
            reportFailure(iOException, metrics);
            notifyReportListener(false, metrics);
        } catch (Exception e) {
            NetLogger.error("NKEventListener", e.toString());
        }
    }

    @Override
    public void callStart(Call call) {
        // Reuses an existing entry for the call if one is present, otherwise creates one. Either
        // way startTime is reset to now.
        ConcurrentHashMap<Call, TimingStats> concurrentHashMap = this.callMetrics;
        TimingStats metricsStats = concurrentHashMap.get(call);
        if (metricsStats == null) {
            metricsStats = new TimingStats();
            concurrentHashMap.put(call, metricsStats);
        }
        metricsStats.startTime = System.currentTimeMillis();
        // Stores the full URL, query included; the reporters strip the query from the built label.
        metricsStats.tag = call.request().url().toString();
        metricsStats.source = call.request().method();
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener eventListener : list) {
                eventListener.callStart(call);
            }
        }
    }

    @Override // okhttp3.EventListener
    public void canceled(Call call) {
        // Runs the same remove and wait sequence as callEnd, but the built result is discarded and
        // no stat event or report listener call follows.
        TimingStats metricsStats = this.callMetrics.remove(call);
        if (metricsStats != null) {
            metricsStats.endTime = System.currentTimeMillis();
            metricsStats.version = AwarenessInstallChecker.getNetworkType(this.context);
        }
        Object lock = this.callLocks.get(call);
        if (lock != null) {
            synchronized (lock) {
                try {
                    lock.wait(2000);
                } catch (InterruptedException unused) {
                    NetLogger.error("NKEventListener", "wait lock timeout");
                } catch (Throwable th) {
                    this.callLocks.remove(call);
                    throw th;
                }
                this.callLocks.remove(call);
            }
        }
        if (metricsStats != null) {
            // Built only when stats exist; the return value is not kept.
            metricsStats.build();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.canceled(call);
            }
        }
        NetLogger.warn("NKEventListener", "User Canceled.");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // Each connection attempt overwrites this time, so after a retry on another route the
        // field holds the last attempt.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.connectEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.connectEnd(call, inetSocketAddress, proxy, protocol);
            }
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        // A failed attempt also sets connectEnd, so a later successful attempt overwrites it.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.connectEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
            }
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // Overwritten per attempt, in the same way as connectEnd.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.connectStart = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.connectStart(call, inetSocketAddress, proxy);
            }
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Pure forwarding; this event updates no timing field.
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.connectionAcquired(call, connection);
            }
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        // Pure forwarding; this event updates no timing field.
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.connectionReleased(call, connection);
            }
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
        // The DNS end time is stored in requestEnd, paired with requestStart set in dnsStart.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.requestEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.dnsEnd(call, domainName, addresses);
            }
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        // Only updates an entry created by callStart; events for unknown calls are forwarded
        // without timing.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.requestStart = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.dnsStart(call, domainName);
            }
        }
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl httpUrl, List<Proxy> proxies) {
        // Pure forwarding; no timing is kept for proxy selection.
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener eventListener : list) {
                eventListener.proxySelectEnd(call, httpUrl, proxies);
            }
        }
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl httpUrl) {
        // Pure forwarding; no timing is kept for proxy selection.
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.proxySelectStart(call, httpUrl);
            }
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // domEnd is written by requestHeadersEnd, requestBodyEnd and requestFailed, so the last of
        // these to fire wins. After headers end and then body end, domEnd holds the body end time.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.domEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.requestBodyEnd(call, byteCount);
            }
        }
    }

    @Override
    public void requestFailed(Call call, IOException iOException) {
        // A request failure also sets domEnd, ending the request phase at the failure time.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.domEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.requestFailed(call, iOException);
            }
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Sets domEnd right after headers; a following requestBodyEnd moves it later.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.domEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.requestHeadersEnd(call, request);
            }
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        // domStart marks the start of request headers, the first write of the request phase.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.domStart = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.requestHeadersStart(call);
            }
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // loadEnd is written by responseHeadersEnd, responseBodyEnd and responseFailed, so the
        // last of these wins. A full response ends with the body end time.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.loadEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.responseBodyEnd(call, byteCount);
            }
        }
    }

    @Override
    public void responseFailed(Call call, IOException iOException) {
        // A response failure sets loadEnd to the failure time.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.loadEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.responseFailed(call, iOException);
            }
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // Besides loadEnd, this captures the HTTP status code and the protocol text, such as
        // "http/1.1" or "h2".
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.loadEnd = System.currentTimeMillis();
            metricsStats.responseCode = response.code();
            metricsStats.label = response.protocol().toString();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.responseHeadersEnd(call, response);
            }
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        // loadStart marks the first byte of response headers.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.loadStart = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener listener : list) {
                listener.responseHeadersStart(call);
            }
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // The TLS handshake end is stored in responseEnd, paired with responseStart from
        // secureConnectStart.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.responseEnd = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener eventListener : list) {
                eventListener.secureConnectEnd(call, handshake);
            }
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        // Only fires for TLS connections, so plain HTTP calls leave responseStart unset here.
        TimingStats metricsStats = this.callMetrics.get(call);
        if (metricsStats != null) {
            metricsStats.responseStart = System.currentTimeMillis();
        }
        List<EventListener> list = this.listeners;
        if (list != null) {
            for (EventListener eventListener : list) {
                eventListener.secureConnectStart(call);
            }
        }
    }

}
