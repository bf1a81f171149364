/*
 * Click callback that opens a policy page through PrivacyJumpManager and returns Unit. Mode 0
 * opens the user agreement activity and any other mode opens the privacy activity. Both pass the
 * stored context, intent and title and request the jump with the true flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyLinkClickHandler implements Function1 {
    /**
     * Only 0 selects the user agreement; every other value selects the privacy page.
     */
    public final int mode;
    public final Context context;
    public final Intent intent;
    public final String title;
    public final String subtitle;

    /**
     * The first string is kept as title and the second as subtitle.
     */
    public PolicyLinkClickHandler(Context context, Intent intent, String str, String str2,int i) {
        this.mode = i;
        this.context = context;
        this.intent = intent;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Intent intent = this.intent;
        Context context = this.context;
        switch (i) {
            case 0:
                // The argument must be a View, or the cast throws ClassCastException.
                View view = (View) obj;
                int i2 = PrivacyChangeDialog.defaultType;
                // The checks run in order (context, intent, clicked view), and a null throws
                // before any jump is attempted.
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(view, "it");
                String title = this.title;
                String subtitle = this.subtitle;
                // Both branches pass the same context, intent and title (the page's tp id) and differ
                // only in the activity name; the jump takes no sub page id, so subtitle is not passed.
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("UserAgreementActivity", true, context, intent, title, null);
                // Returning Unit satisfies the Function1 contract; the click has no result.
                return Unit.INSTANCE;
            default:
                // Same cast and null checks as mode 0, applied to the privacy branch.
                View view2 = (View) obj;
                int i3 = PrivacyChangeDialog.defaultType;
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(view2, "it");
                String title2 = this.title;
                String subtitle2 = this.subtitle;
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PrivacyActivity", true, context, intent, title2, null);
                return Unit.INSTANCE;
        }
    }
}
