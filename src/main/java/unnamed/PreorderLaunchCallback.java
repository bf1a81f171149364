/*
 * Reports install-button clicks for hot-search preorder items. invoke receives the click type as
 * its String argument. It passes the holder's search info, the position from value as text, the
 * click type and the holder's install button to that holder's report method, and returns Unit in
 * every case.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lambda class serves three call sites; switchIndex decides how target, value and the argument
 * are read. Kind 0, which nothing creates, stands in PreorderLaunchCallbackLibraryCopies.
 */
public final class PreorderLaunchCallback implements Function1 {
    public final int switchIndex;
    public final Object target;
    public final int value;

    public PreorderLaunchCallback(Object target, int value, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Only 1 selects the HotAppPreorderHolder branch; any other switchIndex treats target as a
        // HotAppPreorderViewHolder, so a target of the other type throws ClassCastException.
        switch (this.switchIndex) {
            case 1:
                HotSearchViewHolder hotSearchReporter = (HotAppPreorderHolder) this.target;
                int position = this.value;
                String clickType = (String) obj;
                int tag = HotAppPreorderHolder.TYPE;
                Intrinsics.checkNotNullParameter(hotSearchReporter, "this$0");
                Intrinsics.checkNotNullParameter(clickType, "clickType");
                IHotSearchInfo iHotSearchInfo = hotSearchReporter.getHotSearchInfo();
                // Nothing is reported when the holder has no search info; position 3 is sent as
                // "3".
                if (iHotSearchInfo != null) {
                    hotSearchReporter.reportHotSearchClick(iHotSearchInfo, String.valueOf(position), clickType, hotSearchReporter.getInstallButton());
                }
                return unit;
            default:
                HotSearchViewHolder3 hotSearchViewHolder3 = (HotAppPreorderViewHolder) this.target;
                int itemPosition = this.value;
                String clickType2 = (String) obj;
                int unsetCode = HotAppPreorderViewHolder.UNSET_CODE;
                Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(clickType2, "clickType");
                // This branch reads the searchInfo and installButton fields directly rather than
                // through getters.
                IHotSearchInfo iHotSearchInfo2 = hotSearchViewHolder3.searchInfo;
                if (iHotSearchInfo2 != null) {
                    hotSearchViewHolder3.reportButtonClick(iHotSearchInfo2, String.valueOf(itemPosition), clickType2, hotSearchViewHolder3.installButton);
                }
                return unit;
        }
    }
}
