/*
 * Static forwarders that store a Size or SizeF in a Bundle under a key, through the Bundle's own
 * putSize and putSizeF.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizeUtils {
    public static final void putSize(Bundle $this$putSize, String key, Size value) {
        $this$putSize.putSize(key, value);
    }

    public static final void putSizeF(Bundle $this$putSizeF, String key, SizeF value) {
        $this$putSizeF.putSizeF(key, value);
    }
}
