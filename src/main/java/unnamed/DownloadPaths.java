/*
 * Holds the path of the Download folder in external storage.
 */
package unnamed;

import android.os.Environment;

public abstract class DownloadPaths {
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/Download/";
}
