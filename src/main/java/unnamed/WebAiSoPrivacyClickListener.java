/*
 * Handles a button of the privacy dialog. It logs the choice, passes it as a Boolean together with
 * the dialog interface to the dialog's callback when one is set, and then dismisses the dialog.
 * The deny and agree branches differ only in the log text and the Boolean sent.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.content.DialogInterface;

import com.hihonor.search.feature.mainpage.presentation.page.result.WebAiSoPrivacyDialog;
import com.hihonor.search.utils.LogUtils;

public final class WebAiSoPrivacyClickListener implements DialogInterface.OnClickListener {
    // 0 = deny button, anything else = agree button
    public final int action;
    public final WebAiSoPrivacyDialog dialog;

    public WebAiSoPrivacyClickListener(WebAiSoPrivacyDialog webAiSoPrivacyDialog, int i) {
        this.action = i;
        this.dialog = webAiSoPrivacyDialog;
    }

    /**
     * The callback runs before dismiss; a null dialog interface is still handed to the callback,
     * but dismissal is then skipped.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                LogUtils.INSTANCE.i("WebAiSoPrivacyDialog", "deny");
                Function2 callback = this.dialog.getCallback();
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, dialogInterface);
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            }
            default: {
                LogUtils.INSTANCE.i("WebAiSoPrivacyDialog", "agree");
                Function2 callback = this.dialog.getCallback();
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, dialogInterface);
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            }
        }
    }
}
