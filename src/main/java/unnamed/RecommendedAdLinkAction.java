/*
 * Click handler for links in a RecommendedAdDialog. invoke receives the clicked link text and,
 * based on classId, opens one of four activities through PrivacyJumpManager.privacyJumpByName,
 * passing the dialog's context and the stored tpId. It always returns Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedAdDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class RecommendedAdLinkAction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 2 are explicit, and every other value takes the default
     * branch.
     */
    public final int classId;
    public final RecommendedAdDialog $this_apply;
    public final String $tpId;

    /**
     * The dialog and tpId are captured here and reused on every click.
     */
    public RecommendedAdLinkAction(RecommendedAdDialog recommendedAdDialog, String str, int i) {
        this.classId = i;
        this.$this_apply = recommendedAdDialog;
        this.$tpId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String tpId = this.$tpId;
        // The dialog serves only as a Fragment to supply its context at click time, which is null
        // if the fragment is not attached.
        Fragment fragment = this.$this_apply;
        // Cases 0 and 1 pass the region code, the default case passes tp_id in the intent, and
        // case 2 sends no intent.
        switch (this.classId) {
            case 0: {
                // The argument is cast to String, so a non-String argument throws
                // ClassCastException.
                String it = (String) obj;
                // These checks throw NullPointerException before any navigation if the dialog,
                // tpId or link text is null.
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                Intrinsics.checkNotNullParameter(tpId, "$tpId");
                Intrinsics.checkNotNullParameter(it, "it");
                // A new Intent is built for every click, so extras never carry over between
                // clicks.
                Intent intent = new Intent();
                intent.putExtra("intent_flag", true);
                // AreaControl.regionCode is read on each click, so the current value is sent
                // rather than the value at construction.
                intent.putExtra("key_intent_country", AreaControl.regionCode);
                LogUtils.INSTANCE.i("RecommendedAdDialog", "click link ".concat(it));
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("UserAgreementActivity", false, fragment.getContext(), intent, tpId, null);
                return unit;
            }
            case 1: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                Intrinsics.checkNotNullParameter(tpId, "$tpId");
                Intrinsics.checkNotNullParameter(it, "it");
                Intent intent2 = new Intent();
                intent2.putExtra("intent_flag", true);
                intent2.putExtra("key_intent_country", AreaControl.regionCode);
                LogUtils.INSTANCE.i("RecommendedAdDialog", "click link ".concat(it));
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PrivacyActivity", false, fragment.getContext(), intent2, tpId, null);
                return unit;
            }
            case 2: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                Intrinsics.checkNotNullParameter(tpId, "$tpId");
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike the other branches, this one writes no click log.
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PrivacyChangeActivity", false, fragment.getContext(), null, tpId, null);
                return unit;
            }
            default: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                Intrinsics.checkNotNullParameter(tpId, "$tpId");
                Intrinsics.checkNotNullParameter(it, "it");
                Intent intent3 = new Intent();
                intent3.putExtra("intent_flag", true);
                // Here tpId goes both into the intent extras and, separately, as an argument to
                // privacyJumpByName.
                intent3.putExtra("tp_id", tpId);
                LogUtils.INSTANCE.i("RecommendedAdDialog", "click link ".concat(it));
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PersonalizedServicesActivity", false, fragment.getContext(), intent3, tpId, null);
                return unit;
            }
        }
    }
}
