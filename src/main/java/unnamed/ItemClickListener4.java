package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by four row kinds; type picks the branch in onClick, and the same
 * eight fields hold different objects per kind, so each constructor's field mapping must match the
 * casts in the matching case.
 */
public final class ItemClickListener4 implements View.OnClickListener {
    public final int type;
    public final Object view;
    public final int position;
    public final Object extra;
    public final Object payload;
    public final Object item;
    public final int itemPosition;
    public final Object owner;


    /**
     * Photo row constructor; type is fixed at 0, and localChildView is stored in view so case 0
     * can pass it to the instrumentation enter call.
     */
    public ItemClickListener4(PhotoItemData photoItemData, List localChildData, int localDataSize, ThumbnailLoader thumbnailLoader, SearchResultData searchResultData, int fileIndex, View localChildView) {
        this.type = 0;
        this.payload = photoItemData;
        this.extra = localChildData;
        this.position = localDataSize;
        this.owner = thumbnailLoader;
        this.item = searchResultData;
        this.itemPosition = fileIndex;
        this.view = localChildView;
    }

    /**
     * App or app-service row constructor; clickType must be 1 or 2, since any other value falls to
     * the default branch, which casts extra to PictureTextExpressAd and fails at run time.
     */
    public ItemClickListener4(String tag, SearchChildViewHolder searchChildViewHolder, String packageName, LocalCommonData localCommonData, int floorPos, int itemPos, Integer decorationType, int clickType) {
        this.type = clickType;
        this.payload = tag;
        this.extra = searchChildViewHolder;
        this.owner = packageName;
        this.item = localCommonData;
        this.position = floorPos;
        this.itemPosition = itemPos;
        this.view = decorationType;
    }

    /**
     * Ad row constructor; type 3 reaches the default branch. Here owner holds the view holder and
     * extra holds the ad, the reverse of the app constructor's layout.
     */
    public ItemClickListener4(String tag, PictureTextExpressAd pictureTextExpressAd, SearchChildViewHolder searchChildViewHolder, int floorPos, RecommendADItemData recommendADItemData, int itemPos, Integer decorationType) {
        this.type = 3;
        this.payload = tag;
        this.extra = pictureTextExpressAd;
        this.owner = searchChildViewHolder;
        this.position = floorPos;
        this.item = recommendADItemData;
        this.itemPosition = itemPos;
        this.view = decorationType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Every branch pairs an instrumentation enter with an exit on both outcomes, so a new
        // branch must also call onClickEventExit before returning.
        switch (this.type) {
            case 0:
                PhotoItemData localItemData = (PhotoItemData) this.payload;
                List localChildData = (List) this.extra;
                int localDataSize = this.position;
                ThumbnailLoader loader = (ThumbnailLoader) this.owner;
                SearchResultData searchResultData = (SearchResultData) this.item;
                int fileIndex = this.itemPosition;
                View localChildView = (View) this.view;

                // Case 0 reports the stored child view as the click target, while the other
                // branches report the clicked view itself.
                NBSActionInstrumentation.onClickEventEnter(localChildView);
                if (!onPhotoItemClick(it, localItemData, localChildData, localDataSize, loader, searchResultData, fileIndex, localChildView)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 1:
                String tag = (String) this.payload;
                RecomBaseViewHolder holder = (RecomBaseViewHolder) this.extra;
                String packageName = (String) this.owner;
                AppItemData value = (AppItemData) this.item;
                int intValue = this.position;
                int extendResultData = this.itemPosition;
                Integer itemsDecorationType = (Integer) this.view;
                int i = RecomBaseViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(it);
                if (!onAppItemClick(tag, holder, packageName, value, intValue, extendResultData, itemsDecorationType, it)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 2:
                String tag2 = (String) this.payload;
                RecomBaseViewHolder holder2 = (RecomBaseViewHolder) this.extra;
                String packageName2 = (String) this.owner;
                AppServiceItemData value2 = (AppServiceItemData) this.item;
                int intValue2 = this.position;
                int extendResultData2 = this.itemPosition;
                Integer itemsDecorationType2 = (Integer) this.view;
                int i2 = RecomBaseViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(it);
                if (!onAppServiceItemClick(tag2, holder2, packageName2, value2, intValue2, extendResultData2, itemsDecorationType2, it)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            default:
                String tag3 = (String) this.payload;
                BaseExpressAd ad = (PictureTextExpressAd) this.extra;
                RecomBaseViewHolder holder3 = (RecomBaseViewHolder) this.owner;
                int intValue3 = this.position;
                RecommendADItemData value3 = (RecommendADItemData) this.item;
                int extendResultData3 = this.itemPosition;
                Integer itemsDecorationType3 = (Integer) this.view;
                int i3 = RecomBaseViewHolder.DEFAULT_TYPE;

                NBSActionInstrumentation.onClickEventEnter(it);
                if (!run(tag3, ad, holder3, intValue3, value3, extendResultData3, itemsDecorationType3)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
        }
    }

    /**
     * Returns false when throttled or when the file no longer exists, and then skips click
     * recording, reporting and the child-click callback. A null file path still records and
     * reports the click without opening the gallery.
     */
    private static boolean onPhotoItemClick(View view, PhotoItemData localItemData, List localChildData, int localDataSize, ThumbnailLoader loader, SearchResultData searchResultData, int fileIndex, View localChildView) {
        Intrinsics.checkNotNullParameter(localItemData, "$localItemData");
        Intrinsics.checkNotNullParameter(localChildData, "$localChildData");
        Intrinsics.checkNotNullParameter(loader, "this$0");
        Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
        Intrinsics.checkNotNullParameter(localChildView, "$localChildView");
        // A true result from allowClick is handled as a repeated click, so the handler stops here.
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.INSTANCE.i("AiSoPhotosItemView", "isDoubleClick");
            return false;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("AiSoPhotosItemView", "click file to jump");
        String mediaType = localItemData.getMediaType();
        // The jump type is "3" when the media type is "3", and "1" otherwise.
        String jumpType = "3";
        boolean isType3 = Intrinsics.areEqual(mediaType, "3");
        String itemIds = PhotoJumpHelper.joinItemIds(localDataSize, localChildData);
        String filePath = localItemData.getFilePath();
        if (filePath != null) {
            boolean exists = new File(filePath).exists();
            Context context = loader.context;
            if (!exists) {
                logUtils.w("PhotosResultView", "file is not exists");
                String string = context.getString(R.string.photo_has_delete);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils2.show(1, string);
                return false;
            }
            if (!isType3) {
                jumpType = "1";
            }
            String primaryId = localItemData.getPrimaryId();
            // Without a primary id the gallery is not opened, but the click is still recorded
            // below.
            if (primaryId != null) {
                int size = localChildData.size();
                String primaryIds = PhotoJumpHelper.joinPrimaryIds(size, localChildData);
                logUtils.i("AiSoPhotosItemView",
                        new StringBuilder(StringFormat.concat("setOnClickListener, type : ", jumpType, " index : ", fileIndex, " count : "))
                        .append(size).append(" primaryId : ").append(primaryId).toString());
                PhotoJumpHelper.jumpToGallery(context, jumpType, itemIds, primaryId, primaryIds);
            }
        }
        loader.recordClick(searchResultData.getFloorPosition(), fileIndex, "");
        ClickReporter.reportItemClick(loader, searchResultData, fileIndex, localDataSize, null, null, null, 56);
        logUtils.i("AiSoPhotosItemView",
                new StringBuilder(StringFormat.concat("addFileItemView floorPos", searchResultData.getFloorPosition(), ",itemPos", fileIndex,
                ",localItemDataSize")).append(localDataSize).toString());
        loader.onChildClicked(localChildView);
        return true;
    }

    /**
     * Opens the service directly when the package is installed, when holder.isActive is set, or
     * when holder.isExposed is clear; otherwise it goes to the app market. Returns true whenever
     * the click is not throttled, even if no activity is found.
     */
    private static final boolean onAppServiceItemClick(String tag, RecomBaseViewHolder holder, String packageName, AppServiceItemData value, int floorPos, int i, Integer num, View view) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(value, "$value");
        LogUtils.INSTANCE.i(tag, StringFormat.buildMessage("click appService hasHnMarket:", holder.isActive, ",", holder.isExposed, ",").append(packageName).toString());
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.INSTANCE.i(tag, "isDoubleClick");
            return false;
        }
        if (PackageUtils.isPackageInstalled(packageName) || holder.isActive || !holder.isExposed) {
            RecomBaseViewHolder.jumpToAppService(value, floorPos, packageName, i, num, "0", tag);
            return true;
        }
        // The market page needs an Activity; if the holder's context has none, nothing opens.
        Activity activity = ActivityUtils.findActivity(holder.itemView.getContext());
        if (activity != null) {
            RecomBaseViewHolder.jumpToAppMarket(activity, floorPos, packageName, value, i, num, false);
        }
        return true;
    }

    /**
     * Uses the same routing as onAppServiceItemClick, but opens the app itself instead of a
     * service page.
     */
    private static final boolean onAppItemClick(String tag, RecomBaseViewHolder holder, String packageName, AppItemData value, int floorPos, int i, Integer num, View view) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(value, "$value");
        LogUtils.INSTANCE.i(tag, StringFormat.buildMessage("click appData hasHnMarket:", holder.isActive, ",", holder.isExposed, ",").append(packageName).toString());
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.INSTANCE.i(tag, "isDoubleClick");
            return false;
        }
        if (PackageUtils.isPackageInstalled(packageName) || holder.isActive || !holder.isExposed) {
            LogUtils.INSTANCE.i(tag, "click open app : " + packageName);
            RecomBaseViewHolder.jumpToApp(value, floorPos, packageName, i, num, "0", tag);
            return true;
        }
        Activity activity = ActivityUtils.findActivity(holder.itemView.getContext());
        if (activity != null) {
            RecomBaseViewHolder.jumpToAppMarket(activity, floorPos, packageName, value, i, num, false);
        }
        return true;
    }

    /**
     * Ad clicks only report the jump. A null app package becomes "", and the last argument is "9"
     * when the promotion purpose is 0 and "0" otherwise.
     */
    private static final boolean run(String tag, BaseExpressAd it, RecomBaseViewHolder holder, int floorPos, RecommendADItemData value, int i, Integer num) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(it, "$it");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(value, "$value");
        it.getAppPackage();
        String appPackage = it.getAppPackage();
        if (appPackage == null) {
            appPackage = "";
        }
        RecomBaseViewHolder.reportAdJumpHidden(floorPos, appPackage, value, i, num, it.getPromotionPurpose() == 0 ? "9" : "0");
        return true;
    }
}
