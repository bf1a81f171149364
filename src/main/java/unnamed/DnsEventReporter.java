/*
 * Runnable that passes the outcome of one DNS lookup on to interested parties. run first derives a
 * coarse network-type code from the active connection. It then walks the interceptor list: for two
 * event kinds each interceptor gets the DnsResult, and for one of them a stream analytics event
 * with host, success, network type, subnet mask and cache flag is also sent through that
 * interceptor's analytics instance. Finally, if a stats listener is present, oldVersionReport
 * builds a flat map with a legacy event type and passes it on. All state is set once in the
 * constructor and only read afterwards.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DnsEventReporter implements Runnable {

    /**
     * Instrumentation handle; run brackets its work with preRunMethod and sufRunMethod, and it
     * also calls sufRunMethod on the early-return path.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * May be null; when mReporter is also null, run does nothing beyond the instrumentation calls.
     */
    private final List<DnsInterceptor> mListeners;
    /**
     * Optional legacy stats sink; only oldVersionReport uses it, and run calls that method only
     * when this field is non-null.
     */
    private final DnsStatsListener mReporter;
    private final DnsEventType mEventType;
    private final DnsResult mDnsData;

    /**
     * Builds a reporter without a stats listener, so only the interceptors are notified.
     */
    public static DnsEventReporter create(
            DnsEventType eventType, DnsResult dnsData, List<DnsInterceptor> listeners) {
        return new DnsEventReporter(listeners, null, eventType, dnsData);
    }

    public static DnsEventReporter create(
            DnsEventType eventType,
            DnsResult dnsData,
            List<DnsInterceptor> listeners,
            DnsStatsListener reporter) {
        return new DnsEventReporter(listeners, reporter, eventType, dnsData);
    }

    public DnsEventReporter(
            List<DnsInterceptor> listeners,
            DnsStatsListener reporter,
            DnsEventType eventType,
            DnsResult dnsData) {
        mListeners = listeners;
        mReporter = reporter;
        mEventType = eventType;
        mDnsData = dnsData;
    }

    /**
     * Legacy reporting path that relies on mReporter and mDnsData being non-null; run guarantees
     * this only for mReporter. It translates the current event kind into a legacy DnsEventType,
     * fills either the success or the failure fields, and appends generalData last.
     */
    private void oldVersionReport(Map<String, Object> generalData) {

        Map<String, Object> eventData = new HashMap<>();

        // Cases are DnsEventType ordinals
        DnsEventType eventType;
        // Ordinal 5 splits into LOCAL or REQUEST, and ordinal 6 into LOCAL_FAILURE or
        // REQUEST_FAILURE, depending on whether analysisType equals 1; every other kind reports as
        // ANALYSIS. For example, ordinal 6 with analysisType 2 becomes REQUEST_FAILURE.
        switch (mEventType.ordinal()) {
            case 5:
                if (mDnsData.analysisType == 1) {
                    eventType = DnsEventType.LOCAL;
                } else {
                    eventType = DnsEventType.REQUEST;
                }
                break;
            case 6:
                if (mDnsData.analysisType == 1) {
                    eventType = DnsEventType.LOCAL_FAILURE;
                } else {
                    eventType = DnsEventType.REQUEST_FAILURE;
                }
                break;
            default:
                eventType = DnsEventType.ANALYSIS;
                break;
        }

        // Legacy ordinals 0 to 2 count as successes and carry the resolved IPs, TTL and DNS
        // server; any other ordinal is a failure and carries only the type, host and cache flag.
        switch (eventType.ordinal()) {
            case 0:
            case 1:
            case 2:
                eventData.put("is_success", 1);
                eventData.put("analysis_type", mDnsData.analysisType);
                eventData.put("host", mDnsData.host);
                eventData.put("analysis_ip", mDnsData.ips);
                eventData.put("ttl", mDnsData.ttl);
                eventData.put("dns_server_ip", mDnsData.dnsServerIp);
                eventData.put("is_cache", mDnsData.fromCache ? 1 : 0);
                break;
            default:
                eventData.put("is_success", 0);
                eventData.put("analysis_type", mDnsData.analysisType);
                eventData.put("host", mDnsData.host);
                eventData.put("is_cache", mDnsData.fromCache ? 1 : 0);
                break;
        }

        // Merged after the event fields, so a generalData key such as network_type would overwrite
        // an event field of the same name.
        eventData.putAll(generalData);
        mReporter.onEvent(eventType, eventData);
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // With nothing to notify, the connectivity query is skipped, but sufRunMethod must still
        // pair with preRunMethod.
        if (mListeners == null && mReporter == null) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        Map<String, Object> generalData = new HashMap<>();

        // Resulting codes: 0 for no context, no manager, no usable network, an unlisted transport
        // or any exception; 1 to 4 for mobile subtype groups; 5 for Wi-Fi; 6 for Ethernet.
        int networkType;
        Context context = ContextHolder.instance.appContext;
        if (context != null) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        int type = networkInfo.getType();
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            // Mobile network subtypes as reported by TelephonyManager
                            switch (networkInfo.getSubtype()) {
                                // Subtype 0 gives 0, the listed groups give 1 or 2, subtype 20
                                // gives 4, and any unlisted subtype, such as 13, falls to the
                                // default of 3.
                                case 0:
                                    networkType = 0;
                                    break;
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                    networkType = 1;
                                    break;
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 2;
                                    break;
                                case 20:
                                    networkType = 4;
                                    break;
                                default:
                                    networkType = 3;
                                    break;
                            }
                        } else if (type == ConnectivityManager.TYPE_WIFI) {
                            networkType = 5;
                        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                            networkType = 6;
                        } else {
                            networkType = 0;
                        }
                    } else {
                        networkType = 0;
                    }
                } else {
                    networkType = 0;
                }
            } catch (Exception e) {
                // Any failure while reading connectivity falls back to code 0 instead of aborting
                // the report.
                networkType = 0;
            }
        } else {
            networkType = 0;
        }

        // Shared by the stream event below, where it is turned into a string, and by the legacy
        // map.
        generalData.put("network_type", networkType);

        if (mListeners != null) {
            for (DnsInterceptor listener : mListeners) {
                Map<String, String> eventValue;
                DnsResult dnsData = mDnsData;
                // Without a result there is nothing to pass on; the check sits inside the loop, so
                // every listener is skipped in that case.
                if (dnsData == null) {
                    continue;
                }

                // Cases are DnsEventType ordinals
                switch (mEventType.ordinal()) {
                    // The event kind with ordinal 2 only forwards the result, ordinal 6 sends a
                    // stream analytics event before forwarding, and all other kinds notify no
                    // interceptor here.
                    case 2:
                        listener.onDnsResult(dnsData);
                        break;
                    case 6:
                        eventValue = new LinkedHashMap<>();
                        eventValue.put("app_id", listener.appId);
                        eventValue.put("host", dnsData.host);
                        eventValue.put("analysis_type", String.valueOf(dnsData.analysisType));
                        // Success is "1" only when the IP list is non-null and non-empty; for
                        // example, one address gives "1" and an empty list gives "0".
                        eventValue.put(
                                "success",
                                String.valueOf(
                                        dnsData.ips != null && dnsData.ips.size() > 0 ? 1 : 0));
                        // Reads back the Integer stored above, so a Wi-Fi connection yields "5".
                        eventValue.put(
                                "network_type", String.valueOf(generalData.get("network_type")));
                        // 尝试获取子网掩码，如果无法获取则使用"UNKNOWN"
                        String subnetMask = "UNKNOWN";
                        try {
                            Enumeration<NetworkInterface> interfaces =
                                    NetworkInterface.getNetworkInterfaces();
                            interfaceLoop:
                            while (interfaces.hasMoreElements()) {
                                NetworkInterface networkInterface = interfaces.nextElement();
                                // Down interfaces are skipped even when they hold an IPv4 address.
                                if (!networkInterface.isUp()) {
                                    continue;
                                }
                                for (InterfaceAddress address :
                                        networkInterface.getInterfaceAddresses()) {
                                    if (address.getAddress() instanceof Inet4Address) {
                                        Inet4Address inet4Address =
                                                (Inet4Address) address.getAddress();
                                        if (!"127.0.0.1".equalsIgnoreCase(
                                                inet4Address.getHostAddress())) {
                                            short prefix = address.getNetworkPrefixLength();
                                            String calculatedSubnetMask = CommonUtils.prefixLengthToMask(prefix);
                                            // If the prefix cannot be turned into mask text, the
                                            // value stays UNKNOWN, but the search still stops at
                                            // this address.
                                            if (!TextUtils.isEmpty(calculatedSubnetMask)) {
                                                subnetMask = calculatedSubnetMask;
                                            }
                                            // Only the first IPv4 address found is used
                                            break interfaceLoop;
                                        }
                                    }
                                }
                            }
                        } catch (SocketException e) {
                            // An enumeration failure is logged, the mask stays UNKNOWN and the
                            // event is still sent.
                            NetLogger.debug("DnsUtils", "[getSubnetMask]: " + e.getMessage());
                        }
                        eventValue.put("subnet_mask", subnetMask);
                        eventValue.put("is_cache", String.valueOf(dnsData.fromCache ? 1 : 0));
                        HiAnalyticsInstance instance = listener.analytics.analytics;
                        // The stream event is skipped when the interceptor has no analytics
                        // instance, yet onDnsResult below still runs.
                        if (instance != null) {
                            instance.onStreamEvent(0, "885601010001", AnalyticsBridge.toStringMap(eventValue));
                        }
                        listener.onDnsResult(dnsData);
                        break;
                    default:
                        break;
                }
            }
        }

        // Runs after all interceptors, so the legacy listener sees the same network_type value
        // that they got.
        if (mReporter != null) {
            // 老版本兼容
            oldVersionReport(generalData);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
