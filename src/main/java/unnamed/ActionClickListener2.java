/*
 * Handles a click on a history floor's action button by dispatching on kind to one holder type and
 * then to one of three actions. The holder, the floor data and both flags are fixed at
 * construction, so one listener instance always performs the same action. Only kind 0 pages
 * through FloorListData.list, rebinding the history adapter, reposting a layout task and reporting
 * exposure. Every branch is bracketed by NBSActionInstrumentation enter and exit calls around its
 * work.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The delete button of the four history layouts, chosen by kind (0 DefaultHistoryViewHolder, 1
 * HistoryStyle2Section, 2 HistoryStyle3ViewHolder, 3 HistoryStyle4ViewHolder): with single delete
 * allowed (isClear) it enters delete mode and reports the modify event, else it opens the clear-all
 * dialog (HistoryFloorHolder.onClearClick); in the second recommendation (kind 0, isNextPage) it
 * shows the next batch. One listener class serving four history layouts, chosen by kind; the section passed in must be
 * the type that kind casts it to, or onClick throws ClassCastException.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 takes the default branch, so an out-of-range kind still casts
     * the holder to HistoryStyle4ViewHolder.
     */
    public final int kind;

    public final HistoryStyleHolder section;
    public final FloorListData data;

    /**
     * Tested before isClear: when it is true, kinds 1 to 3 skip both actions and only the
     * instrumentation calls run.
     */
    public final boolean isNextPage;

    public final boolean isClear;

    public ActionClickListener2(HistoryStyleHolder section, boolean isNextPage, boolean isClear, FloorListData data, int kind) {
        this.kind = kind;
        this.section = section;
        this.isNextPage = isNextPage;
        this.isClear = isClear;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FloorListData floorListData = this.data;
        HistoryStyleHolder abstractFragment = this.section;
        boolean isNextPage = this.isNextPage;
        boolean isClear = this.isClear;
        switch (kind) {
            case 0:
                DefaultHistoryViewHolder defaultHistoryViewHolder = (DefaultHistoryViewHolder) abstractFragment;
                // Each branch pairs this enter with the onClickEventExit at its end, so any new
                // early return or thrown exception in between would leave the exit call out.
                NBSActionInstrumentation.onClickEventEnter(view);
                // These checks throw NullPointerException if the holder, the data or the clicked
                // view is null.
                Intrinsics.checkNotNullParameter(defaultHistoryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(floorListData, "$data");
                Intrinsics.checkNotNull(view);
                if (isNextPage) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("HistoryStyle1", CommonUtils.concatInt("itemCount", defaultHistoryViewHolder.itemCount));
                    BannerAdapter2 adapter = defaultHistoryViewHolder.getHistoryAdapter();
                    // A further page is shown only when more than two items remain past itemCount:
                    // with itemCount 4, a list of 7 gives 6 < 7 and pages to items 4 to 6, while a
                    // list of 6 gives 6 < 6 false and wraps to the start.
                    int nextIndex = defaultHistoryViewHolder.itemCount + 2;
                    List<HistoryBean> list = floorListData.list;
                    if (nextIndex < list.size()) {
                        // The page counter rises before tagging, so every item in the new tail
                        // gets the new page number through setMask.
                        defaultHistoryViewHolder.page++;
                        // subList returns a view backed by list, not a copy, so the adapter sees
                        // any later change to the floor's list; itemCount itself is not changed in
                        // this branch.
                        List<HistoryBean> subList = list.subList(defaultHistoryViewHolder.itemCount, list.size());
                        logUtils.i("HistoryStyle1", CommonUtils.concatInt("nextPageTag.size ", subList.size()));
                        for (HistoryBean historyBean : subList) {
                            historyBean.setMask(defaultHistoryViewHolder.page);
                        }
                        if (adapter != null) {
                            adapter.setData(subList);
                        }
                    }
                    else {
                        // Wrapping resets both counters to 0 and rebinds the whole list.
                        defaultHistoryViewHolder.itemCount = 0;
                        defaultHistoryViewHolder.page = 0;
                        if (adapter != null) {
                            adapter.setData(list);
                        }
                    }
                    ((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).rvHistory.post(new DispatchRunnable5(defaultHistoryViewHolder, 7));
                    // Exposure is reported for the full list in both the paging and the wrapping
                    // case, not just for the batch now shown.
                    defaultHistoryViewHolder.reportExposure("0", list);
                    defaultHistoryViewHolder.exposureTracker.checkExposure("1");
                }
                else if (isClear) {
                    // Delete mode is switched on before the static edit-mode event is reported.
                    defaultHistoryViewHolder.setDeleteMode(true);
                    HistoryStyleHolder.reportEditModeEvent();
                }
                else {
                    defaultHistoryViewHolder.onClearClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 1:
                HistoryStyle2Section historyStyle2Section = (HistoryStyle2Section) abstractFragment;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(historyStyle2Section, "this$0");
                Intrinsics.checkNotNullParameter(floorListData, "$data");
                Intrinsics.checkNotNull(view);
                if (!isNextPage) {
                    if (isClear) {
                        historyStyle2Section.setDeleteMode(true);
                        HistoryStyleHolder.reportEditModeEvent();
                    }
                    else {
                        historyStyle2Section.onClearClick(view);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 2:
                HistoryStyle3ViewHolder historyStyle3ViewHolder = (HistoryStyle3ViewHolder) abstractFragment;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(historyStyle3ViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(floorListData, "$data");
                Intrinsics.checkNotNull(view);
                if (!isNextPage) {
                    if (isClear) {
                        historyStyle3ViewHolder.setDeleteMode(true);
                        HistoryStyleHolder.reportEditModeEvent();
                    }
                    else {
                        historyStyle3ViewHolder.onClearClick(view);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            default:
                HistoryStyle4ViewHolder historyStyle4ViewHolder = (HistoryStyle4ViewHolder) abstractFragment;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(historyStyle4ViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(floorListData, "$data");
                Intrinsics.checkNotNull(view);
                if (!isNextPage) {
                    if (isClear) {
                        historyStyle4ViewHolder.setDeleteMode(true);
                                        // Only this layout also sets the static expand state and
                                        // reapplies it with the adapter's item count, or null when
                                        // there is no adapter, before reporting the edit event.
                                        HistoryViewModel.setExpandState(true);
                        BannerAdapter2 adapter2 = historyStyle4ViewHolder.getHistoryAdapter();
                        historyStyle4ViewHolder.applyExpandState(adapter2 != null ? Integer.valueOf(adapter2.items.size()) : null);
                        HistoryStyleHolder.reportEditModeEvent();
                    }
                    else {
                        historyStyle4ViewHolder.onClearClick(view);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
        }
    }
}
