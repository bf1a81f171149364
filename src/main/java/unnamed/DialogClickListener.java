/*
 * Turns a dialog button click into an error-event report on a WebDetailActivity. The int given at
 * construction picks the branch, not the button the dialog passes in. Type 0 reports with the tag
 * "common". Any other value also logs a negative-button click and reports with "ai".
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int buttonType;
    public final WebDetailActivity activity;

    public DialogClickListener(WebDetailActivity activity, int i) {
        this.buttonType = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int buttonType = this.buttonType;
        WebDetailActivity activity = this.activity;
        // The which argument is ignored, so a listener built with 1 takes the default branch
        // whichever button fires it.
        switch (buttonType) {
            case 0:
                int defaultValue2 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.reportErrorEvent("0", "18", null, null, "common");
                return;
            default:
                int defaultValue3 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LogUtils.INSTANCE.i("WebDetailActivity", "click negative btn");
                activity.reportErrorEvent("0", "18", null, null, "ai");
                return;
        }
    }
}
