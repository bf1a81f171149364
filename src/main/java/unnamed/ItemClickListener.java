/*
 * Handles clicks on search result items in one of three ways chosen by branch. The first
 * constructor always sets branch 0 and passes a floor's data, while the second takes branch from
 * its caller and passes an app or game entry. Both store their arguments in shared untyped fields,
 * and onClick casts them back by branch, so arguments that do not match the branch fail with a
 * ClassCastException on click. Every path opens with NBSActionInstrumentation.onClickEventEnter,
 * and each one that returns normally makes a single onClickEventExit call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.local.model.MoreBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.AppData;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.search.widget.exposure.IExposureDatas;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

// branch 0: floor expand/collapse toggle, 1: game center item, other: app shop item

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the onClick behaviour; only 0 and 1 are told apart, and every other value runs the
     * app-shop path.
     */
    public final int branch;
    /**
     * Untyped slots whose meaning depends on branch. For 0, item is MoreBaseData, value the
     * ExposureItemBinder, extra the LayoutInflater and payload a sub page id string. Otherwise
     * item is GameData or AppData, value the item data, extra an Integer callback and payload the
     * AppInstallButton.
     */
    public final Object item;
    public final int itemType;
    public final RecyclerView.ViewHolder holder;
    public final Object value;
    public final Object extra;
    /**
     * Holds the search query for branch 0 but serves as the log tag on the other branches.
     */
    public final String queryText;
    public final Object payload;
    /**
     * Position given by the caller; branch 0 reports it to LocalTagStore, the others pass it to
     * the market jump or install task.
     */
    public final int position;

    /**
     * Floor constructor: fixes branch to 0 and stores param as the payload later sent as
     * sub_tp_id.
     */
    public ItemClickListener(
            MoreBaseData itemData, int viewType, FloorViewHolder holder,
            ExposureItemBinder binder, LayoutInflater layoutInflater,
            String query, String param, int position) {
        branch = 0;
        item = itemData;
        itemType = viewType;
        this.holder = holder;
        value = binder;
        extra = layoutInflater;
        queryText = query;
        payload = param;
        this.position = position;
    }

    /**
     * Branch is taken as given, and matchData must really be an ExpGameCenterItemData for branch 1
     * or an ExpAppShopItemData otherwise, since onClick casts value to those types.
     */
    public ItemClickListener(
            Object it, String tag, RecomBaseViewHolder holder, int itemType,
            MatchData matchData, int index, Integer callback, AppInstallButton installButton, int branch) {
        this.branch = branch;
        item = it;
        queryText = tag;
        this.holder = holder;
        this.itemType = itemType;
        value = matchData;
        position = index;
        extra = callback;
        payload = installButton;
    }

    @Override
    public final void onClick(final View v) {
        switch (branch) {
            case 0 -> {
                MoreBaseData itemData = (MoreBaseData) item;
                FloorViewHolder floorHolder = (FloorViewHolder) holder;
                ExposureItemBinder binder = (ExposureItemBinder) value;
                LayoutInflater layoutInflater = (LayoutInflater) extra;
                String subTpId = (String) payload;
                NBSActionInstrumentation.onClickEventEnter(v);
                // Each check throws a NullPointerException if its value is null; onClickEventEnter
                // has already run by then.
                Intrinsics.checkNotNullParameter(itemData, "$itemData");
                Intrinsics.checkNotNullParameter(floorHolder, "$holder");
                Intrinsics.checkNotNullParameter(binder, "this$0");
                Intrinsics.checkNotNullParameter(layoutInflater, "$layoutInflater");
                Intrinsics.checkNotNullParameter(queryText, "$queryText");
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("FloorMoreView", "setItemViewByType, click : " + itemData.isCollapse() + "  type : " + itemType);
                // Only a floor whose item column is tagged 0 (ServiceListViewHolder's bind) toggles;
                // any other tag ends the click without changing state.
                if (!Intrinsics.areEqual(((FloorMoreBinding) floorHolder.binding).itemColumn.getTag(), 0)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    String eventName = itemData.isCollapse() ? "hideFloorExpandSoft" : "hideFloorCollapseSoft";
                    MutableLiveData floorEvents = ImeStatement.sharedLiveData;
                    // A toggle closes the keyboard. The reason names the state before the flip
                    // below, so a collapsed floor gives the expand reason.
                    AppSearchHelper.closeKeyboard(v.getContext(), new ImeCloseParam(eventName));
                    // From here on isCollapse reports the new state, so the icon, exposure status
                    // and report all describe the floor after the click.
                    itemData.setCollapse(!itemData.isCollapse());
                    // Rebinds the floor with the new state: split-allowed devices use
                    // bindExpanded, others bindExpandedList, with identical arguments.
                    if (DeviceUtil2.isSplitAllowed()) {
                        binder.bindExpanded(itemData, floorHolder, layoutInflater, queryText, true, subTpId);
                    } else {
                        binder.bindExpandedList(itemData, floorHolder, layoutInflater, queryText, true, subTpId);
                    }
                    binder.updateMoreIcon(itemData.isCollapse(), floorHolder.moreBtn, floorHolder.moreExpendArea);
                    View itemView = floorHolder.itemView;
                    Intrinsics.checkNotNullParameter(itemView, "itemView");
                    boolean expanded = !itemData.isCollapse();
                    // Writes floor_status into the floor view's exposure data only when both that
                    // data and its bind map exist.
                    IExposureDatas exposureDatas = ExtKt.exposureData(ExtKt.findExposureView(itemView));
                    String floorStatus = "0";
                    if (exposureDatas != null) {
                        Map bindMap = exposureDatas.getBindMap();
                        if (bindMap != null) {
                            bindMap.put("floor_status", expanded ? "1" : "0");
                        }
                    }
                    logUtils.i("FloorMoreView", "floorPosition");
                    // The floor id is the fixed value 26, shared with the LocalTagStore report
                    // below.
                    String floorId = String.valueOf(26);
                    // floor_pos uses the holder's current layout position, while the LocalTagStore
                    // report uses the position passed to the constructor.
                    String floorPos = String.valueOf(floorHolder.getLayoutPosition());
                    boolean expandClick = !itemData.isCollapse();
                    Tracker2 reportClient = AnalyticsHolder.tracker;
                    // LinkedHashMap keeps the keys in insertion order; sub_tp_id is left out
                    // entirely when no sub page id was given.
                    LinkedHashMap map = new LinkedHashMap<>();
                    map.put("tp_id", binder.pageId);
                    if (subTpId != null) {
                        map.put("sub_tp_id", subTpId);
                    }
                    map.put("floor_id", floorId);
                    map.put("floor_pos", floorPos);
                    // Example: clicking a collapsed floor gives reason hideFloorExpandSoft,
                    // click_type 1 and floor_status 1; clicking an expanded one gives click_type 2
                    // and status 0.
                    map.put("click_type", expandClick ? "1" : "2");
                    map.put("web_req_id", reportClient.webReqId);
                    reportClient.report("881301107", map);
                    // Recomputes the same status as floor_status above, for the LocalTagStore
                    // report.
                    if (!itemData.isCollapse()) {
                        floorStatus = "1";
                    }
                    // The floor event is sent only while SearchCallbackHub reports the AI search
                    // switch on.
                    if (SearchCallbackHub.isAiSearchSwitchOn()) {
                        LocalTagStore.instance.reportFloorEvent(String.valueOf(26), String.valueOf(position), floorStatus);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }
            // Game center item: same flow as the default branch, but with GameData and a
            // game-specific install task.
            case 1 -> {
                GameData gameData = (GameData) item;
                RecomBaseViewHolder viewHolder = (RecomBaseViewHolder) holder;
                ExpGameCenterItemData itemValue = (ExpGameCenterItemData) value;
                Integer callback = (Integer) extra;
                AppInstallButton installButton = (AppInstallButton) payload;
                int stateFlag = RecomBaseViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(v);
                Intrinsics.checkNotNullParameter(gameData, "$it");
                Intrinsics.checkNotNullParameter(queryText, "$tag");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemValue, "$value");
                String packageName = gameData.getPackageName();
                LogUtils logUtils = LogUtils.INSTANCE;
                // Logs whether the holder is active and exposed, plus the package name, under the
                // tag held in queryText.
                logUtils.i(queryText, StringFormat.buildMessage("click ExpGC hasHnMarket:", viewHolder.isActive, ",",
                        viewHolder.isExposed, ",").append(packageName).toString());
                // A true result from ClickThrottle.allowClick is handled as a repeated click: it
                // is logged and the click does nothing more.
                if (ClickThrottle.allowClick(v, false)) {
                    logUtils.i(queryText, "isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    // Without an Activity behind the view's context the click is dropped.
                    Activity activity = ContextUtils.findActivity(v.getContext());
                    if (activity == null) {
                        NBSActionInstrumentation.onClickEventExit();
                    } else if (!PackageUtils.isPackageInstalled(packageName) && !viewHolder.isActive && viewHolder.isExposed) {
                        RecomBaseViewHolder.jumpToAppMarket(activity, itemType, packageName, itemValue, position, callback, true);
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        // Every other case runs the install button flow as a GameInstallClickTask
                        // launched in a new MainScope.
                        CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), null, null,
                                new GameInstallClickTask(installButton, viewHolder, v, itemType, itemValue, position, callback, null), 3);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
            }
            // App shop item: mirrors branch 1 with AppData and its pkgName.
            default -> {
                AppData appData = (AppData) item;
                RecomBaseViewHolder viewHolder = (RecomBaseViewHolder) holder;
                ExpAppShopItemData itemValue = (ExpAppShopItemData) value;
                Integer callback = (Integer) extra;
                AppInstallButton installButton = (AppInstallButton) payload;
                int stateFlag = RecomBaseViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(v);
                Intrinsics.checkNotNullParameter(appData, "$it");
                Intrinsics.checkNotNullParameter(queryText, "$tag");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemValue, "$value");
                String pkgName = appData.getPkgName();
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i(queryText, StringFormat.buildMessage("click ExpAS hasHnMarket:", viewHolder.isActive, ",",
                        viewHolder.isExposed, ",").append(pkgName).toString());
                if (ClickThrottle.allowClick(v, false)) {
                    logUtils.i(queryText, "isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    Activity activity = ContextUtils.findActivity(v.getContext());
                    if (activity == null) {
                        NBSActionInstrumentation.onClickEventExit();
                    } else if (!PackageUtils.isPackageInstalled(pkgName) && !viewHolder.isActive && viewHolder.isExposed) {
                        // Unlike branch 1, the game flag comes from AppData.isGame().
                        RecomBaseViewHolder.jumpToAppMarket(activity, itemType, pkgName, itemValue, position, callback, appData.isGame());
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        // Other cases launch an AppInstallClickTask in a new MainScope.
                        CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), null, null,
                                new AppInstallClickTask(installButton, viewHolder, v, itemType, itemValue, position, callback, null), 3);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
            }
        }
    }
}
