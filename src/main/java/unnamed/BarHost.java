package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * System bar helpers of the screens: the status bar's height and whether a content view lays
 * itself out to fit the system windows.
 */
public class BarHost {


    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the view, or the first child of a view group, fits the system windows. */
    public static boolean checkFitsSystemWindows(View view) {
        if (view == null) {
            return false;
        }
        if (view.getFitsSystemWindows()) {
            return true;
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            return ((ViewGroup) view).getChildAt(0).getFitsSystemWindows();
        }
        return false;
    }
}
