/*
 * Wraps contentView at the given width and height and passes true as the fourth superclass
 * argument. The null check on contentView runs only after the superclass constructor has already
 * run.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.widget.HwPopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPopupWindow extends HwPopupWindow {
    public ContentPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        Intrinsics.checkNotNullParameter(contentView, "contentView");
    }
}
