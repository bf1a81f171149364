/*
 * Holds the relative path of the event cache file, built with the platform file separator.
 */
package unnamed;

import java.io.File;

public abstract class BeaconEventCachePaths {
    public static final String EVENT_CACHE_FILE_PATH = "QCloudBeaconEventCache" + File.separator + "events.txt";
}
