/*
 * Click handler shared by two red-dot entries of SearchBoxView: mode 0 handles the search-scope
 * entry and any other mode handles the settings entry. Both paths dismiss the owner's more popup
 * if it is shown, send the owner's searchListener an action code, and report a guide click when
 * the matching guide config item exists. Each path then updates the dot view. Every path is
 * bracketed by the instrumentation enter and exit calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class RedDotClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchBoxView owner;
    public final HwImageView redDotView;

    public RedDotClickListener(SearchBoxView owner, HwImageView redDotView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.redDotView = redDotView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        HwImageView redDotView = this.redDotView;
        SearchBoxView owner = this.owner;
        switch (mode) {
            case 0: {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Kotlin null checks on the captured owner and dot view throw before any side
                // effect if either is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(redDotView, "$mRedDotScope");
                PopupWindow morePopup = owner.morePopup;
                if (morePopup != null) {
                    morePopup.dismiss();
                }

                SearchHost searchListener = owner.searchListener;
                if (searchListener != null) {
                    // Sends action code 5 for this entry and 4 for the settings entry; if no
                    // listener is set, the notification is skipped.
                    searchListener.onSearchAction(5, "", false, "");
                }

                // This dot is hidden unconditionally, whether or not the config item below exists.
                redDotView.setVisibility(View.GONE);
                GuideConfig.GuideConfigItem configItem = GuideConfigStore.INSTANCE.getConfigItem("cfgPointsSearchScope");
                if (configItem != null) {
                    String styleCode = configItem.getStyleCode();
                    // A null style code is reported as an empty string.
                    AnalyticsHolder.reportGuideClickDefault("H00", styleCode != null ? styleCode : "", "cfgPointsSearchScope", "0", null, null, null, 112);
                }

                // Broadcasts on the GuideConfigSettingChange channel, using the channel name as
                // the payload as well.
                LiveEventBus.INSTANCE.get("GuideConfigSettingChange", String.class).post("GuideConfigSettingChange");
                // Records state 2 for the searchScope key on every click of this entry.
                CornerMarkState.setRedDotState(2, "searchScope");
                NBSActionInstrumentation.onClickEventExit();
                break;
            }
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(redDotView, "$mRedDotSetting");
                PopupWindow morePopup = owner.morePopup;
                if (morePopup != null) {
                    morePopup.dismiss();
                }

                SearchHost searchListener = owner.searchListener;
                if (searchListener != null) {
                    searchListener.onSearchAction(4, "", false, "");
                }

                if (GuideConfigStore.INSTANCE.getConfigItem("cfgPointsSetting") != null) {
                    // Unlike the scope branch, the reported style is the fixed corner_mark label
                    // rather than the config item's style code.
                    AnalyticsHolder.reportGuideClickDefault("H00", "corner_mark", "cfgPointsSetting", "0", "0", null, null, 96);
                }

                int visibility;
                // The settings dot stays visible while any corner-mark item is visible. Otherwise
                // it is hidden with GONE.
                if (CornerMarkState.needShowSettingRedDot()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                redDotView.setVisibility(visibility);
                NBSActionInstrumentation.onClickEventExit();
                break;
            }
        }
    }
}
