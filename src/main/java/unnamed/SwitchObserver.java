/*
 * An androidx Observer that plays two roles chosen by kind, casting owner and the observed value
 * to the types that role needs. Kind 0 mirrors a setting-switch event onto the referral activity's
 * personal-ad switch. Any other kind treats the value as a close-keyboard signal for an
 * ImeStatement.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.setting.ReferralServiceActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object owner;

    public SwitchObserver(Object owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ReferralServiceActivity activity = (ReferralServiceActivity) owner;
                SettingSwitchEvent event = (SettingSwitchEvent) obj;
                // Acts only when pageId is not H18 and funcName is 5. For example, an event with
                // pageId H18 and funcName 5 is ignored, and so is any event whose funcName is not
                // 5.
                if (!Intrinsics.areEqual(event.pageId, "H18") && Intrinsics.areEqual(event.funcName, "5")) {
                    ReferralBinding binding = activity.getBinding();
                    // A null binding raises Kotlin's uninitialized-property exception naming
                    // dataBinding. The throw null after it is never reached, because that call
                    // always throws.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                        throw null;
                    }
                    HwSwitch referralSwitch = binding.personalAdSwitch;
                    // detach the listener so that updating the state does not fire it
                    referralSwitch.setOnCheckedChangeListener(null);
                    referralSwitch.setChecked(event.value);
                    // Re-attaches the activity's own listener after the silent update, so toggles
                    // made by the user are handled again.
                    referralSwitch.setOnCheckedChangeListener(activity.getSwitchListener());
                }
                break;
            default:
                ImeStatement statement = (ImeStatement) owner;
                // Unboxing a null value here would throw a NullPointerException.
                boolean closeKeyboard = (Boolean) obj;
                LogUtils.INSTANCE.i("IME_STMT_T2_", StringUtils3.concatBooleanString("notify close keyboard: ", closeKeyboard, " "));
                // The host activity is used to hide the keyboard only when the signal is true. A
                // missing owner throws the uninitialized-property exception.
                if (closeKeyboard) {
                    androidx.fragment.app.FragmentActivity hostActivity = statement.owner;
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("owner");
                        throw null;
                    }
                    AppSearchHelper.closeKeyboard(hostActivity, null);
                }
                // Runs for both true and false, after any hide above, so the statement is always
                // told to close.
                statement.closeKeyboard(new ImeCloseParam("notify"));
                break;
        }
    }
}
