/*
 * Static accessors that cast the argument to the platform Icon and return its type, resource
 * package, resource id or URI. Passing any other object throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconCompatTypeHelper {
    public static int getType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static String getResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static int getResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static Uri getUri(Object obj) {
        return ((Icon) obj).getUri();
    }
}
