/*
 * Contract for a clip entry: its description, payload, content and link URIs, and a release step.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipboardItem {

    ClipDescription getDescription();

    Object getPayload();

    Uri getContentUri();

    Uri getLinkUri();

    void release();
}
