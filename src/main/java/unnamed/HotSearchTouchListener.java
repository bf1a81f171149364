/*
 * No-argument callback that records negative feedback for one hot-search app and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import kotlin.Unit;

public final class HotSearchTouchListener implements NoArgFunction {
    public final int type;
    public final HotSearchAppInfoClient appInfo;

    public HotSearchTouchListener(HotSearchAppInfoClient appInfo, int type) {
        this.type = type;
        this.appInfo = appInfo;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HotSearchAppInfoClient appInfo = this.appInfo;
        // Type 0 reports code "52" with flag true; any other type, including negatives, reports
        // "18" with flag false; both pass null as the first argument.
        switch (this.type) {
            case 0:
                HotSearchTracker2.trackNegativeFeedback(null, "52", appInfo, true);
                return unit;
            default:
                HotSearchTracker2.trackNegativeFeedback(null, "18", appInfo, false);
                return unit;
        }
    }
}
