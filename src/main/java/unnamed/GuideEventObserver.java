/*
 * Observer that routes events to a guide controller, by id. Id 0 carries IME visibility as a
 * Boolean, id 1 carries guide config event strings, and any other id carries gesture event
 * strings. Each branch sets a controller flag or asks the controller to refresh or show its
 * bubble.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GuideEventObserver implements Observer {
    public final int id;
    public final GuideController controller;

    public GuideEventObserver(GuideController guideController, int id) {
        this.id = id;
        this.controller = guideController;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.id;
        GuideController guideController = this.controller;
        switch (index) {
            case 0:
                // Unboxing throws if the value is null or not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(guideController, "this$0");
                guideController.isImeShowing = booleanValue;
                // The bubble is shown only if the IME is visible, the guide is ready, the guide is
                // not dismissed and no bubble is already up. For example, the IME appearing while
                // a bubble shows does nothing more.
                if (booleanValue && guideController.isGuideReady && !guideController.isDismissed && !guideController.isBubbleShowing) {
                    LogUtils.INSTANCE.i("GuideObserver", "IME show bubble pop");
                    guideController.showBubblePop();
                    return;
                }
                return;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(guideController, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                LogUtils logUtils = LogUtils.INSTANCE;
                // A config change and a privacy dismiss both lead to the same refresh; any other
                // string is ignored.
                if (Intrinsics.areEqual(it, "GuideConfigEventChange")) {
                    guideController.refreshGuide();
                    return;
                } else if (Intrinsics.areEqual(it, "GuideConfigEventPrivacyDismiss")) {
                    guideController.refreshGuide();
                    return;
                } else {
                    return;
                }
            default:
                String event = (String) obj;
                Intrinsics.checkNotNullParameter(guideController, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                LogUtils utils = LogUtils.INSTANCE;
                if (Intrinsics.areEqual(event, "event_gesture_back_home")) {
                    // Only sets the flag; this observer never clears it.
                    guideController.isGestureBackHome = true;
                    return;
                }
                return;
        }
    }
}
