/*
 * One Observer class serving three AiEntranceHelper subscriptions, chosen by the type given at
 * construction. Type 0 reacts to a Boolean config-call signal by refreshing the entrance only
 * while its view is visible. Type 1 shows the entrance when the Boolean is true and refreshes it
 * otherwise. Any other type expects a UserSettingValue and, for the AI entrance switch key, resets
 * the helper's two cached states.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverHolder implements Observer {
    public final int type;
    public final AiEntranceHelper helper;

    public ObserverHolder(AiEntranceHelper aiEntranceHelper, int type) {
        this.type = type;
        this.helper = aiEntranceHelper;
    }

    @Override
    public final void onChanged(Object obj) {
        // The payload's class must match the type: a Boolean for 0 and 1, a UserSettingValue
        // otherwise, or the cast throws.
        switch (this.type) {
            case 0:
                ((Boolean) obj).booleanValue();
                AiEntranceHelper aiEntranceHelper = this.helper;
                Intrinsics.checkNotNullParameter(aiEntranceHelper, "this$0");
                LogUtils.INSTANCE.i("AiEntranceHelper", "configInterfaceCallObserve");
                // Type 0 unboxes the Boolean but does not use it; an invisible entrance is left
                // alone.
                if (aiEntranceHelper.entranceView.isVisible()) {
                    aiEntranceHelper.refreshEntrance();
                    return;
                }
                return;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AiEntranceHelper aiEntranceHelper2 = this.helper;
                Intrinsics.checkNotNullParameter(aiEntranceHelper2, "this$0");
                if (booleanValue) {
                    aiEntranceHelper2.showEntrance(true);
                    return;
                } else {
                    aiEntranceHelper2.refreshEntrance();
                    return;
                }
            default:
                UserSettingValue userSettingValue = (UserSettingValue) obj;
                AiEntranceHelper aiEntranceHelper3 = this.helper;
                Intrinsics.checkNotNullParameter(aiEntranceHelper3, "this$0");
                Intrinsics.checkNotNullParameter(userSettingValue, "it");
                LogUtils logUtils = LogUtils.INSTANCE;
                String str = userSettingValue.typeName;
                logUtils.i("AiEntranceHelper", "configUserSettingFuncObserve " + str);
                // Other setting keys are only logged; a match sets both caches to -1.
                if (Intrinsics.areEqual(str, "key_ai_entrance_switch")) {
                    aiEntranceHelper3.cachedSwitchState = -1;
                    aiEntranceHelper3.cachedConfigState = -1;
                    return;
                }
                return;
        }
    }
}
