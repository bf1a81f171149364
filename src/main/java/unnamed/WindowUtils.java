package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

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

    /** Hides (true) or shows again (false) the page's system bars. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }
}
