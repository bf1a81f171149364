/*
 * Runnable that calls ViewUtils2.measureWrapHeight on a stored RelativeLayout; every index value,
 * 0 through 4 or any other, runs the same null check and the same call on itemView.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewRunnable implements Runnable {
    @Override
    public final void run() {
        int i = this.index;
        RelativeLayout relativeLayout = this.itemView;
        switch (i) {
            case 0: {
                // Throws if itemView is null, naming it in the message.
                Intrinsics.checkNotNullParameter(relativeLayout, "$itemView");
                LogUtils logUtils = LogUtils.INSTANCE;
                ViewUtils2.measureWrapHeight(relativeLayout);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(relativeLayout, "$itemView");
                LogUtils logUtils = LogUtils.INSTANCE;
                ViewUtils2.measureWrapHeight(relativeLayout);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(relativeLayout, "$itemView");
                ViewUtils2.measureWrapHeight(relativeLayout);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(relativeLayout, "$itemView");
                ViewUtils2.measureWrapHeight(relativeLayout);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(relativeLayout, "$itemView");
                ViewUtils2.measureWrapHeight(relativeLayout);
                return;
            default: {
                Intrinsics.checkNotNullParameter(relativeLayout, "$itemView");
                LogUtils logUtils = LogUtils.INSTANCE;
                ViewUtils2.measureWrapHeight(relativeLayout);
                return;
            }
        }
    }
    /**
     * Layout passed to measureWrapHeight each time run executes.
     */
    public final RelativeLayout itemView;
    /**
     * Selects a switch case in run; all cases behave alike.
     */
    public final int index;

    /**
     * Takes the layout and the index in that order; a null layout is caught only when run
     * executes.
     */
    public ItemViewRunnable(RelativeLayout relativeLayout, int i) {
        this.index = i;
        this.itemView = relativeLayout;
    }
}
