package unnamed;

import java.util.concurrent.Executor;

/**
 * Settings of the file download engine (DownloadServiceHolder.config), as DownloadTask reads them.
 */
public final class DownloadConfig {
    /** Runs the download tasks; set by DownloadServiceHolder.initialize. */
    public Executor client;
    /** A task marked wifi-only waits while the device is not on wifi. */
    public boolean wifiOnlyEnabled = true;
    /** Probes the server before the download (resume support, size) and reports progress. */
    public boolean probeEnabled = true;
    /** Logs the response headers of resumable downloads. */
    public boolean verboseLog = false;
    /** Downloads a file again although it is complete on disk. */
    public boolean redownloadCompleted = false;
}
