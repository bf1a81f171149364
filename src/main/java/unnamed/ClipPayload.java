/*
 * Exposes clip data with its source, flags and matching platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipPayload {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
