// Stand-in for the media3 Cronet extension's CronetUtil (the extension is not served here): no Cronet provider is
// installed on this host, so no engine is built and callers take their OkHttp path.
package androidx.media3.datasource.cronet;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import org.chromium.net.CronetEngine;

@UnstableApi
public final class CronetUtil {
    private CronetUtil() {
    }

    @Nullable
    public static CronetEngine buildCronetEngine(Context context) {
        return null;
    }
}
