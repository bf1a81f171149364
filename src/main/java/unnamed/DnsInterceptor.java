package unnamed;

/**
 * Receives the DNS results DnsCacheManager reports (through DnsEventReporter) for one app: the
 * app id and analytics instance that failure results are sent under, and the result itself.
 */
public class DnsInterceptor {
    public final String appId;
    public final AnalyticsBridge analytics;

    public DnsInterceptor(String appId, AnalyticsBridge analytics) {
        this.appId = appId;
        this.analytics = analytics;
    }

    public void onDnsResult(DnsResult dnsResult) {
        NetLogger.debug("DnsInterceptor", "[onDnsResult]: " + dnsResult.host + " " + dnsResult.ips);
    }
}
