package unnamed;

/**
 * One package's cached install state in TrackingController.appStatusCache: the answer is current
 * while version equals TrackingController.appStatusVersion (CachedBooleanCheck writes it).
 */
public final class AppStatusEntry {
    public long version;
    public final String pkName;
    public boolean installed;

    public AppStatusEntry(long version, String pkName, boolean installed) {
        this.version = version;
        this.pkName = pkName;
        this.installed = installed;
    }
}
