/*
 * Holds one integer kind and two untyped slots, target and extra, and answers several callback
 * interfaces with them. Each callback casts the slots to the types it needs and passes the call on
 * to those objects. Where one method serves several uses, kind picks the branch: onResult hands
 * the auth response to a speech wrapper for kind 17, and onThumbnailClick opens the photo album
 * from an ImageInfo for kind 22, or from a ThumbnailView's span for any other kind. onClick leads
 * into onThumbnailClick. All three fields are final, so an instance stays bound to one use.
 */
package com.google.android.exoplayer2.trackselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.threads.Task;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.voicekit.SpeechTranslationWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;
import com.hihonor.search.feature.aiso.AisoPhotoAlbumActivity;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.aiso.data.model.ImageInfo;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.AiHeadAdapter;
import unnamed.AisoResultViewModel;
import unnamed.AppData2;
import unnamed.ResultCallback4;
import unnamed.StatusMessage;
import unnamed.StringFormat;
import unnamed.StringUtils3;
import unnamed.ThumbnailClickListener;
import unnamed.TopAppCardPreorderViewHolder;
import unnamed.TypedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallbackDispatcher implements Function1, IntelliAccessAuthCallback, ResultCallback4, HwRecyclerView.OnItemClickListener, ThumbnailClickListener {
    /**
     * Chooses the branch in onResult and onThumbnailClick; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * First captured object: a WeakReference in onResult2, a view holder in onItemClick, a wrapper
     * in onResult, an ImageInfo or ThumbnailView in onThumbnailClick.
     */
    public final Object target;
    /**
     * Second captured object, cast per callback just like target.
     */
    public final Object extra;

    /**
     * Nothing is checked here, so if kind and the slot types do not match, the error shows up only
     * when a callback runs its casts.
     */
    public MultiCallbackDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind to 10, the branch of apply that passes extra as the process name and target as
     * the task (no file calls it; that branch is in MultiCallbackDispatcherLibraryCopies.java).
     */
    public MultiCallbackDispatcher(String processName, Task listener) {
        this.kind = 10;
        this.extra = processName;
        this.target = listener;
    }

    /**
     * No file creates kinds 8 to 11 (nor calls the kind-10 constructor above), and no created kind
     * is handed on as a Function1; their branches and the default are in MultiCallbackDispatcherLibraryCopies.java.
     */
    @Override
    public final Object apply() {
        // Returns null for every kind here.
        return null;
    }

    @Override
    public final void onResult2(StatusMessage statusMessage) {
        // The activity is held only weakly, so this callback does not keep it alive; both slots
        // must be non-null or the Intrinsics checks throw.
        Reference reference = (WeakReference) this.target;
        TypedDispatcher listener = (TypedDispatcher) this.extra;
        Intrinsics.checkNotNullParameter(reference, "$weakActivity");
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        // The failure is logged only while the activity is still reachable; once it has been
        // collected the message is dropped without a trace.
        if (((Activity) reference.get()) != null) {
            LogUtils.INSTANCE.e("PrivacyLife", StringUtils3.concat("checkConsent failed ", statusMessage.message));
        }
    }

    @Override
    public final boolean onItemClick(View view, int i, long j) {
        // Passes the click on to the holder with the captured app data, and returns true to mark
        // it handled.
        TopAppCardPreorderViewHolder topAppCardPreorderViewHolder = (TopAppCardPreorderViewHolder) this.target;
        AppData2 appData = (AppData2) this.extra;
        Intrinsics.checkNotNullParameter(topAppCardPreorderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(appData, "$appData");
        Intrinsics.checkNotNullParameter(view, "v");
        int flag = TopAppCardPreorderViewHolder.DEFAULT_FLAG;
        topAppCardPreorderViewHolder.onItemClick(view, appData, true);
        return true;
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        // Kinds without a case fall through the switch and return without touching the response.
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kinds 14 to 18 each choose one wrapper; any other kind is treated as
            // TextTranslationWrapper. Only kind 17 is created (SpeechTranslationWrapper); the other
            // branches are in MultiCallbackDispatcherLibraryCopies.java.
            case 17:
                // The wrapper receives the auth response together with the listener stored in
                // extra.
                SpeechTranslationWrapper.getSupportLanguageAfterAuth((SpeechTranslationWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
        }
    }

    /** A thumbnail grid tap (kinds 22 and 23): the album opens at the tapped image. */
    @Override
    public final void onClick(int position, int count) {
        // The count argument is dropped; only the tapped position moves on.
        onThumbnailClick(position);
    }

    public final void onThumbnailClick(int i) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 22: {
                // This branch takes the ImageInfo captured at creation time, not the view's
                // current span.
                ImageInfo imageInfo = (ImageInfo) target;
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) extra;
                Intrinsics.checkNotNullParameter(imageInfo, "$imageInfo");
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                LogUtils.INSTANCE.i("AiHeadAdpt", StringFormat.concat("thumbnailView click: ", i));
                // With no image list, nothing is launched or tracked.
                if (imageInfo.getImages() != null) {
                    Intent intent = new Intent(aiHeadAdapter.context, AisoPhotoAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    // The images are copied into an ArrayList because putParcelableArrayList
                    // accepts only that type.
                    bundle.putParcelableArrayList("KEY_PHOTO_ALBUM", new ArrayList(imageInfo.getImages()));
                    bundle.putString("sp_id", aiHeadAdapter.getSpId());
                    // isHistory is compared with TRUE, so null and false both give "result_page".
                    bundle.putString("sp_name", Intrinsics.areEqual(aiHeadAdapter.isHistory, Boolean.TRUE) ? "ai_history_detail" : "result_page");
                    AisoResultViewModel viewModel = aiHeadAdapter.answerViewModel;
                    String reqId = null;
                    bundle.putString("llm_code", viewModel != null ? viewModel.currentLlmCode() : null);
                    LinkedHashMap reqIdMap;
                    // req_id is looked up by floorPosition in floorTitles. A null view model, a
                    // null map or a missing key all end as "" at the next check, while llm_code
                    // above may stay null.
                    if (!(viewModel == null || (reqIdMap = viewModel.floorTitles) == null)) {
                        reqId = (String) reqIdMap.get(aiHeadAdapter.floorPosition);
                    }
                    if (reqId == null) {
                        reqId = "";
                    }
                    bundle.putString("req_id", reqId);
                    bundle.putString("web_req_id", aiHeadAdapter.getWebReqId());
                    bundle.putBoolean("IS_YOYO_AGENT", aiHeadAdapter.isYoyoAgent());
                    String query;
                    // query falls back to "" when the view model or its query is null.
                    bundle.putString("query", (viewModel == null || (query = viewModel.query) == null) ? "" : query);
                    intent.putExtras(bundle);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, aiHeadAdapter.context, 1010101, 0, 0, false, false, null, null, null, 1016);
                    // The image list is read again for tracking, and a null list counts as 0
                    // images.
                    List<Image> images = imageInfo.getImages();
                    aiHeadAdapter.trackItemExposure(i, images != null ? images.size() : 0);
                    return;
                }
                return;
            }
            default: {
                // Reads the ImageInfo from the view's span at tap time, so the album shows
                // whatever the span holds right now.
                ThumbnailView thumbnailView = (ThumbnailView) target;
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) extra;
                Intrinsics.checkNotNullParameter(thumbnailView, "$this_apply");
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                ImageInfo imageInfo = thumbnailView.getSpan().imageInfo;
                LogUtils.INSTANCE.i("AiHeadAdpt", StringFormat.concat("thumbnailView click: ", i));
                // A null ImageInfo or a null image list skips both the launch and the tracking.
                if ((imageInfo != null ? imageInfo.getImages() : null) != null) {
                    Intent intent = new Intent(aiHeadAdapter.context, AisoPhotoAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("KEY_PHOTO_ALBUM", new ArrayList(imageInfo.getImages()));
                    bundle.putString("sp_id", aiHeadAdapter.getSpId());
                    bundle.putString("sp_name", Intrinsics.areEqual(aiHeadAdapter.isHistory, Boolean.TRUE) ? "ai_history_detail" : "result_page");
                    AisoResultViewModel viewModel = aiHeadAdapter.answerViewModel;
                    String reqId = null;
                    bundle.putString("llm_code", viewModel != null ? viewModel.currentLlmCode() : null);
                    LinkedHashMap reqIdMap;
                    if (!(viewModel == null || (reqIdMap = viewModel.floorTitles) == null)) {
                        reqId = (String) reqIdMap.get(aiHeadAdapter.floorPosition);
                    }
                    if (reqId == null) {
                        reqId = "";
                    }
                    bundle.putString("req_id", reqId);
                    bundle.putString("web_req_id", aiHeadAdapter.getWebReqId());
                    bundle.putBoolean("IS_YOYO_AGENT", aiHeadAdapter.isYoyoAgent());
                    String query;
                    bundle.putString("query", (viewModel == null || (query = viewModel.query) == null) ? "" : query);
                    intent.putExtras(bundle);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, aiHeadAdapter.context, 1010101, 0, 0, false, false, null, null, null, 1016);
                    // Reports the tapped index with the current image count, e.g. index 2 of 5
                    // images.
                    aiHeadAdapter.trackItemExposure(i, imageInfo.getImages().size());
                    return;
                }
                return;
            }
        }
    }
}
