package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builder contract: set a URI, extras and flags, then build a ContentPayload.
 */
public interface ExtrasBuilder {
   void setUri(Uri uri);
   void setExtras(Bundle payload);
   void setFlags(int flags);
   ContentPayload build();
}
