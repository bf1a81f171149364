package com.google.android.exoplayer2.trackselection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import com.hihonor.search.feature.aiso.AisoPhotoAlbumActivity;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.aiso.data.model.ImageInfo;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.AisoResultViewModel;
import unnamed.ActivityLauncher;
import unnamed.AiHeadAdapter;
import unnamed.StringFormat;
import android.widget.PopupWindow;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.ui.channel.viewholder.LittleVideoViewHolder;
import com.hihonor.feed.widget.DZStickyNavLayouts;
import com.hihonor.intelligent.voicekit.DeleteTranslationWrapper;
import com.hihonor.intelligent.voicekit.PictureTranslationWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerWrapper;
import com.hihonor.intelligent.voicekit.SpeechWithDetectRecognizerWrapper;
import com.hihonor.searchservice.common.queryu.QueryRequest;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;
import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.smartsearch.dev.util.TimeTracker;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import unnamed.ActionCallback;
import unnamed.dc9;
import android.content.ContentValues;

import com.hihonor.hianalytics.hnha.TaskThreadManager;
import com.hihonor.hianalytics.internal.EventDatabase;
import com.hihonor.hianalytics.internal.EventRecord;
import com.hihonor.hianalytics.internal.ReportManager;
import com.hihonor.hianalytics.threads.Task;

import java.util.Map;

/**
 * aLibraryCopies.java: the apply() branches of a (same package) moved here unchanged, kept out of the
 * build (build-excludes.txt). No file creates kinds 8 to 11 or calls the kind-10 constructor, and no
 * created kind (17, 21, 23, 24) is handed on as a Function1; the kind-10 branch names the analytics
 * task manager (TaskThreadManager and its cipher/key helpers), which kept the Application's closure
 * waiting on them.
 * Session 10: also the members that serve only kinds nothing creates (the tree creates a as kinds 17,
 * 21 and 24, and as 23 only in DispatchRunnable4LibraryCopies): the AI answer's thumbnail click (kinds 22
 * and 23), the ad SDK's install-state, request and
 * video-cache progress callbacks, the search service client's consumer/supplier/runnable, ExoPlayer's
 * track-info factory (kinds 0 and default, on DefaultTrackSelector's inner classes), the feed video's
 * start listener, onResult's kinds 14, 15, 16, 18 and default, and the interfaces only they implement
 * (ActionCallback: no member of a implements it).
 */
public abstract class aLibraryCopies implements DefaultTrackSelector$TrackInfo.Factory, com.hihonor.adsdk.base.dialog.installnotify.listener.InstallStateListener, com.hihonor.adsdk.base.request.RequestCallback, DZStickyNavLayouts.OnStartActivityListener, ActionCallback, unnamed.ThumbnailClickListener, RunnableEx, ConsumerEx, SupplierEx, TimeTracker.Tracker {
    public int kind;
    public Object target;
    public Object extra;

    @Override
    public final Object apply() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kinds 8 to 11 each map to one call; any other kind treats target as a Map and extra
            // as the Throwable to report.
            case 8:
                return EventDatabase.insertValues((EventDatabase) target, (ContentValues) extra);
            case 9:
                return EventDatabase.insertRecord((EventDatabase) target, (EventRecord) extra);
            case 10:
                return TaskThreadManager.formatNoExistRemove((String) extra, (Task) target);
            case 11:
                return ReportManager.reportByKey((ReportManager) target, (String) extra);
            default:
                return ReportManager.handleFailure((Map) target, (Throwable) extra);
        }
    }

    @Override
    public final void onStateChanged(int code, long value, int flags) {
        com.hihonor.adsdk.base.dialog.NotifyDialog.handleStateChange((com.hihonor.adsdk.base.dialog.NotifyDialog) this.target, (PopupWindow.OnDismissListener) this.extra, code, value, flags);
    }

    @Override
    public final void onRequestDone(com.hihonor.adsdk.base.request.result.RequestResult result) {
        // Kind 3 goes to AdLoader; any other kind goes to AdLoaderImpl, and both receive extra as
        // the load parameters.
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 3:
                com.hihonor.adsdk.base.loader.AdLoader.handleRequestResult((com.hihonor.adsdk.base.loader.AdLoader) target, (com.hihonor.adsdk.base.loader.model.LoadParams) extra, result);
                return;
            default:
                com.hihonor.adsdk.base.loader.impl.AdLoaderImpl.handleRequestResult((com.hihonor.adsdk.base.loader.impl.AdLoaderImpl) target, (com.hihonor.adsdk.base.loader.model.LoadParams) extra, result);
                return;
        }
    }

    @Override
    public final void accept(Object callback) {
        int kind = this.kind;
        Object extra = this.extra;
        // Target is cast to SearchServiceClient before the switch, so every kind handled here must
        // carry a client.
        SearchServiceClient searchServiceClient = (SearchServiceClient) this.target;
        switch (kind) {
            // Kind 26 runs query understanding with extra as a QueryRequest; any other kind
            // searches with extra as a SearchRequest.
            case 26:
                SearchServiceClient.queryUnderstandSafely(searchServiceClient, (QueryRequest) extra, (ISearchResultCallback) callback);
                return;
            default:
                SearchServiceClient.searchSafely(searchServiceClient, (SearchRequest) extra, (ISearchResultCallback) callback);
                return;
        }
    }

    public final void reportProgress(long offset, long length, long total) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kind 5 forwards progress to the cache loader; any other kind to the downloader, with
            // extra as the key.
            case 5:
                com.hihonor.adsdk.common.video.cache.source.loader.VideoCacheLoader.notifyProgress((com.hihonor.adsdk.common.video.cache.source.loader.VideoCacheLoader) target, (String) extra, offset, length, total);
                return;
            default:
                com.hihonor.adsdk.common.video.cache.source.google.VideoCacheDownloader.notifyProgress((com.hihonor.adsdk.common.video.cache.source.google.VideoCacheDownloader) target, (String) extra, offset, length, total);
                return;
        }
    }

    @Override
    public final List create(int i, dc9 trackGroup, int[] formatSupport) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kind 0 builds text track infos with extra as a String; otherwise extra is an int
            // array indexed by the renderer index i, which must be in range.
            case 0:
                return DefaultTrackSelector$TextTrackInfo.createForTrackGroup(i, trackGroup, (DefaultTrackSelector$Parameters) target, formatSupport, (String) extra);
            default:
                return DefaultTrackSelector$VideoTrackInfo.createForTrackGroup(i, trackGroup, (DefaultTrackSelector$Parameters) target, formatSupport, ((int[]) extra)[i]);
        }
    }

    @Override
    public final Object get() {
        return SearchServiceClient.initSearchSafely((SearchServiceClient) this.target, (String[]) this.extra);
    }

    @Override
    public final void onStart() {
        LittleVideoViewHolder.releaseMoreVideos((InfoStream) this.target, (LittleVideoViewHolder) this.extra);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kind 25 sets the crawler list; otherwise the supplier's result is stored into the
            // AtomicReference target.
            case 25:
                SearchServiceClient.setCloudCrawlerSafely((SearchServiceClient) target, (List) extra);
                return;
            default:
                Response.setFromSupplier((AtomicReference) target, (Supplier) extra);
                return;
        }
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 14:
                DeleteTranslationWrapper.handleAuthResult((DeleteTranslationWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
            case 15:
                PictureTranslationWrapper.getSupportLanguageAfterAuth((PictureTranslationWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
            case 16:
                SpeechRecognizerWrapper.invokeDelete((SpeechRecognizerWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
            case 18:
                SpeechWithDetectRecognizerWrapper.runDelete((SpeechWithDetectRecognizerWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
            default:
                TextTranslationWrapper.runGetSupportLanguage((TextTranslationWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
        }
    }

    /** A thumbnail grid tap (kinds 22 and 23): the album opens at the tapped image. */
    @Override
    public final void onClick(int position, int count) {
        onThumbnailClick(position);
    }

    public final void onThumbnailClick(int i) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kind 22 holds the image info directly; the default branch reads it from the
            // thumbnail view's span at click time, so that branch also checks it for null.
            case 22: {
                ImageInfo imageInfo = (ImageInfo) target;
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) extra;
                Intrinsics.checkNotNullParameter(imageInfo, "$imageInfo");
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                LogUtils.INSTANCE.i("AiHeadAdpt", StringFormat.concat("thumbnailView click: ", i));
                // Without images there is nothing to show, so the click is only logged.
                if (imageInfo.getImages() != null) {
                    Intent intent = new Intent(aiHeadAdapter.context, AisoPhotoAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    // The list is copied into an ArrayList because putParcelableArrayList requires
                    // that type.
                    bundle.putParcelableArrayList("KEY_PHOTO_ALBUM", new ArrayList(imageInfo.getImages()));
                    bundle.putString("sp_id", aiHeadAdapter.getSpId());
                    // Compares against Boolean.TRUE so that a null isHistory counts as false and
                    // selects "result_page".
                    bundle.putString("sp_name", Intrinsics.areEqual(aiHeadAdapter.isHistory, Boolean.TRUE) ? "ai_history_detail" : "result_page");
                    AisoResultViewModel viewModel = aiHeadAdapter.answerViewModel;
                    String reqId = null;
                    bundle.putString("llm_code", viewModel != null ? viewModel.currentLlmCode() : null);
                    LinkedHashMap reqIdMap;
                    if (!(viewModel == null || (reqIdMap = viewModel.reqIdMap) == null)) {
                        // The request id is looked up by the adapter's floor position; a missing
                        // view model, map or entry all give an empty string, never null.
                        reqId = (String) reqIdMap.get(aiHeadAdapter.floorPosition);
                    }
                    if (reqId == null) {
                        reqId = "";
                    }
                    bundle.putString("req_id", reqId);
                    bundle.putString("web_req_id", aiHeadAdapter.getWebReqId());
                    bundle.putBoolean("IS_YOYO_AGENT", aiHeadAdapter.isYoyoAgent);
                    String query;
                    // A null view model or null query is sent as an empty string.
                    bundle.putString("query", (viewModel == null || (query = viewModel.query) == null) ? "" : query);
                    intent.putExtras(bundle);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, aiHeadAdapter.context, 1010101, 0, 0, false, false, null, null, null, 1016);
                    List<Image> images = imageInfo.getImages();
                    // A size of 0 is passed if the list became null after the launch; the default
                    // branch calls size directly on the list it checked above.
                    aiHeadAdapter.trackItemExposure(i, images != null ? images.size() : 0);
                    return;
                }
                return;
            }
            default: {
                ThumbnailView thumbnailView = (ThumbnailView) target;
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) extra;
                Intrinsics.checkNotNullParameter(thumbnailView, "$this_apply");
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                ImageInfo imageInfo = thumbnailView.getSpan().imageInfo;
                LogUtils.INSTANCE.i("AiHeadAdpt", StringFormat.concat("thumbnailView click: ", i));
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
                    if (!(viewModel == null || (reqIdMap = viewModel.reqIdMap) == null)) {
                        reqId = (String) reqIdMap.get(aiHeadAdapter.floorPosition);
                    }
                    if (reqId == null) {
                        reqId = "";
                    }
                    bundle.putString("req_id", reqId);
                    bundle.putString("web_req_id", aiHeadAdapter.getWebReqId());
                    bundle.putBoolean("IS_YOYO_AGENT", aiHeadAdapter.isYoyoAgent);
                    String query;
                    bundle.putString("query", (viewModel == null || (query = viewModel.query) == null) ? "" : query);
                    intent.putExtras(bundle);
                    // Same launch arguments as kind 22, so both click paths open the album
                    // identically.
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, aiHeadAdapter.context, 1010101, 0, 0, false, false, null, null, null, 1016);
                    aiHeadAdapter.trackItemExposure(i, imageInfo.getImages().size());
                    return;
                }
                return;
            }
        }
    }
}
