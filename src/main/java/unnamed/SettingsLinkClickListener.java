/*
 * Click handler shared by two links on the settings activity, with classId choosing the link: 0
 * opens the user-agreement destination and any other value opens the privacy destination. Both
 * paths go through the PrivacyJumpManager singleton, pass the activity together with its
 * targetIntent value, and return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsLinkClickListener implements Function1<Object, Object> {
    public final int $r8$classId;
    public final YOYOAiSearchSettingActivity this$0;

    /**
     * i becomes classId and stays fixed for the listener's lifetime, so each link needs its own
     * instance.
     */
    public SettingsLinkClickListener(YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = yOYOAiSearchSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Only 0 is matched explicitly; every other value, not just 1, takes the default branch.
        switch (this.$r8$classId) {
            case 0:
                View view = (View) obj;
                YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity = this.this$0;
                int state = YOYOAiSearchSettingActivity.DEFAULT_STATE;
                // These checks throw NullPointerException, before any navigation, if the activity
                // or the clicked view is null.
                Intrinsics.checkNotNullParameter(yOYOAiSearchSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                // Destinations are addressed by name (the privacy jump by name) and launched with
                // the activity's targetIntent.
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("YOYOAIUserAgreementActivity", false, yOYOAiSearchSettingActivity, yOYOAiSearchSettingActivity.targetIntent.getValue(), null, null);
                return unit;
            default:
                View view2 = (View) obj;
                YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity2 = this.this$0;
                int state2 = YOYOAiSearchSettingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(yOYOAiSearchSettingActivity2, "this$0");
                Intrinsics.checkNotNullParameter(view2, "<unused var>");
                // This call differs from case 0 only in the destination name; the flag and the two
                // trailing nulls are the same.
                PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("YOYOAIPrivacyActivity", false, yOYOAiSearchSettingActivity2, yOYOAiSearchSettingActivity2.targetIntent.getValue(), null, null);
                return unit;
        }
    }
}
