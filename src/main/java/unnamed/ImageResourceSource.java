/*
 * Holds what image loading needs: a base URL forced to end in '/', request headers, and an
 * application context taken from the drawable callback when that callback is a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageResourceSource {
    public static final Object lock = new Object();
    public final String baseUrl;
    public final Context context;
    public final Map headers;

    public ImageResourceSource(Drawable.Callback callback, String str, Map map) {
        String str2;
        // For example, "img" becomes "img/", while "img/" is kept as is. A null or empty string is
        // stored unchanged.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str2 = str.concat("/");
        } else {
            str2 = str;
        }
        this.baseUrl = str2;
        this.headers = map;
        // Any callback that is not a View, including null, leaves context null.
        if (!(callback instanceof View)) {
            this.context = null;
        } else {
            this.context = ((View) callback).getContext().getApplicationContext();
        }
    }
}
