/*
 * Virtual item for a rectangular region tied to a View, with a description that must not be null
 * and an enabled flag. The integers and the bounds go to VirtualItem.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRegionInfo extends VirtualItem {
    public final String description;

    public final boolean enabled;

    public final View view;

    public ViewRegionInfo(int i, Rect rect, int i2, int i3, String description, boolean enabled, View view) {
        super(i, i2, i3, rect);
        // A null description throws here, after the VirtualItem part has already been built.
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
        this.enabled = enabled;
        // view is not checked, so it may be null.
        this.view = view;
    }
}
