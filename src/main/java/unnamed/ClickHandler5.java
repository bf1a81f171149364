package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.hihonor.search.feature.resultpage.data.entity.Chips;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * One listener type serves many click targets; classId picks the branch, and first and second hold
 * the two objects that branch casts to. The tree creates kinds 4 (TopAppCardDefStyleAdapter's
 * similar-apps change button), 7 (SettingsListAdapter), 8 (ChipListAdapter), 11 (GeneralTopAppCardHolder's
 * "more" row), 12 (SettingCardAdapter) and 13 (YoyoOptionsAdapter, the default branch); the other kinds and
 * the video feedback constructor, which nothing creates, are in ClickHandler5LibraryCopies.
 */
public final class ClickHandler5 implements View.OnClickListener {
    public final int classId;
    public final Object first;
    public final Object second;

    public ClickHandler5(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch opens with onClickEventEnter and must reach onClickEventExit on every path,
        // including the early returns, to keep the enter and exit calls paired.
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.classId) {
            case 4:
                RecyclerView.ViewHolder viewHolder = (AppRecoViewHolder) firstValue;
                Function1 loadNextPage = (Function1) secondValue;
                int recoIndex = AppRecoViewHolder.DEFAULT_INDEX;
                NBSActionInstrumentation.onClickEventEnter(view);
                HashUtils.attachCallbackTo("click ChangeContentBtm", viewHolder.itemView.getContext());
                loadNextPage.invoke(Boolean.TRUE);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 7:
                SettingsListAdapter settingsListAdapter = (SettingsListAdapter) firstValue;
                EnhancedServiceAppBean enhancedServiceAppBean = (EnhancedServiceAppBean) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                kotlin.jvm.functions.Function2 callback2 = settingsListAdapter.scopeB;
                if (callback2 != null) {
                    callback2.invoke(view, enhancedServiceAppBean);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 8:
                Chips chips = (Chips) firstValue;
                ChipListAdapter chipListAdapter = (ChipListAdapter) secondValue;
                int viewType = CardViewHolder.VIEW_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                LogUtils chipLogUtils = LogUtils.INSTANCE;
                Context context2 = view.getContext();
                CoroutineDispatchUtils.openDeepLink(context2, chips.getDeeplink(), "com.hihonor.magicvoice");
                String chipName = chips.getChipsName();
                ChipReporter.report(chipListAdapter.requestId, chipListAdapter.query, "0", chipName);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 11:
                ResultViewModel resultViewModel = (ResultViewModel) firstValue;
                GeneralTopAppCardHolder generalTopAppCardHolder = (GeneralTopAppCardHolder) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("GeneralAppCardFixedItemViewHolder", "layoutMore isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A click within 300 ms of the previous one has already returned above, so the app
                // tab is never switched to twice for one tap.
                ResultViewModel.switchTab(resultViewModel, 4L, true, "10", 8);
                // The holder keeps no card id; the report carries the empty one, as for a null id.
                TopCardTracker.reportClickEvent("881301142", "23", "", Boolean.TRUE);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 12:
                SettingCardAdapter settingCardAdapter = (SettingCardAdapter) firstValue;
                SettingItemBean settingItemBean = (SettingItemBean) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Repeated clicks are filtered out so one item is not opened twice.
                if (!ClickThrottle.allowClick(view, false)) {
                    settingCardAdapter.openItem(settingItemBean, new ArrayList<>());
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                YoyoOptionsAdapter yoyoOptionsAdapter = (YoyoOptionsAdapter) firstValue;
                YoyoOptionsBean yoyoOptionsBean = (YoyoOptionsBean) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                Function1 optionCallback = yoyoOptionsAdapter.cardDecoration;
                if (optionCallback != null) {
                    optionCallback.invoke(yoyoOptionsBean);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
