/*
 * Dialog click listener whose mode, fixed at construction, picks between two actions on the
 * SettingsAboutActivity held in callback.owner. Mode 0 logs, runs a ScrollDelayCoroutine on the IO
 * scope and reports event "21". Any other mode only reports event "18". Both do nothing when the
 * callback is null, and the clicked button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.search.utils.LogUtils;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogCallback callback;

    public DialogButtonListener(DialogCallback dialogCallback, int i) {
        this.mode = i;
        this.callback = dialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        DialogCallback dialogCallback = this.callback;
        switch (i2) {
            case 0:
                if (dialogCallback != null) {
                    LogUtils.INSTANCE.i("SettingsAboutActivity", "Out of service - start");
                    AppCoroutineScope.runOnIo(new ScrollDelayCoroutine(2, null));
                    int i3 = SettingsAboutActivity.DEFAULT_VALUE3;
                    // The cast fails unless owner is a SettingsAboutActivity. reportEvent is
                    // static, so the instance is only null-checked through getClass.
                    SettingsAboutActivity settingsAboutActivity = (SettingsAboutActivity) dialogCallback.owner;
                    settingsAboutActivity.getClass();
                    SettingsAboutActivity.reportEvent("0", "21");
                    return;
                }
                return;
            default:
                if (dialogCallback != null) {
                    int i4 = SettingsAboutActivity.DEFAULT_VALUE3;
                    SettingsAboutActivity settingsAboutActivity2 = (SettingsAboutActivity) dialogCallback.owner;
                    settingsAboutActivity2.getClass();
                    SettingsAboutActivity.reportEvent("0", "18");
                    return;
                }
                return;
        }
    }
}
