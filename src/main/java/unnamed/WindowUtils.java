package unnamed;

import android.app.Activity;
import android.view.View;

/** Window state of a page. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * True when the page's content is laid out under the status bar (the layout-fullscreen flag
     * that StatusBarUtils.setSystemBarColors sets), so the page pads its own top.
     */
    public static boolean isImmersive(Activity activity) {
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}
