/*
 * Shows or clears one app item's screenshot strip in a SnapshotsViewHolder as preorder-style
 * states are emitted. EmptyDefaults is ignored; IdleStyle and PreorderStyleDisabled show the strip
 * and any other state clears it, both only while the app's showSnapshots flag is null or TRUE.
 * Showing inflates the view stub once, re-wires the click listener on each emission, makes the
 * strip visible and tells the holder; the first show for an ItemInfo also sends one exposure
 * report. The state lives in the holder, its binding and the ItemInfo, all changed in place.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CategoryInfoKt;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class AppSnapshotCollector implements Emitter {
    public final ItemInfo itemInfo;
    /**
     * Holder whose binding, item view and show and clear callbacks both paths use.
     */
    public final SnapshotsViewHolder adapter;
    /**
     * Screenshot list handed as it is to the adapter on first inflation; later emissions do not
     * replace it.
     */
    public final List snapshots;
    /**
     * Item position passed to the click listener and to the holder's show and clear callbacks.
     */
    public final int position;
    /**
     * Span count given to the snapshot adapter as an Integer, on first inflation only.
     */
    public final int spanCount;
    /**
     * Install button passed to the click listener; it is checked for null, and throws if null,
     * before the strip is shown.
     */
    public final AppInstallButton installButton;

    public AppSnapshotCollector(ItemInfo itemInfo, SnapshotsViewHolder snapshotsViewHolder, List list, int i, int i2, AppInstallButton appInstallButton) {
        this.itemInfo = itemInfo;
        this.adapter = snapshotsViewHolder;
        this.snapshots = list;
        this.position = i;
        this.spanCount = i2;
        this.installButton = appInstallButton;
    }

    /**
     * Always finishes without suspending and returns Unit, whatever the state.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PreorderStyle preorderStyle2 = (PreorderStyle) obj;
        // An EmptyDefaults state leaves the view and the item untouched.
        if (!(preorderStyle2 instanceof EmptyDefaults)) {
            LogUtils logUtils = LogUtils.INSTANCE;
            Objects.toString(preorderStyle2);
            boolean z = preorderStyle2 instanceof IdleStyle;
            SnapshotsViewHolder snapshotsViewHolder = this.adapter;
            ItemInfo itemInfo = this.itemInfo;
            if (z || (preorderStyle2 instanceof PreorderStyleDisabled)) {
                itemInfo.getAppInfo().getShowSnapshots();
                ViewParent parent = ((LayoutAppTabSnapshotsWrapperBinding) snapshotsViewHolder.binding).snapshotsLayout.getParent();
                List snapshots = this.snapshots;
                snapshots.size();
                RecyclerView.ViewHolder holder = snapshotsViewHolder.holder;
                holder.itemView.getWidth();
                Objects.toString(parent);
                // A null flag counts as allowed, so snapshots show by default; only an explicit
                // FALSE blocks both the show and the clear branch.
                if (itemInfo.getAppInfo().getShowSnapshots() == null || Intrinsics.areEqual(itemInfo.getAppInfo().getShowSnapshots(), Boolean.TRUE)) {
                    int i = this.position;
                    AppInstallButton installButton = this.installButton;
                    Intrinsics.checkNotNullParameter(installButton, "appInstallButton");
                    TagAppInfo appInfo = itemInfo.getAppInfo();
                    if (appInfo != null) {
                        // Marks the app as shown, so the flag reads TRUE from here on, including
                        // for the clear branch on a later state.
                        appInfo.setShowSnapshots(true);
                    }
                    LayoutAppTabSnapshotsWrapperBinding snapshotsBinding = (LayoutAppTabSnapshotsWrapperBinding) snapshotsViewHolder.binding;
                    // The stub still has a parent only until it is inflated the first time
                    if (snapshotsBinding.snapshotsLayout.getParent() != null) {
                        // The adapter is the game tab's snapshot adapter (images, the direction
                        // type as its ratio type, the item's width). The adapter and both spacing
                        // decorations are attached only on first
                        // inflation, so repeated emissions never stack decorations. The width is
                        // read at this moment and is 0 if the item has not been laid out yet.
                        HwRecyclerView hwRecyclerView = (HwRecyclerView) snapshotsBinding.snapshotsLayout.inflate().findViewById(R.id.rv_snapshots);
                        int width = holder.itemView.getWidth();
                        hwRecyclerView.setAdapter(new SnapShotAdapter(snapshots, Integer.valueOf(this.spanCount), Integer.valueOf(width)));
                        Context context = hwRecyclerView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // The two spacing values are 4 dp and 8 dp, converted to pixels for the
                        // recycler view's context.
                        int dpToPx = ScreenUtils.dpToPx(context, 4.0f);
                        Context context2 = hwRecyclerView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        hwRecyclerView.addItemDecoration(new SpacingItemDecoration(dpToPx, ScreenUtils.dpToPx(context2, 8.0f)));
                    }
                    // Looked up again on each emission; when found, the root is tagged with it and
                    // its listener replaced, so clicks use this emission's position, item and
                    // install button through ActionDispatcher kind 4.
                    com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView hwRecyclerView2 = snapshotsViewHolder.findSnapshotsRecyclerView();
                    if (hwRecyclerView2 != null) {
                        snapshotsBinding.getRoot().setTag(hwRecyclerView2);
                        hwRecyclerView2.setOnItemClickListener(new ActionDispatcher(snapshotsViewHolder, i, itemInfo, installButton, 4));
                    }
                    // Setting VISIBLE also covers a stub that was inflated earlier and
                    // hidden since.
                    snapshotsBinding.snapshotsLayout.setVisibility(View.VISIBLE);
                    // The holder is told after the strip is visible, with the same position.
                    snapshotsViewHolder.onSnapshotsShown(i);
                    // The exposure flag lives on the ItemInfo, so the report goes out at most once
                    // per item object, even across repeated emissions.
                    if (!itemInfo.getSnapshotExposured()) {
                        itemInfo.setSnapshotExposured(true);
                        Tracker2 tracker2 = Tracking.tracker;
                        // tp_id is always H02; sub_tp_id H31 is added only while
                        // SearchTrackUtil.trackDisabled is set, and module_name is fixed at 12.
                        LinkedHashMap mapOf = MapFactory.mapOf("tp_id", "H02");
                        if (SearchTrackUtil.trackDisabled) {
                            mapOf.put("sub_tp_id", "H31");
                        }
                        mapOf.put("module_name", "12");
                        TagAppInfo appInfo2 = itemInfo.getAppInfo();
                        // Missing values are written as empty strings, so each of these keys is
                        // present even when appInfo is null; numbers and booleans go in through
                        // toString, e.g. a verCode of 105 becomes "105".
                        String str = "";
                        String str2 = appInfo2 != null ? appInfo2.getReqId() : null;
                        mapOf.put("req_id", str2 == null ? "" : str2);
                        TagAppInfo appInfo3 = itemInfo.getAppInfo();
                        String str3 = appInfo3 != null ? appInfo3.getBRequestId() : null;
                        mapOf.put("web_req_id", str3 == null ? "" : str3);
                        mapOf.put("data_from", "0");
                        String name = itemInfo.getName();
                        if (name == null) {
                            name = "";
                        }
                        mapOf.put("app_name", name);
                        TagAppInfo appInfo4 = itemInfo.getAppInfo();
                        String str4 = appInfo4 != null ? appInfo4.getPkgName() : null;
                        mapOf.put("package_name", str4 == null ? "" : str4);
                        TagAppInfo appInfo5 = itemInfo.getAppInfo();
                        Integer verCode = appInfo5 != null ? appInfo5.getVerCode() : null;
                        mapOf.put("ver_code", verCode == null ? "" : verCode.toString());
                        TagAppInfo appInfo6 = itemInfo.getAppInfo();
                        Integer pkgChannel = appInfo6 != null ? appInfo6.getPkgChannel() : null;
                        mapOf.put("pkg_channel", pkgChannel == null ? "" : pkgChannel.toString());
                        TagAppInfo appInfo7 = itemInfo.getAppInfo();
                        String str7 = appInfo7 != null ? appInfo7.getSubChannel() : null;
                        mapOf.put("sub_channel", str7 == null ? "" : str7);
                        TagAppInfo appInfo8 = itemInfo.getAppInfo();
                        Boolean adRecommend = appInfo8 != null ? appInfo8.getAdRecommend() : null;
                        mapOf.put("ad_recommend", adRecommend == null ? "" : adRecommend.toString());
                        TagAppInfo appInfo9 = itemInfo.getAppInfo();
                        Integer promotionPurpose = appInfo9 != null ? appInfo9.getPromotionPurpose() : null;
                        mapOf.put("promotion_purpose", promotionPurpose == null ? "" : promotionPurpose.toString());
                        TagAppInfo appInfo10 = itemInfo.getAppInfo();
                        String str10 = "";
                        if (appInfo10 != null) {
                            OrderInfo orderInfo = appInfo10.getOrderInfo();
                            if (orderInfo != null) {
                                Integer status = orderInfo.getStatus();
                                if (status != null) {
                                    // order_status is the status text passed through
                                    // UrlUtils.invertFlag, and stays empty if appInfo, its order
                                    // info or the status is null.
                                    str10 = UrlUtils.invertFlag(status.toString());
                                }
                            }
                        }
                        mapOf.put("order_status", str10);
                        TagAppInfo appInfo11 = itemInfo.getAppInfo();
                        // firstCategoryId is given null when there is no appInfo; its result is
                        // sent as text, or "" when null.
                        Integer categoryId = CategoryInfoKt.firstCategoryId(appInfo11 != null ? appInfo11.getCategoryInfo() : null);
                        mapOf.put("app_category", categoryId == null ? "" : categoryId.toString());
                        TagAppInfo appInfo12 = itemInfo.getAppInfo();
                        Integer productType = appInfo12 != null ? appInfo12.getProductType() : null;
                        mapOf.put("product_type", productType == null ? "" : productType.toString());
                        TagAppInfo appInfo13 = itemInfo.getAppInfo();
                        // The five ad_ keys appear only when an AdAppReport exists; otherwise the
                        // map has none of them.
                        if (appInfo13 != null) {
                            AdAppReport adAppReport = appInfo13.getAdAppReport();
                            if (adAppReport != null) {
                                String str14 = adAppReport.getAdId();
                                if (str14 == null) {
                                    str14 = "";
                                }
                                mapOf.put("ad_id", str14);
                                String str15 = adAppReport.getAdUnitId();
                                if (str15 == null) {
                                    str15 = "";
                                }
                                mapOf.put("ad_unit_id", str15);
                                String str16 = adAppReport.getAdRequestId();
                                if (str16 == null) {
                                    str16 = "";
                                }
                                mapOf.put("ad_request_id", str16);
                                String str17 = adAppReport.getAdType();
                                if (str17 == null) {
                                    str17 = "";
                                }
                                mapOf.put("ad_type", str17);
                                String str18 = adAppReport.getMediaRequestId();
                                if (str18 != null) {
                                    // str was set to "" above and is reused here; it holds the
                                    // media request ID only when that is non-null.
                                    str = str18;
                                }
                                mapOf.put("media_request_id", str);
                            }
                        }
                        // Sent once with the fixed event ID and the assembled map.
                        tracker2.report("881301010077", mapOf);
                    }
                }
            } else if (itemInfo.getAppInfo().getShowSnapshots() == null || Intrinsics.areEqual(itemInfo.getAppInfo().getShowSnapshots(), Boolean.TRUE)) {
                snapshotsViewHolder.clearSnapshots(this.position, itemInfo);
            }
        }
        return Unit.INSTANCE;
    }
}
