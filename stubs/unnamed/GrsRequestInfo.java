// Stand-in for the device maker's GRS SDK route request (app, service, country, root). No registry serves it.
package unnamed;

public final class GrsRequestInfo {
    public final String appName;
    public final String serviceName;
    public final String countryCode;
    public final String rootName;

    /** The analytics route of the feed's app for the country, the one TrackerUtils asks for. */
    public GrsRequestInfo(String countryCode) {
        this("hiboard", "com.hihonor.hianalytics", countryCode, "ROOT");
    }

    public GrsRequestInfo(String appName, String serviceName, String countryCode, String rootName) {
        this.appName = appName;
        this.serviceName = serviceName;
        this.countryCode = countryCode;
        this.rootName = rootName;
    }
}
