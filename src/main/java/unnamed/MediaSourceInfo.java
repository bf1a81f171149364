package unnamed;

import android.net.Uri;

/**
 * The media source handed to the AV engine wrapper: a stream URL with its cache location and
 * pre-cache capacity, or a local path, or a Uri (AvPlayerWrapper.setDataSource tries them in that
 * order).
 */
public final class MediaSourceInfo {
    public String url;
    public String cachePath;
    public float preCacheCapacity;
    public String path;
    public Uri uri;
}
