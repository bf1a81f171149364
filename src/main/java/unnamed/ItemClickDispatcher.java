/*
 * Turns taps on search-page cards into their actions. One View.OnClickListener class carries an
 * integer kind and an owner object, and onClick switches on the kind to a handler that casts the
 * owner to the holder, adapter, activity or string that handler needs. Most handlers share one
 * shape: open the click instrumentation, drop repeat taps through ClickThrottle, and read the
 * bound data from the owner. They then start an activity, deep link, web page or search, report
 * tracking, and close the instrumentation. The hot-search word handlers record a jump type (2 deep
 * link, 1 web page, 5 search, -1 nothing or failure) and send it with their click reports. The
 * object keeps no state beyond its two final fields.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.NoteLink;
import com.hihonor.search.feature.aiso.data.model.RichMediaData;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData;
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.NotePadItemData;
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.setting.AiSearchSettingActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.uikit.hweffect.engine.HnShadowLayout;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.File;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes every click listener in this file through one class: kind picks the handler in onClick
 * and owner is the object that handler casts to. A kind and owner that don't match throw
 * ClassCastException on the first click, not at construction. Kinds 11, 16, 17, 23, 24 and 26, which
 * nothing creates, stand in ItemClickDispatcherLibraryCopies.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    /**
     * Read once at the top of onClick. Values without a case of their own, such as 21, go to the
     * default branch, so they need an AiSearchSettingActivity owner.
     */
    public final int kind;
    /**
     * Context for the chosen handler, never reassigned. Its runtime type must match the cast in
     * that handler. Kind 6 also accepts null, and a null owner then reaches the VIEW intent with
     * no data.
     */
    public final Object owner;

    public ItemClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Switches the hotel card between a collapsed list and the full list. It reports the tap and
     * makes sure both list heights are known. It then flips holder.expanded, grows the adapter's
     * row count on the first expansion, and animates listLayout between collapsedHeight and
     * expandedHeight.
     */
    private final void onHotelExpandClick(View view) {
        HotelCardHolder holder = (HotelCardHolder) this.owner;
        NBSActionInstrumentation.onClickEventEnter(view);
        // When allowClick returns true the tap is treated as a repeat and dropped. Every handler
        // that calls it reads it this way, and each early return closes the instrumentation opened
        // just above.
        if (ClickThrottle.allowClick(view, false)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the first hotel row is used for the report. A null or empty items list skips the
        // report, but the expand or fold below still runs.
        List dataList = holder.items;
        if (dataList != null) {
            LocalCommonData hotelModel = (LocalCommonData) CollectionsKt.firstOrNull(dataList);
            if (hotelModel != null) {
                // The click type is taken before the toggle: "1" when the card is about to expand
                // and "2" when it is about to fold. A null package name is reported as "".
                String clickType = holder.expanded ? "2" : "1";
                String pkgName = hotelModel.getPkgName();
                BaseExposureViewHolder.reportClick(clickType, pkgName == null ? "" : pkgName, null, null, holder.callback);
            }
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean expandedBefore = holder.expanded;
        StringBuilder sb = new StringBuilder("clickExpand_");
        sb.append(holder.title).append(" ").append(expandedBefore).append("->");
        logUtils.i("HotelVh", sb.append(!expandedBefore).toString());
        boolean wasExpanded = holder.expanded;
        FrameLayout lyList = holder.listLayout;
        // On a tap that expands a collapsed card, the current collapsed height is measured and
        // pinned on listLayout before any rows are inserted. This keeps the layout at its old
        // height until the animation starts. A null measurement keeps the collapsedHeight stored
        // earlier.
        if (!wasExpanded) {
            Number height = holder.computeListHeight(false);
            if (height != null) {
                holder.collapsedHeight = height.intValue();
            }
            lyList.getLayoutParams().height = holder.collapsedHeight;
        }
        // A collapsedHeight of 0 means no measurement has succeeded yet, for example when the
        // first tap folds a card that never collapsed. It is measured once more here, and if that
        // also returns null, 0 is passed to the fold animation.
        if (holder.collapsedHeight == 0) {
            Number height = holder.computeListHeight(false);
            if (height != null) {
                holder.collapsedHeight = height.intValue();
            }
        }
        // Before a fold, a never-measured expanded height is filled in, because the fold animation
        // below receives it.
        if (holder.expanded && holder.expandedHeight == 0) {
            Number height = holder.computeListHeight(true);
            if (height != null) {
                holder.expandedHeight = height.intValue();
            }
        }
        // From here on, expanded holds the new state. The adapter's row count before the change is
        // read with its current showAll flag, so the inserted range can be computed against it.
        boolean expanded = !holder.expanded;
        holder.expanded = expanded;
        HotelCardAdapter hotelCardAdapter = holder.adapter;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int oldCount = hotelCardAdapter.visibleItemCount(hotelCardAdapter.showAll);
        hotelCardAdapter.expanded = expanded;
        boolean inserted;
        // This method only ever sets showAll to true, never back, so rows are inserted on the
        // first expansion only. Example: with 3 rows visible before and visibleItemCount(true) =
        // 8, notifyItemRangeInserted(3, 5) adds rows 3 to 7. Later taps take the else branch and
        // only rebind.
        if (!hotelCardAdapter.showAll && expanded) {
            hotelCardAdapter.showAll = true;
            int added = hotelCardAdapter.visibleItemCount(true) - oldCount;
            if (added > 0) {
                hotelCardAdapter.notifyItemRangeInserted(oldCount, added);
            }
            inserted = true;
        } else {
            inserted = false;
        }
        // Rebinds the rows counted for the new state, passing 4 as a RecyclerView payload so bound
        // holders receive the change as a partial update. On a fold the range is
        // visibleItemCount(false), which covers the rows still shown.
        hotelCardAdapter.notifyItemRangeChanged(0, hotelCardAdapter.visibleItemCount(expanded), Integer.valueOf(4));
        // adapterCost is the wall time of the adapter calls. It is used only in the log line.
        long adapterCost = SystemClock.elapsedRealtime() - elapsedRealtime;
        StringBuilder sb2 = new StringBuilder("clickExpand_");
        sb2.append(hotelCardAdapter.hotelTag).append("_Adp, expanded:").append(expanded).append(", insert:");
        logUtils.i("HotelVh", sb2.append(inserted).append(", cost:").append(adapterCost).toString());
        // Runs after holder.expanded has flipped, so the label shows the new state.
        holder.updateExpandText();
        // Only the expand path re-measures, because the inserted rows change the full height. If
        // measuring returns null, the height is not known yet, so a retry is launched on a
        // main-thread coroutine (the retry animates the card) and no animation runs synchronously.
        if (holder.expanded) {
            long expandStart = SystemClock.elapsedRealtime();
            // Measured again even when expandedHeight is set, because the rows just inserted can
            // change the full height.
            Integer measured = holder.computeListHeight(true);
            if (measured != null) {
                int maxHeight = holder.expandedHeight = measured;
                int minHeight = holder.collapsedHeight;
                long expandCost = SystemClock.elapsedRealtime() - expandStart;
                logUtils.i("HotelVh",
                        new StringBuilder().append("clickExpand_ expand minH:").append(minHeight).append(", maxH:").append(maxHeight).append(", cost:")
                                .append(expandCost).toString());
                // Animates from the stored collapsed height to the height just measured.
                holder.animateExpand(lyList, holder.collapsedHeight, holder.expandedHeight, true);
            } else {
                // height not ready yet, measure again asynchronously
                CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), null, null,
                        new ExpandHeightRetry(holder, expandStart, null), 3);
            }
        } else {
            logUtils.i("HotelVh", ("clickExpand fold minH:" + holder.collapsedHeight + ", maxH:" + holder.expandedHeight));
            // A fold reuses the stored heights without measuring again. The rows added on expand
            // stay in the adapter, because showAll is not reset here.
            holder.animateExpand(lyList, holder.collapsedHeight, holder.expandedHeight, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens a local file or a gallery photo for the bound search result. Documents go to a file
     * opener on the top activity, and photos go to the gallery together with the whole result
     * list. Either path first reports click type "0" with the holder's exposure params.
     */
    private final void onDocumentClick(View view) {
        HotelFileViewHolder holder = (HotelFileViewHolder) this.owner;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (ClickThrottle.allowClick(view, false)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalCommonData localCommonData = holder.commonData;
        // A null commonData reports and opens nothing. Data of any type other than document or
        // photo is reported but opens nothing.
        if (localCommonData != null) {
            BaseExposureViewHolder.reportClick("0", localCommonData.getPkgName(), null, localCommonData, holder.exposureParams);
            if (localCommonData instanceof DocumentItemData) {
                String path = ((DocumentItemData) localCommonData).getPath();
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("fileItem", "click file to jump");
                CopyOnWriteArrayList activities = ActivityStack.activities;
                // The file opens from the activity at the top of ActivityStack, not from the
                // holder's context. With no top activity, or with a null path, the tap only
                // reports and logs.
                Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null) {
                    logUtils.specialLog("fileItem", ("path : " + path));
                    if (path != null) {
                        try {
                            String fileProviderUri = DeviceHelperDelegate.INSTANCE.delegate.fileProviderUri();
                            // content uris of the file provider carry the encoded real path after the prefix
                            if (StringsKt.startsWith(path, fileProviderUri, false)) {
                                // Example: the provider prefix followed by %2Fsdcard%2Fa.pdf
                                // becomes /sdcard/a.pdf. Paths without the prefix are passed on
                                // unchanged.
                                String substring = path.substring(fileProviderUri.length());
                                path = URLDecoder.decode(substring, "utf-8");
                            }
                            logUtils.specialLog("fileItem", "realPath : " + path);
                            // Uri.parse(...).toString() gives back the string it was handed. A
                            // failure in decoding or opening is caught as a Throwable below and
                            // only logged, so the click still closes its instrumentation.
                            FileUtils3.openFile(topActivity, Uri.parse(path).toString());
                        } catch (Throwable th) {
                            LogUtils.INSTANCE.e("fileItem", th);
                        }
                    }
                }
            } else if (localCommonData instanceof PhotoItemData) {
                PhotoItemData photoItemData = (PhotoItemData) localCommonData;
                // position only feeds the log line. The gallery gets the list itself through
                // buildPhotoIds and photoIndex.
                int position = holder.getDataPosition();
                List list = holder.dataList;
                // Without a dataList, the gallery receives a one-photo list holding the tapped
                // item.
                if (list == null) {
                    list = CollectionsKt.listOf(new PhotoItemData[]{(PhotoItemData) localCommonData});
                }
                Context context = holder.getContext();
                String mediaType = photoItemData.getMediaType();
                // type ends as "3" when the media type is "3", and as "1" for every other media
                // type, null included.
                String type = "3";
                boolean isMediaTypeThree = Intrinsics.areEqual(mediaType, "3");
                // Built from the whole list before the file check, so it is computed even when the
                // photo turns out to be missing.
                String buildPhotoIds = ImageHeaderParserUtilsKt.buildFilePathKey(list.size(), list);
                String filePath = photoItemData.getFilePath();
                if (filePath != null) {
                    // When the file at filePath is gone, the photo_has_delete toast is shown and
                    // nothing opens. A null filePath, or a null primaryId, opens nothing and shows
                    // nothing.
                    if (!new File(filePath).exists()) {
                        LogUtils.INSTANCE.w("fileItem", "photo is not exists");
                        String string = context.getString(R.string.photo_has_delete);
                        ToastUtils2.show(1, string);
                    } else {
                        if (!isMediaTypeThree) {
                            type = "1";
                        }
                        String primaryId = photoItemData.getPrimaryId();
                        if (primaryId != null) {
                            int size = list.size();
                            String photoIndex = ImageHeaderParserUtils.buildPhotosContent(size, list);
                            LogUtils.INSTANCE.i("fileItem",
                                    new StringBuilder().append("jumpGallery, type:").append(type).append(" index:").append(position).append(" count:")
                                            .append(size).append(" primaryId:").append(primaryId).toString());
                            // The gallery receives the type, the list's path key, the tapped
                            // photo's primary id and the content built from the list, in that
                            // order.
                            ImageHeaderParserUtils.openGallery(context, type, buildPhotoIds, primaryId, photoIndex);
                        }
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reports the tap and then launches the calendar entry's stored intent from the top activity.
     * Data of any other type is only logged, and the click is not reported.
     */
    private final void onCalendarClick(View view) {
        BaseExposureViewHolder holder = (CalendarViewHolder) this.owner;
        int viewType = CalendarViewHolder.VIEW_TYPE;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (ClickThrottle.allowClick(view, false)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalCommonData localCommonData = holder.commonData;
        if (!(localCommonData instanceof CalendarItemData)) {
            LogUtils.INSTANCE.i("CalendarVH", "click data is not CalendarItemData");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalCommonData data = (CalendarItemData) localCommonData;
        BaseExposureViewHolder.reportClick("0", data.getPkgName(), null, localCommonData, holder.exposureParams);
        try {
            LogUtils.INSTANCE.specialLog("CalendarVH", "click calendar to jump : " + data.getIntentUri());
            // The stored string is parsed in intent: URI form. A malformed URI throws, and the
            // catch below only logs it.
            Intent parseUri = Intent.parseUri(data.getIntentUri(), Intent.URI_INTENT_SCHEME);
            // Together these flags start the target in a fresh task of its own.
            parseUri.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            parseUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every launch in the calendar, collect and notes handlers sets
            // use_transition_animation to false.
            parseUri.putExtra("use_transition_animation", false);
            CopyOnWriteArrayList activities = ActivityStack.activities;
            Activity topActivity = ActivityStack.getTopActivity();
            if (topActivity != null) {
                // The same argument pattern (zeroes, falses, nulls and 1020 last) is used by each
                // startActivityWithCallbacks call here except the AI home launch in kind 19. With
                // no top activity the launch is skipped, but the report already sent stands.
                ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, parseUri, topActivity, 0, 0, 0, false, false,
                        null, null, null, 1020);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("CalendarVH", e.toString());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens a collected item in the collection app. After the report, the item URL is parsed as an
     * intent URI, limited to that package and started in a fresh task, but only when the package
     * is installed. Otherwise the not_installed toast is shown.
     */
    private final void onCollectClick(View view) {
        BaseExposureViewHolder holder = (CollectItemViewHolder) this.owner;
        int viewType = CollectItemViewHolder.VIEW_TYPE;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (ClickThrottle.allowClick(view, false)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalCommonData localCommonData = holder.commonData;
        if (!(localCommonData instanceof HnCollectItemData)) {
            LogUtils.INSTANCE.i("CollectVH", "click data is not HnCollectItemData");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HnCollectItemData data = (HnCollectItemData) localCommonData;
        BaseExposureViewHolder.reportClick("0", data.getPkgName(), null, localCommonData, holder.exposureParams);
        // The install check happens after the report, so a tap is reported even when the app is
        // missing.
        if (PackageUtils.isPackageInstalled("com.hihonor.collectcenter")) {
            try {
                Intent intent = Intent.parseUri(data.getUrl(), Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // setPackage limits implicit resolution of the parsed intent to the collection
                    // app's package.
                    intent.setPackage("com.hihonor.collectcenter");
                }
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (intent != null) {
                    intent.putExtra("use_transition_animation", false);
                }
                CopyOnWriteArrayList activities = ActivityStack.activities;
                Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null) {
                    // A null intent falls back to an empty Intent, so the launcher is never handed
                    // null.
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent == null ? new Intent() : intent,
                            topActivity, 0, 0, 0, false, false, null, null, null, 1020);
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("CollectVH", e.toString());
            }
        } else {
            ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
            // The toast text is the not_installed string resource, read from the holder's context.
            StringHelpers.notifyWithStringResource(holder.getContext(), R.string.not_installed, "getString(...)", toastUtils, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Follows the same shape as the collect click, gated on the notes app instead. Unlike the
     * collect click, no package is set on the intent.
     */
    private final void onNotePadClick(View view) {
        BaseExposureViewHolder holder = (NotePadViewHolder) this.owner;
        int viewType = NotePadViewHolder.TYPE_NOTEPAD;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (ClickThrottle.allowClick(view, false)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalCommonData localCommonData = holder.commonData;
        if (!(localCommonData instanceof NotePadItemData)) {
            LogUtils.INSTANCE.i("NotePadVH", "click data is not NotePadItemData");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        BaseExposureViewHolder.reportClick("0", ((NotePadItemData) localCommonData).getPkgName(), null, localCommonData,
                holder.exposureParams);
        if (PackageUtils.isPackageInstalled("com.hihonor.notepad")) {
            try {
                // isNewKitData picks the source. New-kit data parses its intent URI string, and
                // other data returns its stored Intent. The null checks below cover a null stored
                // Intent, which falls back to an empty Intent at launch.
                Intent parseUri = localCommonData.isNewKitData() ? Intent.parseUri(localCommonData.getIntentUri(), Intent.URI_INTENT_SCHEME) : localCommonData.getIntent();
                if (parseUri != null) {
                    parseUri.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                if (parseUri != null) {
                    parseUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (parseUri != null) {
                    parseUri.putExtra("use_transition_animation", false);
                }
                CopyOnWriteArrayList activities = ActivityStack.activities;
                Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null) {
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, parseUri == null ? new Intent() : parseUri,
                            topActivity, 0, 0, 0, false, false, null, null, null, 1020);
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("NotePadVH", e.toString());
            }
        } else {
            ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
            StringHelpers.notifyWithStringResource(holder.getContext(), R.string.not_installed, "getString(...)", toastUtils, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the detail page of an AI rich-media card in the in-app web view. Nothing happens when
     * the item, its data or its detail link is missing, when purl is blank, or when the host is a
     * MultiWindowActivity in freeform mode. Otherwise a click event is tracked and the page is
     * opened. There is no repeat-tap guard in this handler.
     */
    private final void onRichMediaClick(View view) {
        AiVideoViewHolder holder = (AiVideoViewHolder) this.owner;
        int viewType = AiVideoViewHolder.viewType;
        NBSActionInstrumentation.onClickEventEnter(view);
        RichMediaItem richMediaItem = holder.item;
        String noQuery = null;
        RichMediaData richMediaData;
        NoteLink detailLink;
        String purl;
        if (richMediaItem != null && (richMediaData = richMediaItem.data) != null
                && (detailLink = richMediaData.getDetailLink()) != null) {
            purl = detailLink.getPurl();
        } else {
            purl = null;
        }
        // isBlank also rejects links made only of whitespace.
        if (purl != null && !StringsKt.isBlank(purl)) {
            Context context = holder.context;
            Activity findActivity = ActivityUtils.findActivity(context);
            MultiWindowActivity multiWindowActivity = findActivity instanceof MultiWindowActivity ? (MultiWindowActivity) findActivity : null;
            // A host activity that is not a MultiWindowActivity counts as not freeform.
            if (multiWindowActivity == null || !multiWindowActivity.isFreeform) {
                LogUtils.INSTANCE.i("AiRichAdt", "doToDetail");
                RichMediaItem richMediaItem2 = holder.item;
                AiTrackBean aiTrackBean = holder.presenter;
                Tracker2 tracker = Tracking.tracker;
                // The map starts with event_type "0" and ai_module "38". Missing values are
                // written as "" so that each key is present. The one exception is sub_tp_id, which
                // is left out when it is null.
                LinkedHashMap map = MapFactory.mapOf("event_type", "0", "ai_module", "38");
                String empty = "";
                String tpId;
                if (aiTrackBean == null || (tpId = aiTrackBean.tpId) == null) {
                    tpId = "";
                }
                map.put("tp_id", tpId);
                if (aiTrackBean != null) {
                    String subTpId = aiTrackBean.subTpId;
                    if (subTpId != null) {
                        map.put("sub_tp_id", subTpId);
                    }
                }
                map.put("click_type", "0");
                RichMediaData typeData;
                NoteLink typeLink;
                String richType;
                if (richMediaItem2 == null || (typeData = richMediaItem2.data) == null
                        || (typeLink = typeData.getDetailLink()) == null || (richType = typeLink.getType()) == null) {
                    richType = "";
                }
                map.put("rich_type", richType);
                RichMediaData indexData;
                String itemPos;
                if (richMediaItem2 == null || (indexData = richMediaItem2.data) == null
                        || (itemPos = Integer.valueOf(indexData.getIndex()).toString()) == null) {
                    itemPos = "";
                }
                map.put("item_pos", itemPos);
                RichMediaData countData;
                String itemCount;
                if (richMediaItem2 == null || (countData = richMediaItem2.data) == null
                        || (itemCount = Integer.valueOf(countData.getCount()).toString()) == null) {
                    itemCount = "";
                }
                map.put("item_count", itemCount);
                String llmCode;
                if (aiTrackBean == null || (llmCode = aiTrackBean.llmCode) == null) {
                    llmCode = "";
                }
                map.put("llm_code", llmCode);
                String reqId;
                if (aiTrackBean == null || (reqId = aiTrackBean.reqId) == null) {
                    reqId = "";
                }
                map.put("req_id", reqId);
                String webReqId;
                if (aiTrackBean == null || (webReqId = aiTrackBean.webReqId) == null) {
                    webReqId = "";
                }
                map.put("web_req_id", webReqId);
                // The follow-up fields are added only when thenAskIdx is set and is not -1. For
                // example, idx 3 adds then_ask_idx "3" and then_ask_id, or "" when that id is
                // null. An idx of -1 or null adds neither field.
                if ((aiTrackBean != null ? aiTrackBean.thenAskIdx : null) != null) {
                    Integer thenAskIdx = aiTrackBean.thenAskIdx;
                    if (thenAskIdx == null || thenAskIdx.intValue() != -1) {
                        String thenAskId = aiTrackBean.thenAskId;
                        map.put("then_ask_id", thenAskId != null ? thenAskId : empty);
                        map.put("then_ask_idx", aiTrackBean.thenAskIdx.toString());
                    }
                }
                // The event is sent before navigation is attempted.
                tracker.trackEvent("881301010035", map);
                Activity findActivity2 = ActivityUtils.findActivity(context);
                MultiWindowActivity windowActivity;
                if (findActivity2 instanceof MultiWindowActivity) {
                    windowActivity = (MultiWindowActivity) findActivity2;
                } else {
                    windowActivity = null;
                }
                // The YOYO agent flag (AdRequest.isYoyoAgent) stays null when the host activity is not a
                // MultiWindowActivity.
                Boolean multiWindowMode = windowActivity != null ? Boolean.valueOf(windowActivity.isYoyoAgent) : null;
                AiTrackBean detailTrack = holder.presenter;
                String detailTpId = detailTrack != null ? detailTrack.tpId : null;
                // The tp id goes into the request twice: once as is, and once mapped through
                // getPageName.
                String sanitizedTpId = CoroutineLauncher.getPageName(detailTrack != null ? detailTrack.tpId : null);
                AiTrackBean pageTrack = holder.presenter;
                String detailSubTpId = pageTrack != null ? pageTrack.subTpId : null;
                String detailWebReqId = pageTrack != null ? pageTrack.webReqId : null;
                String query = pageTrack != null ? pageTrack.query : noQuery;
                Boolean firstFlag;
                Boolean secondFlag = firstFlag = Boolean.FALSE;
                // The request carries purl, both tp id forms, the sub tp id, the source "ai_rich",
                // the web request id, the multi-window flag and the query. A null presenter leaves
                // all presenter-derived fields null.
                ActivityRouter.openWebDetail(context, new AdRequest(purl, detailTpId, sanitizedTpId, detailSubTpId,
                        firstFlag, null, null, "ai_rich", null, null, null, null, null, null, null, null, null, null,
                        null, detailWebReqId, secondFlag, null, multiWindowMode, query, null, null, null, 120061792));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the owner string as a URI with an ACTION_VIEW intent, starting from the tapped view's
     * context. A blank string ends the click at once. A null string does not end it, and an intent
     * with no data is started instead.
     */
    private final void onAdBadgeClick(View view) {
        String str = (String) this.owner;
        int viewType = GoogleAdViewHolder.AD_VIEW_TYPE;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (str != null && StringsKt.isBlank(str)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // isFastClick with 300 drops a tap that follows an earlier one too closely. Every
        // hot-search handler here passes the same 300.
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w("ResultAdViewHolder", "adBadge isFastClick");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", str != null ? Uri.parse(str) : null);
            ActivityLauncher launcher = ActivityLauncher.INSTANCE;
            Context context = view.getContext();
            ActivityLauncher.startActivityWithCallbacks(launcher, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ResultAdViewHolder", "adBadge click error: " + e.getMessage(), e);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles a tap on an aggregated hot-search entry. It needs both the info and the hot search
     * bound, forces exposure, marks the entry selected and restyles its text. The remaining work
     * is then handed to HotSearchClickHandler2.
     */
    private final void onAggHotItemClick(View view) {
        HotSearchViewHolder holder = (HotSearchViewHolder) this.owner;
        int style = HotSearchViewHolder.DEFAULT_FLAG;
        NBSActionInstrumentation.onClickEventEnter(view);
        // The data check comes before the throttle, so a tap on an unbound holder never reaches
        // isFastClick.
        if (holder.getHotSearchInfo() == null || holder.getHotSearch() == null) {
            LogUtils.INSTANCE.w(holder.getTAG(), "itemClick data is null");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w(holder.getTAG(), "itemClick isFastClick");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ExposureDatas exposureDatas = holder.getExposureDatas();
        // Exposure is forced only when both the exposure data and the checker are present.
        if (exposureDatas != null) {
            ICheckExposureByUser iCheckExposureByUser = holder.getCheckExposureByUser();
            if (iCheckExposureByUser != null) {
                iCheckExposureByUser.forceExposure(exposureDatas);
            }
        }
        IHotSearchInfo iHotSearchInfo = holder.getHotSearchInfo();
        if (iHotSearchInfo != null) {
            iHotSearchInfo.setSelect(true);
        }
        // Restyles the text as selected before the handler is launched.
        holder.applyTextStyle(true);
        HotSearchClickHandler2 continuation = new HotSearchClickHandler2(holder);
        // Runs on the activity's lifecycleScope, so the launched work is cancelled if that
        // activity is destroyed.
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder.getActivity()), null, null, continuation, 3);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles a tap on a hot-search word. It marks the word selected, then tries a deep link, then
     * a web page, then an in-app search. It reports the outcome as a jump type together with the
     * word's position and the list size.
     */
    private final void onNewHotItemClick(View view) {
        HotSearchChildViewHolder2 holder = (HotSearchChildViewHolder2) this.owner;
        int viewType = HotSearchChildViewHolder2.DEFAULT_FLAG;
        NBSActionInstrumentation.onClickEventEnter(view);
        // Selection and the jump use selectedClient, which is checked for null here before the
        // throttle.
        if (holder.selectedClient == null) {
            LogUtils.INSTANCE.w("Hot_NewVh", "itemClick data is null");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w("Hot_NewVh", "itemClick isFastClick");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HotSearchWordClient hotSearchWordClient = holder.selectedClient;
        // jumpType starts at 1 because the web-page branch below never sets it. The deep-link,
        // search, no-target and failure paths overwrite it.
        int jumpType = 1;
        if (hotSearchWordClient != null) {
            hotSearchWordClient.setSelect(true);
        }
        holder.updateSelection(true);
        HotSearchWordClient hotSearchWordClient2 = holder.selectedClient;
        if (hotSearchWordClient2 != null) {
            LogUtils.INSTANCE.i("Hot_NewVh", ("clickItem " + hotSearchWordClient2.getItem().getName()));
            SeeMore noSeeMore = null;
            try {
                String deepLinkUrl = hotSearchWordClient2.getItem().getDeepLinkUrl();
                // A deep link is used only when its URL is non-empty and the target package is
                // installed. Otherwise the web URL is tried, even if a deep link exists.
                if (deepLinkUrl != null && deepLinkUrl.length() != 0
                        && PackageUtils.isPackageInstalled(hotSearchWordClient2.getItem().getPackageName())) {
                    CoroutineDispatchUtils.openDeepLink(holder.activity, hotSearchWordClient2.getItem().getDeepLinkUrl(), hotSearchWordClient2.getItem().getPackageName());
                    jumpType = 2;
                } else {
                    String webUrl = hotSearchWordClient2.getItem().getWebUrl();
                    if (webUrl != null && webUrl.length() != 0) {
                        String targetUrl = hotSearchWordClient2.getItem().getWebUrl();
                        Activity activity = holder.activity;
                        HotSearchWordsClient hotSearchWordsClient = holder.hotSearchWords;
                        String pkgName = hotSearchWordsClient != null ? hotSearchWordsClient.getPkgName() : null;
                        HotSearchWordsClient downloadWords = holder.hotSearchWords;
                        // supportDownload is false when no word list is bound. It is sent in the
                        // request together with the list's package name, "H00", "main_page" and
                        // "6".
                        boolean supportDownload = downloadWords != null ? downloadWords.getSupportDownload() : false;
                        boolean weibo = hotSearchWordClient2.isWeibo();
                        Boolean supportDownloadFlag = supportDownload;
                        Boolean weiboFlag = weibo;
                        ActivityRouter.openWebDetail(activity, new AdRequest(targetUrl, "H00", "main_page", null,
                                supportDownloadFlag, pkgName, "6", null, weiboFlag, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, 134217352));
                    } else {
                        hotSearchWordClient2.getItem().getRealSearch();
                        hotSearchWordClient2.isTopSearch();
                        hotSearchWordClient2.getItem().getName();
                        String realSearch = hotSearchWordClient2.getItem().getRealSearch();
                        if (realSearch == null) {
                            realSearch = "";
                        }
                        // A search runs when realSearch is non-empty, or for a top-search word,
                        // which searches its name (or "") when realSearch is empty. Example: a
                        // top-search word with realSearch "" and name "foo" searches "foo" with
                        // jump type 5. The same word without top-search does nothing and reports
                        // -1.
                        if (hotSearchWordClient2.isTopSearch() || realSearch.length() != 0) {
                            if (realSearch.length() == 0) {
                                realSearch = hotSearchWordClient2.getItem().getName();
                                if (realSearch == null) {
                                    realSearch = "";
                                }
                            }
                            // The second argument is 14 here and in kind 10, and 4 in kinds 13, 14
                            // and 25. The 2044 is passed unchanged by all of them.
                            SearchWordData data = new SearchWordData(realSearch, 14, false, false, 0L, null,
                                    null, false, false, null, null, 2044, null);
                            ((HomeViewModel2) holder.lazyHotSearch.getValue()).requestSearchWord(data);
                            jumpType = 5;
                        } else {
                            jumpType = -1;
                        }
                    }
                }
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("Hot_NewVh", th);
                jumpType = -1;
            }
            HotSearchWordsClient hotSearchWordsClient = holder.hotSearchWords;
            List<IHotSearchInfo> hotSearchItems;
            int size;
            // size is the number of hot-search items. When see-more is shown and its config is not
            // empty, one is subtracted. Example: 11 items give "10". A missing list gives 0, or -1
            // after the subtraction.
            if (hotSearchWordsClient != null && (hotSearchItems = hotSearchWordsClient.getHotSearchItems()) != null) {
                size = hotSearchItems.size();
            } else {
                size = 0;
            }
            MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
            if (MainPageConfigManager.isSeeMoreShown()) {
                HotSearchWordsClient seeMoreWords = holder.hotSearchWords;
                if (!SeeMoreConfigKt.isEmptyConfig(seeMoreWords != null ? seeMoreWords.seeMore() : null)) {
                    size--;
                }
            }
            HotSearchTracker hotSearchTracker = HotSearchTracker.INSTANCE;
            // The position is the layout position, or the absolute adapter position when the
            // layout position is -1 (RecyclerView.NO_POSITION).
            hotSearchTracker.reportItemClick(hotSearchWordClient2, holder.hotSearchWords,
                    holder.getLayoutPosition() == -1 ? holder.getAbsoluteAdapterPosition() : holder.getLayoutPosition(),
                    String.valueOf(jumpType), String.valueOf(size));
            // Sent after reportItemClick, with only the jump type as the extra value.
            hotSearchTracker.reportClick(hotSearchWordClient2, holder.hotSearchWords, new String[]{String.valueOf(jumpType)});
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the see-more target of a hot-search list through openSeeMore and reports the jump type
     * it returns. There is no repeat-tap guard. A list without a see-more config only logs.
     */
    private final void onSeeMoreClick(View view) {
        HotSearchSeeMoreViewHolder holder = (HotSearchSeeMoreViewHolder) this.owner;
        int viewType = HotSearchSeeMoreViewHolder.VIEW_TYPE;
        NBSActionInstrumentation.onClickEventEnter(view);
        LogUtils logger = LogUtils.INSTANCE;
        IHotSearch iHotSearch = holder.hotSearch;
        SeeMore seeMore;
        String seeMoreText;
        if (iHotSearch != null && (seeMore = iHotSearch.seeMore()) != null) {
            seeMoreText = seeMore.toString();
        } else {
            seeMoreText = null;
        }
        // Logs the whole see-more config as text, or null when there is none.
        logger.longLog("AggHotSearchMoreVh", "clickMore", seeMoreText, true);
        IHotSearch iHotSearch2 = holder.hotSearch;
        if (iHotSearch2 != null) {
            SeeMore seeMore2 = iHotSearch2.seeMore();
            if (seeMore2 != null) {
                FragmentActivity activity = holder.activity;
                IHotSearch target = holder.hotSearch;
                HomeViewModel2 viewModel = (HomeViewModel2) holder.seeMoreLazy.getValue();
                // isApp is true only for app hot-search lists, and its text is reported as the
                // second value.
                boolean isApp = holder.hotSearch instanceof HotSearchAppClient;
                int jumpType = AnalyticsHolder.openSeeMore(activity, seeMore2, target, viewModel, isApp, "H48");
                if (target != null) {
                    // Both reports send jumpType, isApp, "false" and "true", in that order.
                    HotSearchExposureTracker.INSTANCE.reportSwitchEvent(target, String.valueOf(jumpType), String.valueOf(isApp), String.valueOf(false), "true");
                    HotSearchWordReporter.INSTANCE.reportClickUrls(target, null,
                            new String[]{String.valueOf(jumpType), String.valueOf(isApp), "false", "true"});
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Uses the same deep link, web page and search order as kind 8, with three differences. Only a
     * non-empty realSearch starts a search, with no top-search fallback. The web request passes
     * null where kind 8 passes a flag from the word. The word is marked selected only after the
     * jump and the reports.
     */
    private final void onStyle3ItemClick(View view) {
        HotSearchViewHolder2 holder = (HotSearchViewHolder2) this.owner;
        int sequence = HotSearchViewHolder2.DEFAULT_SEQ;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (holder.selectedWord == null) {
            LogUtils.INSTANCE.w("Hot_Sty3Vh", "itemClick data is null");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w("Hot_Sty3Vh", "itemClick isFastClick");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        HotSearchWordClient hotSearchWordClient = holder.selectedWord;
        HotSearchWord item;
        String name;
        if (hotSearchWordClient != null && (item = hotSearchWordClient.getItem()) != null) {
            name = item.getName();
        } else {
            name = null;
        }
        // The log shows "clickItem null" when the word has no item.
        logUtils.i("Hot_Sty3Vh", ("clickItem " + name));
        HotSearchWordClient hotSearchWordClient2 = holder.selectedWord;
        if (hotSearchWordClient2 != null) {
            HotSearchWordsClient hotSearchWordsClient = holder.selectedWords;
            String pkgName = hotSearchWordsClient != null ? hotSearchWordsClient.getPkgName() : null;
            HotSearchWordsClient hotSearchWordsClient2 = holder.selectedWords;
            // valueOf is null when no word list is bound, where kind 8 passes false instead.
            Boolean valueOf = hotSearchWordsClient2 != null ? Boolean.valueOf(hotSearchWordsClient2.getSupportDownload()) : null;
            int jumpType;
            try {
                String deepLinkUrl = hotSearchWordClient2.getItem().getDeepLinkUrl();
                if (deepLinkUrl != null && deepLinkUrl.length() != 0
                        && PackageUtils.isPackageInstalled(hotSearchWordClient2.getItem().getPackageName())) {
                    CoroutineDispatchUtils.openDeepLink(holder.activity, hotSearchWordClient2.getItem().getDeepLinkUrl(), hotSearchWordClient2.getItem().getPackageName());
                    jumpType = 2;
                } else {
                    String webUrl = hotSearchWordClient2.getItem().getWebUrl();
                    if (webUrl != null && webUrl.length() != 0) {
                        String targetUrl = hotSearchWordClient2.getItem().getWebUrl();
                        ActivityRouter.openWebDetail(holder.activity,
                                new AdRequest(targetUrl, "H00", "main_page", null, valueOf, pkgName, "6", null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, 134217608));
                        jumpType = 1;
                    } else {
                        String realSearch = hotSearchWordClient2.getItem().getRealSearch();
                        if (realSearch != null && realSearch.length() != 0) {
                            String realSearch2;
                            SearchWordData data;
                            // realSearch is read a second time here. A null result at that point
                            // becomes "".
                            data = new SearchWordData((realSearch2 = hotSearchWordClient2.getItem().getRealSearch()) == null ? ""
                                    : realSearch2, 14, false, false, 0L, null, null, false, false, null, null,
                                    2044, null);
                            ((HomeViewModel2) holder.lazyData$delegate.getValue()).requestSearchWord(data);
                            jumpType = 5;
                        } else {
                            jumpType = -1;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("Hot_Sty3Vh", e);
                jumpType = -1;
            }
            HotSearchWordsClient itemsClient = holder.selectedWords;
            List<IHotSearchInfo> hotSearchItems;
            int size;
            if (itemsClient != null && (hotSearchItems = itemsClient.getHotSearchItems()) != null) {
                size = hotSearchItems.size();
            } else {
                size = 0;
            }
            MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
            // Subtracts one for a non-empty see-more config, in the same way as kind 8.
            if (MainPageConfigManager.isSeeMoreShown()) {
                HotSearchWordsClient hotSearchWordsClient3 = holder.selectedWords;
                if (!SeeMoreConfigKt.isEmptyConfig(hotSearchWordsClient3 != null ? hotSearchWordsClient3.seeMore() : null)) {
                    size--;
                }
            }
            HotSearchWordReporter reporter = HotSearchWordReporter.INSTANCE;
            // Uses the position rule of kind 8, sending the jump type and the size as text.
            reporter.reportClickEvent(hotSearchWordClient2, holder.selectedWords,
                    holder.getLayoutPosition() == -1 ? holder.getAbsoluteAdapterPosition() : holder.getLayoutPosition(),
                    String.valueOf(jumpType), String.valueOf(size));
            reporter.reportClickUrls(hotSearchWordClient2, holder.selectedWords, new String[]{String.valueOf(jumpType)});
        }
        HotSearchWordClient hotSearchWordClient3 = holder.selectedWord;
        if (hotSearchWordClient3 != null) {
            // Selection is applied after the jump and the reports, the reverse of the order in
            // kind 8.
            hotSearchWordClient3.setSelect(true);
        }
        holder.setSelected(true);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles a tap on a hot-search entry of the third holder style. It needs both searchInfo and
     * hotSearch bound, and exposure is forced only when both its data and its checker exist.
     */
    private final void onHotSearch3ItemClick(View view) {
        HotSearchViewHolder3 holder = (HotSearchViewHolder3) this.owner;
        int style = HotSearchViewHolder3.DEFAULT_STYLE;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (holder.searchInfo == null || holder.hotSearch == null) {
            LogUtils.INSTANCE.w(holder.getLogTag(), "itemClick data is null");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w(holder.getLogTag(), "itemClick isFastClick");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ExposureDatas exposureDatas = holder.exposureData;
        if (exposureDatas != null) {
            ICheckExposureByUser iCheckExposureByUser = holder.exposureChecker;
            if (iCheckExposureByUser != null) {
                iCheckExposureByUser.forceExposure(exposureDatas);
            }
        }
        IHotSearchInfo iHotSearchInfo = holder.searchInfo;
        if (iHotSearchInfo != null) {
            iHotSearchInfo.setSelect(true);
        }
        // Marks the entry selected before the handler is launched.
        holder.updateSelectState(true);
        // The same flow as kind 7, except that the holder state is set through updateSelectState.
        HotSearchClickHandler clickHandler = new HotSearchClickHandler(holder);
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder.getActivity()), null, null, clickHandler, 3);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles a tap in the child hot-search list, in the same order as kind 8. The word is
     * selected and highlighted first, then the jump is a deep link (2), a web page (1), a search
     * (5) or nothing (-1).
     */
    private final void onChildHotItemClick(View view) {
        HotSearchChildViewHolder holder = (HotSearchChildViewHolder) this.owner;
        int position = HotSearchChildViewHolder.DEFAULT_POSITION;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (holder.selectedWord == null) {
            LogUtils.INSTANCE.w("Hot_NewVh", "itemClick data is null");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w("Hot_NewVh", "itemClick isFastClick");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HotSearchWordClient hotSearchWordClient = holder.selectedWord;
        if (hotSearchWordClient != null) {
            hotSearchWordClient.setSelect(true);
        }
        // The highlight is applied before the jump is attempted.
        holder.bindHighlight(true);
        HotSearchWordClient hotSearchWordClient2 = holder.selectedWord;
        if (hotSearchWordClient2 != null) {
            LogUtils.INSTANCE.i("Hot_NewVh", ("clickItem " + hotSearchWordClient2.getItem().getName()));
            int jumpType;
            try {
                String deepLinkUrl = hotSearchWordClient2.getItem().getDeepLinkUrl();
                if (deepLinkUrl != null && deepLinkUrl.length() != 0
                        && PackageUtils.isPackageInstalled(hotSearchWordClient2.getItem().getPackageName())) {
                    CoroutineDispatchUtils.openDeepLink(holder.activity, hotSearchWordClient2.getItem().getDeepLinkUrl(), hotSearchWordClient2.getItem().getPackageName());
                    jumpType = 2;
                } else {
                    String webUrl = hotSearchWordClient2.getItem().getWebUrl();
                    if (webUrl != null && webUrl.length() != 0) {
                        String targetUrl = hotSearchWordClient2.getItem().getWebUrl();
                        Activity activity = holder.activity;
                        HotSearchWordsClient hotSearchWordsClient = holder.wordList;
                        String pkgName = hotSearchWordsClient != null ? hotSearchWordsClient.getPkgName() : null;
                        HotSearchWordsClient downloadWords = holder.wordList;
                        boolean supportDownload = downloadWords != null ? downloadWords.getSupportDownload() : false;
                        boolean weibo = hotSearchWordClient2.isWeibo();
                        Boolean supportDownloadFlag = supportDownload;
                        Boolean weiboFlag = weibo;
                        ActivityRouter.openWebDetail(activity, new AdRequest(targetUrl, "H00", "main_page", null,
                                supportDownloadFlag, pkgName, "6", null, weiboFlag, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, 134217352));
                        jumpType = 1;
                    } else {
                        hotSearchWordClient2.getItem().getRealSearch();
                        hotSearchWordClient2.isTopSearch();
                        hotSearchWordClient2.getItem().getName();
                        String realSearch = hotSearchWordClient2.getItem().getRealSearch();
                        if (realSearch == null) {
                            realSearch = "";
                        }
                        if (hotSearchWordClient2.isTopSearch() || realSearch.length() != 0) {
                            if (realSearch.length() == 0) {
                                realSearch = hotSearchWordClient2.getItem().getName();
                                if (realSearch == null) {
                                    realSearch = "";
                                }
                            }
                            // Uses 4 as the second argument, where kind 8 uses 14. Otherwise the
                            // search rule, including the top-search fallback to the name, matches
                            // kind 8.
                            SearchWordData data = new SearchWordData(realSearch, 4, false, false, 0L, null,
                                    null, false, false, null, null, 2044, null);
                            ((HomeViewModel2) holder.lazyClickHandler.getValue()).requestSearchWord(data);
                            jumpType = 5;
                        } else {
                            jumpType = -1;
                        }
                    }
                }
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("Hot_NewVh", th);
                jumpType = -1;
            }
            HotSearchTracker hotSearchTracker = HotSearchTracker.INSTANCE;
            HotSearchWordsClient hotSearchWordsClient = holder.wordList;
            // Uses the position rule of kind 8.
            int layoutPosition = holder.getLayoutPosition() == -1 ? holder.getAbsoluteAdapterPosition() : holder.getLayoutPosition();
            String[] params = new String[2];
            params[0] = String.valueOf(jumpType);
            HotSearchWordsClient itemsClient = holder.wordList;
            List<IHotSearchInfo> hotSearchItems;
            Integer itemCount;
            // The list size is reported as is, with no see-more adjustment. When there is no item
            // list it becomes the text "null", because String.valueOf receives a null Integer.
            if (itemsClient != null && (hotSearchItems = itemsClient.getHotSearchItems()) != null) {
                itemCount = hotSearchItems.size();
            } else {
                itemCount = null;
            }
            params[1] = String.valueOf(itemCount);
            hotSearchTracker.reportItemClick(hotSearchWordClient2, hotSearchWordsClient, layoutPosition, params);
            // The second report sends only the jump type.
            hotSearchTracker.reportClick(hotSearchWordClient2, holder.wordList, new String[]{String.valueOf(jumpType)});
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads kind once and dispatches on it. Kinds 0 to 10, 12 and 13 call the private handlers
     * above, and the remaining cases run inline against the owner. notEmptyFlag is read only by
     * kind 25.
     */
    @Override
    public final void onClick(View view) {
        int clickKind = kind;
        String notEmptyFlag = "0";
        Object target = this.owner;
        // Each case returns on its own, so none falls through into the next.
        switch (clickKind) {
            case 0:
                onHotelExpandClick(view);
                return;
            case 1:
                onCalendarClick(view);
                return;
            case 2:
                onCollectClick(view);
                return;
            case 3:
                onDocumentClick(view);
                return;
            case 4:
                onNotePadClick(view);
                return;
            case 5:
                onRichMediaClick(view);
                return;
            case 6:
                onAdBadgeClick(view);
                return;
            case 7:
                onAggHotItemClick(view);
                return;
            case 8:
                onNewHotItemClick(view);
                return;
            case 9:
                onSeeMoreClick(view);
                return;
            case 10:
                onStyle3ItemClick(view);
                return;
            case 12:
                onHotSearch3ItemClick(view);
                return;
            case 13:
                onChildHotItemClick(view);
                return;
            // Follows kind 10: HotSearchWordReporter, selection after reporting, and no top-search
            // fallback. It passes 4 to SearchWordData, and it reports the item count the way kind
            // 13 does, including the "null" text for a missing list.
            case 14:
                {
                    Integer itemCount = null;
                    HotSearchStyle3Holder holder = (HotSearchStyle3Holder) target;
                    int viewType = HotSearchStyle3Holder.VIEW_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (holder.hotSearchWord == null) {
                        LogUtils.INSTANCE.w("Hot_Sty3Vh", "itemClick data is null");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        if (ClickThrottle.isFastClick(300, view)) {
                            LogUtils.INSTANCE.w("Hot_Sty3Vh", "itemClick isFastClick");
                            NBSActionInstrumentation.onClickEventExit();
                        } else {
                            LogUtils logUtils = LogUtils.INSTANCE;
                            HotSearchWordClient hotSearchWordClient = holder.hotSearchWord;
                            HotSearchWord item;
                            String name;
                            if (hotSearchWordClient != null && (item = hotSearchWordClient.getItem()) != null) {
                                name = item.getName();
                            } else {
                                name = null;
                            }
                            logUtils.i("Hot_Sty3Vh", ("clickItem " + name));
                            HotSearchWordClient clicked = holder.hotSearchWord;
                            if (clicked != null) {
                                HotSearchWordsClient words = holder.hotSearchWords;
                                String pkgName = words != null ? words.getPkgName() : null;
                                HotSearchWordsClient downloadWords = holder.hotSearchWords;
                                // supportDownload stays null when no word list is bound.
                                Boolean supportDownload = downloadWords != null ? Boolean.valueOf(downloadWords.getSupportDownload()) : null;
                                int jumpType;
                                try {
                                    String deepLinkUrl = clicked.getItem().getDeepLinkUrl();
                                    if (deepLinkUrl != null && deepLinkUrl.length() != 0
                                            && PackageUtils.isPackageInstalled(clicked.getItem().getPackageName())) {
                                        CoroutineDispatchUtils.openDeepLink(holder.activity, clicked.getItem().getDeepLinkUrl(), clicked.getItem().getPackageName());
                                        jumpType = 2;
                                    } else {
                                        String webUrl = clicked.getItem().getWebUrl();
                                        if (webUrl != null && webUrl.length() != 0) {
                                            String targetUrl = clicked.getItem().getWebUrl();
                                            ActivityRouter.openWebDetail(holder.activity,
                                                    new AdRequest(targetUrl, "H00", "main_page", null, supportDownload,
                                                    pkgName, "6", null, null,
                                                    null, null, null, null, null, null, null, null, null, null, null,
                                                    null, null, null, null, null, null, null, 134217608));
                                            // The web path sets jump type 1 explicitly.
                                            jumpType = 1;
                                        } else {
                                            String realSearch = clicked.getItem().getRealSearch();
                                            if (realSearch != null && realSearch.length() != 0) {
                                                String realSearch2;
                                                SearchWordData data;
                                                data = new SearchWordData((realSearch2 = clicked.getItem().getRealSearch())
                                                        == null ? "" : realSearch2, 4, false, false, 0L, null, null,
                                                        false, false, null, null, 2044, null);
                                                ((HomeViewModel2) holder.viewModel.getValue()).requestSearchWord(data);
                                                jumpType = 5;
                                            } else {
                                                jumpType = -1;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtils.INSTANCE.e("Hot_Sty3Vh", e);
                                    jumpType = -1;
                                }
                                HotSearchWordReporter reporter = HotSearchWordReporter.INSTANCE;
                                HotSearchWordsClient reportWords = holder.hotSearchWords;
                                int layoutPosition = holder.getLayoutPosition() == -1 ? holder.getAbsoluteAdapterPosition()
                                        : holder.getLayoutPosition();
                                String[] params = new String[2];
                                // params holds the jump type and then the item count text, the
                                // same layout as kind 13.
                                params[0] = String.valueOf(jumpType);
                                HotSearchWordsClient itemsClient = holder.hotSearchWords;
                                if (itemsClient != null) {
                                    List<IHotSearchInfo> hotSearchItems = itemsClient.getHotSearchItems();
                                    if (hotSearchItems != null) {
                                        itemCount = hotSearchItems.size();
                                    }
                                }
                                params[1] = String.valueOf(itemCount);
                                reporter.reportClickEvent(clicked, reportWords, layoutPosition, params);
                                reporter.reportClickUrls(clicked, holder.hotSearchWords, new String[]{String.valueOf(jumpType)});
                            }
                            HotSearchWordClient selected = holder.hotSearchWord;
                            if (selected != null) {
                                selected.setSelect(true);
                            }
                            holder.updateSelection(true);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }
                    return;
                }
            // Opens the aggregated hot-search page from the floor's more-rank button, using two
            // values from the adapter's search list. One is the request id of the first entry that
            // has a non-blank one. The other is the search code of the first entry, at or after
            // the first visible row, that HotSearchPredicates(5) accepts.
            case 15:
                {
                    HotFloorAdapter adapter = (HotFloorAdapter) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (!ClickThrottle.isFastClick(300, view)) {
                        // first hot search that carries a request id
                        Iterator iterator = ((Iterable) adapter.getSearchList()).iterator();
                        Object found;
                        String reqId;
                        // The loop ends with found set to null when no entry has a non-blank
                        // reqId. The page then receives a null request id.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            reqId = ((IHotSearch) found).reqId();
                        } while (reqId == null || StringsKt.isBlank(reqId));
                        IHotSearch searchWithReqId = (IHotSearch) found;
                        ItemHotSearchFloorBinding currentBinding = adapter.getBinding();
                        RecyclerView recyclerView;
                        RecyclerView.LayoutManager layoutManager;
                        if (currentBinding != null && (recyclerView = currentBinding.hotSearchRecycler) != null) {
                            layoutManager = recyclerView.getLayoutManager();
                        } else {
                            layoutManager = null;
                        }
                        LinearLayoutManager manager;
                        if (layoutManager instanceof LinearLayoutManager) {
                            manager = (LinearLayoutManager) layoutManager;
                        } else {
                            manager = null;
                        }
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so it
                        // is clamped to 0. Without a binding, a recycler or a LinearLayoutManager,
                        // the scan also starts at 0. Example: with 6 entries and the first visible
                        // row at 2, entries 2 to 5 are checked.
                        int firstVisible = manager != null ? Math.max(manager.findFirstVisibleItemPosition(), 0) : 0;
                        HotSearchPredicates predicate = new HotSearchPredicates(5);
                        // Copies the list before dropping, so the scan works on a snapshot of the
                        // list.
                        Iterator visibleIterator = CollectionsKt.drop(CollectionsKt.toList((Iterable) adapter.getSearchList()), firstVisible).iterator();
                        Object match;
                        do {
                            if (!visibleIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = visibleIterator.next();
                        } while (!(Boolean) predicate.invoke(match));
                        IHotSearch firstVisibleSearch = (IHotSearch) match;
                        String searchCode;
                        // With no accepted entry, or a null search code, the code sent is "".
                        if (firstVisibleSearch == null || (searchCode = firstVisibleSearch.searchCode()) == null) {
                            searchCode = "";
                        }
                        String firstReqId = searchWithReqId != null ? searchWithReqId.reqId() : null;
                        // The third argument is always true from this button.
                        AdView.openAggregatedHotSearch(adapter.getFragment(), searchCode, true, firstReqId);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LogUtils.INSTANCE.w("Hot_FloorApt", "more rank click isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            // Opens the gallery's own search with the keyword of a photos result card, then
            // records history and tracking. A null keyword does nothing beyond closing the
            // instrumentation.
            case 18:
                {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (ClickThrottle.allowClick(view, false)) {
                        LogUtils.INSTANCE.i("BaseLocalAdp", "isDoubleClick");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        // The owner is declared as a ViewHolder, but this cast requires a
                        // PhotosResultHolder.
                        PhotosResultView photosView = ((PhotosResultHolder) holder).photosView;
                        String searchText = photosView.getKeyword();
                        if (searchText != null) {
                            Context context = photosView.getContext();
                            Intent intent = new Intent("com.hihonor.search.action.VIEW_FROM_GLOBAL_SEARCH");
                            // An explicit component (the gallery package plus an activity name
                            // from DeviceHelperDelegate) fixes the target, so the custom action is
                            // not resolved against other apps.
                            intent.setComponent(new ComponentName("com.hihonor.photos", DeviceHelperDelegate.INSTANCE.galleryHomeActivityName()));
                            intent.putExtra("real_time_search_text", searchText);
                            intent.putExtra("get-content", false);
                            intent.putExtra("key_from_voice_search", false);
                            intent.putExtra("is_local_device", false);
                            intent.putExtra("real_time_search_using_search_data", false);
                            intent.putExtra("media-path", "/distributesearch/album/");
                            intent.putExtra("key_from_platform", "global_search");
                            // The gallery starts in a fresh task of its own, as in the calendar
                            // launch.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false,
                                    false, null, null, null, 1020);
                            // Adds the gallery to the search history only when the view is enabled.
                            if (photosView.enabled) {
                                SearchHistoryUtil.Companion.getHistoryLazy().getValue().update(new HistoryBean(photosView.getContext().getString(R.string.gallery), "", true,
                                        "com.hihonor.photos", false, false, false, 12));
                            }
                            SearchResultData resultData = photosView.getSearchResultData();
                            String floorPosition;
                            // floorPosition falls back to "0" when there is no result data.
                            if (resultData == null || (floorPosition = Integer.valueOf(resultData.getFloorPosition()).toString()) == null) {
                                floorPosition = "0";
                            }
                            // Reports floor "18" with floorPosition and "-1", under the photos
                            // view's page name.
                            LocalTagStore.instance.reportItemClick(photosView.getPageName(), "18", floorPosition, "-1");
                            Tracker2 tracker = Tracking.tracker;
                            LinkedHashMap map = new LinkedHashMap<>();
                            map.put("tp_id", photosView.tpId);
                            String subTpId = photosView.subTpId;
                            if (subTpId != null) {
                                map.put("sub_tp_id", subTpId);
                            }
                            map.put("floor_id", "18");
                            // Under subTpId "H29", floor_pos is the tab floor position; otherwise
                            // it is the overall floor position. Example: floor 3 with tab floor 1
                            // reports "1" under H29 and "3" elsewhere. With no result data the
                            // text is "null".
                            boolean inResultTab = Intrinsics.areEqual(photosView.subTpId, "H29");
                            SearchResultData positionData = photosView.getSearchResultData();
                            int tabFloorPosition;
                            Integer floorPos;
                            if (inResultTab) {
                                if (positionData == null) {
                                    floorPos = null;
                                } else {
                                    tabFloorPosition = positionData.getTabFloorPosition();
                                    floorPos = tabFloorPosition;
                                }
                            } else if (positionData == null) {
                                floorPos = null;
                            } else {
                                tabFloorPosition = positionData.getFloorPosition();
                                floorPos = tabFloorPosition;
                            }
                            map.put("floor_pos", String.valueOf(floorPos));
                            map.put("click_type", "6");
                            map.put("web_req_id", tracker.webReqId);
                            // The event carries tp_id, the optional sub_tp_id, floor_id "18",
                            // floor_pos, click_type "6" and the tracker's web request id.
                            tracker.trackEvent("881301107", map);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    return;
                }
            // Opens the AI search home page from its entrance. It reports the entrance event with
            // "0", starts AiSoHomeActivity with sp_id "H00" from the helper's activity, and
            // applies the device's open animations.
            case 19:
                {
                    AiEntranceHelper helper = (AiEntranceHelper) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (ClickThrottle.allowClick(view, false)) {
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        AiEntranceHelper.reportEntranceEvent("0");
                        LogUtils.INSTANCE.i("AiEntranceHelper", "enterAiSoHomePage");
                        Activity activity;
                        Intent intent = new Intent(activity = helper.activity, AiSoHomeActivity.class);
                        intent.putExtra("sp_id", "H00");
                        // This launch differs from the others: it passes 1010101 and true where
                        // they pass 0 and false, and ends with 920 instead of 1020.
                        ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, helper.activity, 1010101, 0, 0,
                                false, true, null, null, null, 920);
                        DeviceHelperDelegate delegate = DeviceHelperDelegate.INSTANCE;
                        // overridePendingTransition applies to the transition of the activity just
                        // started. It must therefore come right after the launch, on the same
                        // activity.
                        activity.overridePendingTransition(delegate.getActivityOpenEnter(), delegate.getActivityOpenExit());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    return;
                }
            case 20:
                {
                    // Forwards the tap to the download button wrapper, whose own click listener
                    // then runs. No throttle is applied at this level.
                    View wrapper = (HnDownloadButtonWrapper) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    wrapper.performClick();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            // Opens the system picker for one or more images. The result returns to
            // adapter.fragment's onActivityResult with request code 1001, so that fragment must
            // handle that code.
            case 22:
                {
                    PictureAdapter adapter = (PictureAdapter) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (ClickThrottle.allowClick(view, false)) {
                        LogUtils.INSTANCE.i("AddPictureAdapter", "isDoubleClick");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        try {
                            Intent intent = new Intent("android.intent.action.PICK");
                            intent.setType("image/*");
                            // The allow-multiple extra lets the user pick several images in one
                            // go.
                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                            adapter.fragment.startActivityForResult(intent, 1001);
                        } catch (Exception e) {
                            // If no app handles the pick action, or the start fails in any other
                            // way, the error is logged and nothing opens.
                            LogUtils.INSTANCE.e("AddPictureAdapter", "Failed to open system photo album manager, error is " + e);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    return;
                }
            // Handles a tap on a result-page hot-search row. It restyles the row as clicked, then
            // jumps by deep link, web page or search, and sends one tracking event with the list's
            // details. A deep-link jump that has click URLs also sends an extra ad-tracking task.
            case 25:
                {
                    HotSearchViewHolder4 holder = (HotSearchViewHolder4) target;
                    int viewType = HotSearchViewHolder4.VIEW_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (holder.hotSearchWord == null) {
                        LogUtils.INSTANCE.w("HotSearchInfoItemHolder", "itemClick data is null");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        if (ClickThrottle.isFastClick(300, view)) {
                            LogUtils.INSTANCE.w("HotSearchInfoItemHolder", "itemClick isFastClick");
                            NBSActionInstrumentation.onClickEventExit();
                        } else {
                            HotSearchChildTextBinding binding = holder.binding;
                            // Before any jump is tried, the number badge loses its background and
                            // padding, and both text views get the clicked colors.
                            binding.tvNum.setBackground(null);
                            HwTextView tagView = binding.tvNum;
                            tagView.setPaddingRelative(0, 0, 0, 0);
                            TextView[] views = {binding.tvContent, tagView};
                            CoroutineLauncher.setTextColors(holder.context, true, views);
                            com.hihonor.search.feature.resultpage.data.entity.HotSearchWord word = holder.hotSearchWord;
                            if (word != null) {
                                String packageName = word.getPackageName();
                                LogUtils logUtils = LogUtils.INSTANCE;
                                String name = word.getName();
                                logUtils.i("HotSearchInfoItemHolder", "clickItem " + name);
                                int jumpType;
                                try {
                                    String deepLinkUrl = word.getDeepLinkUrl();
                                    // animWrapper is cast to Fragment. A deep-link or web jump
                                    // needs its activity, and when getActivity() returns null no
                                    // page opens, but jump type 2 or 1 is still reported.
                                    Fragment fragment = (Fragment) holder.animWrapper;
                                    if (deepLinkUrl != null && deepLinkUrl.length() != 0 && PackageUtils.isPackageInstalled(packageName)) {
                                        FragmentActivity activity = fragment.getActivity();
                                        if (activity != null) {
                                            CoroutineDispatchUtils.openDeepLink(activity, word.getDeepLinkUrl(), word.getPackageName());
                                        }
                                        jumpType = 2;
                                    } else {
                                        String webUrl = word.getWebUrl();
                                        if (webUrl != null && webUrl.length() != 0) {
                                            String targetUrl = word.getWebUrl();
                                            FragmentActivity activity = fragment.getActivity();
                                            if (activity != null) {
                                                String appPackage = word.getPackageName();
                                                HotSearchInfo info = holder.hotSearchInfo;
                                                // The request flag is true only when the info's
                                                // search code equals one fixed code. A null info
                                                // gives false.
                                                boolean weibo = Intrinsics.areEqual("weibo", info != null ? info.getSearchCode() : null);
                                                // Uses "H02", "result_page" and "H29" with a FALSE
                                                // flag, where the main-page words use "H00" and
                                                // "main_page".
                                                ActivityRouter.openWebDetail(activity,
                                                        new AdRequest(targetUrl, "H02", "result_page", "H29", Boolean.FALSE,
                                                        appPackage, "6", null, weibo, null, null, null, null, null, null,
                                                        null, null, null, null, null, null, null, null, null,
                                                        null, null, null, 134217344));
                                            }
                                            jumpType = 1;
                                        } else {
                                            String realSearch = word.getRealSearch();
                                            if (realSearch == null) {
                                                realSearch = "";
                                            }
                                            HotSearchInfo info = holder.hotSearchInfo;
                                            // A search runs when realSearch is non-empty, or when
                                            // the search code is "topsearch", in which case an
                                            // empty realSearch is replaced by the word name or "".
                                            // Any other code with an empty realSearch reports -1.
                                            if (!Intrinsics.areEqual("topsearch", info != null ? info.getSearchCode() : null)
                                                    && realSearch.length() == 0) {
                                                jumpType = -1;
                                            } else {
                                                SearchWordData data;
                                                data = new SearchWordData(realSearch.length() == 0 ? name == null ? "" : name : realSearch,
                                                        4, false, false, 0L, null, null, false, false, null, null, 2044,
                                                        null);
                                                ((HomeViewModel2) holder.lazyDescription.getValue()).requestSearchWord(data);
                                                jumpType = 5;
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    LogUtils.INSTANCE.e("HotSearchInfoItemHolder", th);
                                    jumpType = -1;
                                }
                                HotSearchInfo info = holder.hotSearchInfo;
                                int layoutPosition = holder.getLayoutPosition() == -1 ? holder.getAbsoluteAdapterPosition()
                                        : holder.getLayoutPosition();
                                String jumpTypeText = String.valueOf(jumpType);
                                HotSearchInfo itemsInfo = holder.hotSearchInfo;
                                List items;
                                Integer itemCount;
                                // The count text is "null" when there is no info or no list, as in
                                // kind 13.
                                if (itemsInfo != null && (items = itemsInfo.getList()) != null) {
                                    itemCount = items.size();
                                } else {
                                    itemCount = null;
                                }
                                String itemCountText = String.valueOf(itemCount);
                                Tracker2 tracker = Tracking.tracker;
                                // The event uses a fixed tp_id "H02" and sub_tp_id "H29". Each
                                // value taken from the info falls back to "" when the info or the
                                // value is null. web_req_id and b_request_id both come from
                                // getBRequestId.
                                LinkedHashMap map = MapFactory.mapOf("tp_id", "H02", "sub_tp_id", "H29");
                                String searchCode;
                                if (info == null || (searchCode = info.getSearchCode()) == null) {
                                    searchCode = "";
                                }
                                map.put("search_code", searchCode);
                                String searchName;
                                if (info == null || (searchName = info.getSearchName()) == null) {
                                    searchName = "";
                                }
                                map.put("search_name", searchName);
                                String reqId;
                                if (info == null || (reqId = info.getReqId()) == null) {
                                    reqId = "";
                                }
                                map.put("req_id", reqId);
                                String webReqId;
                                if (info == null || (webReqId = info.getBRequestId()) == null) {
                                    webReqId = "";
                                }
                                map.put("web_req_id", webReqId);
                                String requestId;
                                if (info == null || (requestId = info.getBRequestId()) == null) {
                                    requestId = "";
                                }
                                map.put("b_request_id", requestId);
                                String query;
                                if (info == null || (query = info.getBQuery()) == null) {
                                    query = "";
                                }
                                map.put("b_query", query);
                                String queryType;
                                if (info == null || (queryType = info.getBQueryType()) == null) {
                                    queryType = "";
                                }
                                HashUtils.putPairs(map, "b_query_type", queryType, tracker, "b_round_id");
                                map.put("item_count", itemCountText);
                                map.put("item_pos", String.valueOf(layoutPosition));
                                // The name is the one read before the jump, with "" for null.
                                map.put("name", name == null ? "" : name);
                                String displayStyle;
                                if (info == null || (displayStyle = info.getDisplayStyle()) == null) {
                                    displayStyle = "";
                                }
                                map.put("display_style", displayStyle);
                                Collection clickUrls = (Collection) word.getClickUrl();
                                // is_url_empty is "1" for a null or empty click-URL list and "0"
                                // otherwise.
                                map.put("is_url_empty", clickUrls == null || clickUrls.isEmpty() ? "1" : notEmptyFlag);
                                map.put("package_name", packageName == null ? "" : packageName);
                                // The id is the text of word.getId(), or "" when it is null.
                                String id = word.getId() != null ? String.valueOf(word.getId()) : null;
                                map.put("id", id == null ? "" : id);
                                map.put("jump_type", jumpTypeText);
                                Integer userType;
                                String userTypeText;
                                // dst_user_type is the user type as text, so 2 becomes "2", or ""
                                // when it is absent.
                                if (info == null || (userType = info.getUserType()) == null || (userTypeText = userType.toString()) == null) {
                                    userTypeText = "";
                                }
                                map.put("dst_user_type", userTypeText);
                                // Sent after the jump has been attempted, for every jump type, -1
                                // included.
                                tracker.trackEvent("881305160002", map);
                                HotSearchInfo trackInfo = holder.hotSearchInfo;
                                // The extra tracking is sent only for a deep-link jump (2) with at
                                // least one click URL. A web page or search jump sends only the
                                // event above.
                                if (jumpType == 2 && clickUrls != null && !clickUrls.isEmpty()) {
                                    // The click event of the word, as HotSearchTracker.reportClick sends it.
                                    ExposureEvent2 task = new ExposureEvent2(0, "27", "19");
                                    Object docId;
                                    TrackingAppInfo appInfo;
                                    // The tracking id is the word id as text, or the name when the
                                    // id is null. For example, id 42 gives "42", and both being
                                    // null gives "null". The display name falls back to "".
                                    appInfo = new TrackingAppInfo(String.valueOf((docId = word.getId()) == null ? name : docId),
                                            name == null ? "" : name, null, null,
                                            new TrackingURLSimple(word.getExposureUrl(), word.getClickUrl(), null, null, null),
                                            trackInfo != null ? trackInfo.getReqId() : null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, trackInfo != null ? trackInfo.getUserType() : null, null,
                                            null, null, null, null, "H02", null, null, null, null);
                                    task.trackingAppInfo = appInfo;
                                    // The timestamp is the wall-clock time of the tap. The click
                                    // URLs go into the params as well as into the tracking info.
                                    task.urlParams = (new UrlParams(System.currentTimeMillis(), null, null, null, null, null, null,
                                            null, null, null, null, null, word.getClickUrl(), null, false, null, null, null, null,
                                            null, null, null, null));
                                    AdTrackerHub.track(task);
                                }
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }
                    return;
                }
            case 27:
                {
                    // The creator is GeneralAppCardViewHolder (its title row): the tap is the More row's.
                    GeneralAppCardViewHolder holder = (GeneralAppCardViewHolder) target;
                    int viewType = GeneralAppCardViewHolder.VIEW_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    holder.getBinding().layoutMore.performClick();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 28:
                {
                    // The creator is GeneralTopAppCardHolder (its title row): the tap is the More row's.
                    GeneralTopAppCardHolder holder = (GeneralTopAppCardHolder) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    holder.getBinding().moreLayout.performClick();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            // Opens the third-party agreement settings page from the AI search settings activity,
            // passing tp_id "H45" and tp_name "personalise_page" in the bundle. A repeat tap only
            // logs.
            default:
                {
                    AiSearchSettingActivity activity = (AiSearchSettingActivity) target;
                    int pageType = AiSearchSettingActivity.PAGE_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (ClickThrottle.allowClick(view, false)) {
                        LogUtils.INSTANCE.i("AiSearchSettingActivity", "isDoubleClick");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("tp_id", "H45");
                        bundle.putString("tp_name", "personalise_page");
                        // The target is named by its activity name string, with the settings
                        // activity as the starting context.
                        ServiceLocator2.getSettingNavigator().jumpTo("SettingTripartiteAgreementActivity", false, activity, null, bundle);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    return;
                }
        }
    }
}
