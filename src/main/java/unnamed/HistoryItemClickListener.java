/*
 * Routes taps on two kinds of list item through one listener. Mode 0, set by the video
 * constructor, passes the stored download button, ad holder, video data, position and tag to the
 * ad holder's static click handler. Mode 1 handles a history entry: it toggles the row checkbox in
 * edit state, or opens the entry through the adapter's callback and reports the click. Each
 * constructor stores its arguments untyped, and onClick casts them back by mode, so a mode and its
 * argument types must match.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.ui.littlevideo.viewholder.LittleVideoDetailAdViewHolder;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import kotlin.jvm.functions.Function3;

public final class HistoryItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the download-button path, and any other value takes
     * the history path.
     */
    public final int mode;
    /**
     * Stored untyped and cast to HnDownloadButton or AiSoHistoryAdapter in onClick, depending on
     * mode.
     */
    public final Object target;
    public final RecyclerView.ViewHolder holder;
    public final Object data;
    /**
     * Passed to the ad handler in mode 0; in mode 1 it appears in the throttle log and, as text,
     * in the click report.
     */
    public final int position;
    public final String tag;

    //视频
    public HistoryItemClickListener(HnDownloadButton hndownloadbtn, LittleVideoDetailAdViewHolder videoadvh, LittleVideoData videodata, int position, String tag) {
        this.mode = 0;
        this.target = hndownloadbtn;
        this.holder = videoadvh;
        this.data = videodata;
        this.position = position;
        this.tag = tag;
    }

    //历史会话
    public HistoryItemClickListener(AiSoHistoryAdapter adapter, AiHistoryViewHolder historyvh, int position, AiHistoryItem historyitem, String tag) {
        this.mode = 1;
        this.target = adapter;
        this.holder = historyvh;
        this.position = position;
        this.data = historyitem;
        this.tag = tag;
    }

    @Override
    public void onClick(final View view) {
        Object target = this.target;
        RecyclerView.ViewHolder holder = this.holder;
        Object data = this.data;

        //2种位置的根据类型 进行点击跳转逻辑 判断
        switch (this.mode){
            case 0:
                // Also hands over the tapped view; this branch does not call the instrumentation
                // enter and exit hooks.
                LittleVideoDetailAdViewHolder.handleDownloadButtonClick((HnDownloadButton) target, (LittleVideoDetailAdViewHolder) holder, (LittleVideoData) data, this.position, this.tag, view);
                return;
            default: {
                AiSoHistoryAdapter adapter = (AiSoHistoryAdapter) target;
                AiHistoryViewHolder historyvh = (AiHistoryViewHolder) holder;
                AiHistoryItem historyitem = (AiHistoryItem) data;
                String tag = this.tag;
                int viewType = AiHistoryViewHolder.VIEW_TYPE;
                // Every return path below calls onClickEventExit after this, so a new early return
                // must call it too.
                NBSActionInstrumentation.onClickEventEnter(view);

                AiHistoryViewModel aihistmodel;
                // The history view model reporting loaded is the edit state, so the tap toggles
                // the row's checkbox and opens nothing.
                if (adapter != null && (aihistmodel = adapter.viewModel) != null && aihistmodel.loaded) {
                    //编辑状态
                    historyvh.binding.checkbox.performClick();
                } else {
                    // When allowClick returns true, the tap is logged and dropped, and nothing is
                    // opened or reported.
                    final boolean isDoubleClick = ClickThrottle.allowClick(view, false);
                    //双击时忽略
                    if (isDoubleClick) {
                        LogUtils.INSTANCE.i("AiSoHistoryVH", StringFormat.concat("isDoubleClick ", position));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    Activity activity = historyvh.activity;
                    final long historyitemid = historyitem.id;
                    LogUtils.INSTANCE.i("AiSoHistoryVH", "jumpToDetail=" + historyitemid);

                    // The page opens the entry (AiSoHistoryActivity.routeToAiSoHistoryDetail, its
                    // item-tap listener); hosts that are not a MultiWindowActivity send false for
                    // the agent flag.
                    MultiWindowActivity multiWindowActivity = activity instanceof MultiWindowActivity ? (MultiWindowActivity) activity : null;
                    boolean yoyostatus = (multiWindowActivity == null ? false : multiWindowActivity.isYoyoAgent);
                    // With no adapter or no callback, nothing is opened, but the click is still
                    // reported below.
                    Function3 itemClickListener = adapter != null ? adapter.itemClickListener : null;
                    if (itemClickListener != null) {
                        // The callback receives the page code H35, the boxed entry id and the
                        // agent flag worked out above.
                        itemClickListener.invoke("H35", Long.valueOf(historyitemid), Boolean.valueOf(yoyostatus));
                    }

                    //上报点击
                    CacheUtils.reportClick("H35", "0", historyitem.reqId, String.valueOf(position), tag, null);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }

}
