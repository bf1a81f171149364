/*
 * Click listener shared by several WebDetailActivity dialogs, with behavior chosen by clickType.
 * Types 0 and 1 dismiss the dialog and download data, tagged "common" or "ai". They then report an
 * error event with "0" and "19" and the same tag. Any other type only reports a location event
 * with "0", data and "18". The which-button argument is ignored, so every click reaching this
 * listener acts the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WebDetailClickListener implements DialogInterface.OnClickListener {
    // 0: common download, 1: ai download, anything else: report the click
    public final int clickType;
    public final WebDetailActivity activity;
    public final String data;

    public WebDetailClickListener(WebDetailActivity webDetailActivity, String str, int i) {
        this.clickType = i;
        this.activity = webDetailActivity;
        this.data = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.clickType;
        String str2 = this.data;
        WebDetailActivity webDetailActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = WebDetailActivity.DEFAULT_VALUE2;
                // Throws if the activity or data is null, before any dismissal or download
                // happens.
                Intrinsics.checkNotNullParameter(webDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$data");
                // A null dialog is tolerated, and the download and report still run.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                webDetailActivity.downloadFile(str2, "common");
                webDetailActivity.reportErrorEvent("0", "19", null, null, "common");
                return;
            case 1:
                int i4 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(webDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$downLoadUrl");
                LogUtils.INSTANCE.i("WebDetailActivity", "click positive btn");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                webDetailActivity.downloadFile(str2, "ai");
                webDetailActivity.reportErrorEvent("0", "19", null, null, "ai");
                return;
            default:
                int i5 = WebDetailActivity.DEFAULT_VALUE2;
                // This branch checks only the activity for null and leaves the dialog open.
                Intrinsics.checkNotNullParameter(webDetailActivity, "this$0");
                WebDetailActivity.reportLocationEvent("0", str2, "18");
                return;
        }
    }
}
