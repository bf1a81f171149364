/*
 * Performs one deferred action on a view, chosen by kind. Kind 0 asks the input method manager to
 * show the soft keyboard for the view. Every other kind checks that the view is not null and calls
 * ViewUtils2.measureWrapHeight on it.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPostTask implements Runnable {
    public final int kind;
    public final View view;

    public ViewPostTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {

        View view = this.view;

        switch (this.kind) {

            case 0:
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 1:
                // Throws if view is null, before any measuring.
                Intrinsics.checkNotNullParameter(view, "$localChildView");

                LogUtils utils = LogUtils.INSTANCE;

                ViewUtils2.measureWrapHeight(view);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "$localChildView");

                utils = LogUtils.INSTANCE;

                ViewUtils2.measureWrapHeight(view);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(view, "$localChildView");

                ViewUtils2.measureWrapHeight(view);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(view, "$localChildView");

                ViewUtils2.measureWrapHeight(view);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(view, "$localChildView");

                ViewUtils2.measureWrapHeight(view);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "$localChildView");

                ViewUtils2.measureWrapHeight(view);
                break;
        }

    }
}
