package unnamed;

import android.net.Uri;

/**
 * The mutable builder that ImageSpec and UriBundle are made from and turned back into (toBuilder), with
 * the fields they copy in and out.
 */
public final class UriBundleBuilder {
    public Uri uri;
    public String name;
    public String path;
    public int width;
    public int height;
    public String title;
    public String subtitle;
    public String cacheKey;
    public String mimeType;
}
