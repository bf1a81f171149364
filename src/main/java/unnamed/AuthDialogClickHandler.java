/*
 * Handles link clicks in the AI search authorization dialog: index 0 opens the user agreement
 * page, and any other index opens the privacy page. Both paths put the dialog's sub tp ID into the
 * shared lazy intent and pass it to the privacy jump manager, together with the dialog's context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Intent;

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class AuthDialogClickHandler implements Function1<Object, Object> {
    /**
     * Chooses the target page; only 0 is special, and every other value takes the default branch.
     */
    public final int index;
    public final YOYOAISearchAuthDialog dialog;
    public final Lazy intentLazy;

    public AuthDialogClickHandler(YOYOAISearchAuthDialog dialog, Lazy intentLazy, int i) {
        this.index = i;
        this.dialog = dialog;
        this.intentLazy = intentLazy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument must be a non-null String, but the target page depends on index
                // alone.
                String it = (String) obj;
                int i = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Intrinsics.checkNotNullParameter(this.intentLazy, "$intentM$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // Both branches pass the same lazily built intent (it holds the dialog's tp_id; the
                // sub tp ID goes in as the pages read it) to the privacy jump by name; only the
                // target activity name differs.
                Intent intentU = (Intent) this.intentLazy.getValue();
                intentU.putExtra("sub_sp_id", this.dialog.getSubTpId());
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("YOYOAIUserAgreementActivity", false, this.dialog.requireContext(), intentU, null, null);
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj;
                int i2 = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Intrinsics.checkNotNullParameter(this.intentLazy, "$intentM$delegate");
                Intrinsics.checkNotNullParameter(it2, "it");
                // This is the same intent object as in branch 0, so each click overwrites the
                // sub_sp_id extra instead of adding a second one.
                Intent intentP = (Intent) this.intentLazy.getValue();
                intentP.putExtra("sub_sp_id", this.dialog.getSubTpId());
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("YOYOAIPrivacyActivity", false, this.dialog.requireContext(), intentP, null, null);
                return Unit.INSTANCE;
        }
    }
}
