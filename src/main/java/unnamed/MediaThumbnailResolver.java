/*
 * Looks up the thumbnail file path for an image given by a content URI, querying the external
 * thumbnails table for kind 1 entries whose image id equals the URI's last path segment.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaThumbnailResolver implements ContentQueryProvider {
  public static final String[] PROJECTION = {MediaStore.Images.Thumbnails.DATA};
  public final ContentResolver resolver;

  public MediaThumbnailResolver(ContentResolver contentResolver) {
    resolver = contentResolver;
  }

  @Override
  public final Cursor query(Uri uri) {
    // The last path segment is passed as a bound argument for the "?" placeholder rather than
    // joined into the selection text.
    String[] selectionArgs = new String[] {uri.getLastPathSegment()};
    return resolver.query(
        MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
        PROJECTION,
        MediaStore.Images.Thumbnails.KIND + " = 1 AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
        selectionArgs,
        null);
  }
}
