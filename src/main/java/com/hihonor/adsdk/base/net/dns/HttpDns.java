/*
 * Resolves host names for OkHttp through an HTTP DNS cache manager when one was built and the
 * static switch is on, and through the system resolver otherwise. The holder class creates one
 * instance lazily. Its constructor builds the manager for the API base URL's host and applies a
 * config holding a statistics reporter and an optional lookup source list. lookup takes the first
 * IP the manager gives, reports a success or failure event, and throws when there is none.
 */
package com.hihonor.adsdk.base.net.dns;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.analytics.report.event.DnsResultEvent;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.analytics.report.provider.ReportContextProvider;
import com.hihonor.adsdk.base.net.config.ApiHosts;
import com.hihonor.adsdk.common.log.Logger2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.Dns;

import unnamed.DnsCacheManager;
import unnamed.DnsResult;
import unnamed.LookupSource;
import unnamed.LookupSourceFactory;
import unnamed.MultiTypeHolder;
import unnamed.StreamState;
import unnamed.StringFormat;
import unnamed.StringUtils3;

public final class HttpDns {
    private static final String TAG = "HttpDnsHolder";
    /**
     * Static and read on every lookup, so toggling it changes the resolver for later calls without
     * rebuilding the manager.
     */
    private static boolean enableHttpDns = true;
    /**
     * Stays null if building the manager threw, which sends every lookup to the system resolver.
     */
    private DnsCacheManager dnsManager;

    public static void setEnableHttpDns(boolean enable) {
        enableHttpDns = enable;
        Logger2.info(TAG, StringFormat.concat("enableHttpDns enable=", enable));
    }

    /**
     * Runs once, when the holder class initialises, so HnAds must already supply a context and
     * base URL at the first getInstance call.
     */
    private HttpDns() {
        initDnsManager();
    }

    public Dns createDns() {
        return new HttpDnsAdapter();
    }

    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Logger2.debugFormat(TAG, "lookup hostname:%s,enableHttpDns:%s,dnsManager:%s",
                hostname, enableHttpDns, Objects.nonNull(dnsManager));
        if (enableHttpDns && dnsManager != null) {
            Logger2.info(TAG, "lookup enableHttpDns && dnsManager not null");
            DnsCacheManager manager = this.dnsManager;
            DnsResult result = manager.resolve(hostname);
            List<String> ips;
            // A null result counts as no addresses, so it ends in the failure path below unless
            // filterIps adds some.
            if (result == null) {
                ips = Collections.emptyList();
            } else {
                ips = result.ips;
            }
            if (manager.extraConfig != null) {
                ips = manager.extraConfig.filterIps(hostname, ips);
            }
            // Only the first entry is used; any further addresses are dropped.
            String ip = ips.isEmpty() ? null : ips.get(0);
            ReportContext trigger = ReportContextProvider.getReportContext();
            if (ip == null) {
                Logger2.info(TAG, "lookup failure.");
                new DnsResultEvent("", trigger, 30112, hostname).report();
                throw new UnknownHostException(StringUtils3.concat("Lookup IP address is null.", hostname));
            }
            Logger2.info(TAG, "lookup succeed.");
            new DnsResultEvent("", trigger, 30111, ip).report();
            // For an IP literal, getAllByName returns that address without a further query, so the
            // list normally holds one entry.
            return Arrays.asList(InetAddress.getAllByName(ip));
        }
        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * JVM class initialisation makes creation lazy and runs it once, even when first calls are
     * concurrent.
     */
    public static final class InstanceHolder {
        static final HttpDns instance = new HttpDns();

        private InstanceHolder() {}
    }

    public static HttpDns getInstance() {
        return InstanceHolder.instance;
    }

    public static String getHost() {
        String baseUrl = ApiHosts.getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            Logger2.info(TAG, "getHost()...baseUrl is null.");
            return null;
        }
        // A base URL without an authority yields a null host, which initDnsManager treats like an
        // empty one.
        String host = Uri.parse(baseUrl).getHost();
        Logger2.info(TAG, StringUtils3.concat("getHost()...host = ", host));
        return host;
    }

    private void initDnsManager() {
        Context context = HnAds.get().getContext();
        try {
            String host = getHost();
            if (!TextUtils.isEmpty(host)) {
                this.dnsManager = MultiTypeHolder.preloadDns(context, null, host);
            } else {
                this.dnsManager = MultiTypeHolder.preloadDns(context, null);
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "initDnsManager: No dependency on HttpDns");
            return;
        }
        DnsEventReporter reporter = new DnsEventReporter();
        List<LookupSource> lookupSourceList = null;
        try {
            String[] loadConfig = TencentDnsConfig.loadConfig(HnAds.get().getContext().getResources());
            lookupSourceList = Arrays.asList(LookupSourceFactory.create(2000, loadConfig[0], loadConfig[2], loadConfig[1]));
        } catch (Throwable e2) {
            ReportContext trigger = ReportContextProvider.getReportContext();
            new DnsResultEvent("", trigger, 30096, "No dependency on TencentDns.").report();
            Logger2.error(TAG, "initDnsManager: No dependency on TencentDns.");
        }

        DnsCacheManager manager = this.dnsManager;
        StreamState config = new StreamState();
        config.isPlaying = false;
        config.source = reporter;
        config.tracks = null;
        config.pending = lookupSourceList;
        config.buffered = null;
        config.position = 0L;
        config.cursor = null;
        // The manager is non-null here because the earlier catch returned; the reporter goes in as
        // source and the lookup list as pending.
        manager.applyConfig(config);
        Logger2.info(TAG, "initDnsManager HttpDns End.");
    }

    public static boolean isEnableHttpDns() {
        return enableHttpDns;
    }

    public DnsCacheManager getDnsManager() {
        return dnsManager;
    }
}
