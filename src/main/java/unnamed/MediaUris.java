/*
 * Static helpers that read and write the media URI of a MediaDescription and its builder.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaUris {
    public static Uri getUri(MediaDescription description) {
        return description.getMediaUri();
    }

    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
