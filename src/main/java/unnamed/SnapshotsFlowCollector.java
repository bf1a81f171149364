/*
 * Reacts to each preorder style value emitted for a game item by showing or refreshing that item's
 * snapshot list. Empty values are ignored, and other active styles only tell the holder that the
 * style changed. Idle or disabled styles inflate the snapshot list once, attach click handling,
 * make the list visible and report a tracking event. Each path returns Unit, and every step uses
 * the item, position and holder captured at construction.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.view.ViewStub;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotsFlowCollector implements Emitter {
    public final GameSnapshotsHolder holder;
    public final AppInstallButton installButton;
    public final ItemInfo item;
    /**
     * Adapter position of the item, passed on to the holder and the click handler.
     */
    public final int position;
    /**
     * Passed to SnapShotAdapter along with the snapshot list and the item width.
     */
    public final int previousStyleCode;
    public final List snapshots;

    public SnapshotsFlowCollector(int position, int previousStyleCode, ItemInfo itemInfo, GameSnapshotsHolder gameSnapshotsHolder, AppInstallButton appInstallButton, List list) {
        this.item = itemInfo;
        this.holder = gameSnapshotsHolder;
        this.position = position;
        this.snapshots = list;
        this.previousStyleCode = previousStyleCode;
        this.installButton = appInstallButton;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, Continuation continuation) {
        PreorderStyle style = (PreorderStyle) obj;
        Unit unit = Unit.INSTANCE;
        // EmptyDefaults values are ignored entirely.
        if (style instanceof EmptyDefaults) {
            return unit;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(style);
        boolean idle = style instanceof IdleStyle;
        GameSnapshotsHolder gameSnapshotsHolder = this.holder;
        ItemInfo itemInfo = this.item;
        if (!idle && !(style instanceof PreorderStyleDisabled)) {
            // A null showSnapshots flag counts as allowed; only a set value other than TRUE
            // suppresses the refresh.
            if (itemInfo.getGameInfo().getShowSnapshots() == null || Intrinsics.areEqual(itemInfo.getGameInfo().getShowSnapshots(), Boolean.TRUE)) {
                int type = GameSnapshotsHolder.TYPE_SNAPSHOTS;
                gameSnapshotsHolder.onStyleChanged(this.position, itemInfo);
            }
            return unit;
        }
        // Same rule as above: snapshots are shown unless the flag is set and is not TRUE.
        if (itemInfo.getGameInfo().getShowSnapshots() != null && !Intrinsics.areEqual(itemInfo.getGameInfo().getShowSnapshots(), Boolean.TRUE)) {
            return unit;
        }
        int pos = this.position;
        AppInstallButton appInstallButton = this.installButton;
        int type = GameSnapshotsHolder.TYPE_SNAPSHOTS;
        gameSnapshotsHolder.getClass();
        TagAppInfo appInfo = itemInfo.getAppInfo();
        if (appInfo != null) {
            appInfo.setShowSnapshots(Boolean.TRUE);
        }
        GameTabSnapshotsWrapperBinding binding = (GameTabSnapshotsWrapperBinding) gameSnapshotsHolder.binding;
        ViewStub viewStub = binding.stubSnapshots;
        // ViewStub.inflate detaches the stub, so getParent is non-null only on the first run; this
        // keeps the adapter and the spacing decoration from being added twice.
        if (viewStub.getParent() != null) {
            HwRecyclerView hwRecyclerView = (HwRecyclerView) viewStub.inflate().findViewById(R.id.rv_snapshots);
            // The item width is read from the wrapped holder's view and is 0 if that view has not
            // been laid out yet.
            SnapShotAdapter snapShotAdapter = new SnapShotAdapter(this.snapshots, Integer.valueOf(this.previousStyleCode), Integer.valueOf(gameSnapshotsHolder.wrappedHolder.itemView.getWidth()));
            hwRecyclerView.setAdapter(snapShotAdapter);
            Context context = hwRecyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int smallSpacing = ScreenUtils.dpToPx(context, 4.0f);
            Context context2 = hwRecyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            // Spacing values of 4 dp and 8 dp are converted to pixels for the current display.
            hwRecyclerView.addItemDecoration(new SpacingItemDecoration(smallSpacing, ScreenUtils.dpToPx(context2, 8.0f)));
        }
        com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView snapshotsView = gameSnapshotsHolder.getSnapshotsView();
        if (snapshotsView != null) {
            // The snapshot view is kept as the root's tag and gets a click dispatcher bound to
            // this position and item.
            binding.root.setTag(snapshotsView);
            snapshotsView.setOnItemClickListener(new ActionDispatcher(gameSnapshotsHolder, pos, itemInfo, appInstallButton, 5));
        }
        // After inflation the stub forwards visibility to the inflated view; 0 is View.VISIBLE.
        viewStub.setVisibility(0);
        gameSnapshotsHolder.onPositionChanged(pos);
        gameSnapshotsHolder.tracker.getClass();
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap params = MapFactory.singleEntryMap("tp_id", "H02");
        // The sub_tp_id entry is added only when SearchTrackUtil.trackDisabled is true.
        if (SearchTrackUtil.trackDisabled) {
            params.put("sub_tp_id", "H32");
        }
        params.put("module_name", "16");
        TagGameInfo gameInfo = itemInfo.getGameInfo();
        // Missing game info or missing fields are reported as empty strings, and a missing version
        // code is reported as 0.
        String reqId = gameInfo != null ? gameInfo.getReqId() : null;
        if (reqId == null) {
            reqId = "";
        }
        params.put("req_id", reqId);
        TagGameInfo gameInfo1 = itemInfo.getGameInfo();
        String bRequestId = gameInfo1 != null ? gameInfo1.getBRequestId() : null;
        if (bRequestId == null) {
            bRequestId = "";
        }
        params.put("web_req_id", bRequestId);
        params.put("data_from", "0");
        String name = itemInfo.getName();
        if (name == null) {
            name = "";
        }
        params.put("app_name", name);
        TagGameInfo gameInfo2 = itemInfo.getGameInfo();
        String packageName = gameInfo2 != null ? gameInfo2.getPackageName() : null;
        if (packageName == null) {
            packageName = "";
        }
        params.put("package_name", packageName);
        TagGameInfo gameInfo3 = itemInfo.getGameInfo();
        Integer versionCode = gameInfo3 != null ? gameInfo3.getVersionCode() : null;
        params.put("ver_code", String.valueOf(versionCode != null ? versionCode.intValue() : 0));
        params.put("pkg_channel", "");
        params.put("sub_channel", "");
        params.put("ad_recommend", String.valueOf(false));
        TagGameInfo gameInfo4 = itemInfo.getGameInfo();
        String orderStatus = "";
        // order_status is filled only when the app status is "0"; product_type also depends on
        // that status, giving "7" for "0" and "0" otherwise.
        if (Intrinsics.areEqual(gameInfo4 != null ? gameInfo4.getAppStatus() : null, "0")) {
            String status = itemInfo.getGameInfo().getOrderStatus();
            if (status != null) {
                orderStatus = status;
            }
        }
        params.put("order_status", orderStatus);
        params.put("app_category", "-2");
        TagGameInfo gameInfo5 = itemInfo.getGameInfo();
        params.put("product_type", Intrinsics.areEqual(gameInfo5 != null ? gameInfo5.getAppStatus() : null, "0") ? "7" : "0");
        tracker2.report("881301010077", params);
        return unit;
    }
}
