/*
 * Callback objects that hold a kind code, a target and an extra. When one of its interface methods
 * fires, the object switches on kind and passes target and extra, cast to the types that kind
 * needs, together with the callback's own arguments to a static helper. Each method names a few
 * kinds and sends every other kind to its default branch. A kind must therefore be paired with the
 * callback that handles it: a mismatched one lands in a default branch whose casts can throw
 * ClassCastException. The three public fields must hold the kind's values before any callback
 * runs.
 */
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
 * MultiCallbackDispatcherLibraryCopies.java: the apply() branches of MultiCallbackDispatcher (same package) moved here unchanged, kept out of the
 * build (build-excludes.txt). No file creates kinds 8 to 11 or calls the kind-10 constructor, and no
 * created kind (17, 21, 23, 24) is handed on as a Function1; the kind-10 branch names the analytics
 * task manager (TaskThreadManager and its cipher/key helpers), which kept the Application's closure
 * waiting on them.
 * Also the members that serve only kinds nothing creates (the tree creates MultiCallbackDispatcher as kinds 17,
 * 21 and 24, and as kinds 22 and 23, the AI answer's thumbnail click): the ad SDK's install-state,
 * request and
 * video-cache progress callbacks, the search service client's consumer/supplier/runnable, ExoPlayer's
 * track-info factory (kinds 0 and default, on DefaultTrackSelector's inner classes), the feed video's
 * start listener, onResult's kinds 14, 15, 16, 18 and default, and the interfaces only they implement
 * (ActionCallback: no member of MultiCallbackDispatcher implements it).
 */
public abstract class MultiCallbackDispatcherLibraryCopies implements DefaultTrackSelector$TrackInfo.Factory, com.hihonor.adsdk.base.dialog.installnotify.listener.InstallStateListener, com.hihonor.adsdk.base.request.RequestCallback, DZStickyNavLayouts.OnStartActivityListener, ActionCallback, RunnableEx, ConsumerEx, SupplierEx, TimeTracker.Tracker {
    /**
     * Selects the branch in every method that switches. Values read here are 0, 3, 5, 8 to 11, 14
     * to 16, 18, 25 and 26; any other value takes each method's default branch.
     */
    public int kind;
    /**
     * The object the chosen helper acts on, such as an EventDatabase, a SearchServiceClient or a
     * wrapper; its type depends on kind.
     */
    public Object target;
    /**
     * The helper's second argument, such as ContentValues, a request, a String array or an
     * EventListener; its type also depends on kind.
     */
    public Object extra;

    /**
     * Kinds 8 and 9 insert into the event database (ContentValues or an EventRecord), 10 passes a
     * String and a Task, and 11 reports by a String key. Any other kind treats target as a Map and
     * extra as a Throwable.
     */
    @Override
    public final Object apply() {
        // The fields are read once into locals, so the switch and its casts all use the same
        // values.
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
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

    /**
     * Ignores kind: target must always be a NotifyDialog and extra a
     * PopupWindow.OnDismissListener, and the three arguments are passed through unchanged.
     */
    @Override
    public final void onStateChanged(int code, long value, int flags) {
        com.hihonor.adsdk.base.dialog.NotifyDialog.handleStateChange((com.hihonor.adsdk.base.dialog.NotifyDialog) this.target, (PopupWindow.OnDismissListener) this.extra, code, value, flags);
    }

    /**
     * Kind 3 hands the result to AdLoader, and every other kind hands it to AdLoaderImpl; in both
     * branches extra is the LoadParams of the request.
     */
    @Override
    public final void onRequestDone(com.hihonor.adsdk.base.request.result.RequestResult result) {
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

    /**
     * target is cast to SearchServiceClient before the switch, so that cast applies to every kind.
     * Kind 26 runs query understanding with a QueryRequest; any other kind searches with a
     * SearchRequest. In both branches the accepted object must be an ISearchResultCallback.
     */
    @Override
    public final void accept(Object callback) {
        int kind = this.kind;
        Object extra = this.extra;
        SearchServiceClient searchServiceClient = (SearchServiceClient) this.target;
        switch (kind) {
            case 26:
                SearchServiceClient.queryUnderstandSafely(searchServiceClient, (QueryRequest) extra, (ISearchResultCallback) callback);
                return;
            default:
                SearchServiceClient.searchSafely(searchServiceClient, (SearchRequest) extra, (ISearchResultCallback) callback);
                return;
        }
    }

    /**
     * Kind 5 forwards the progress to VideoCacheLoader, and any other kind forwards it to
     * VideoCacheDownloader; extra is the String both take, and offset, length and total pass
     * through unchanged.
     */
    public final void reportProgress(long offset, long length, long total) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 5:
                com.hihonor.adsdk.common.video.cache.source.loader.VideoCacheLoader.notifyProgress((com.hihonor.adsdk.common.video.cache.source.loader.VideoCacheLoader) target, (String) extra, offset, length, total);
                return;
            default:
                com.hihonor.adsdk.common.video.cache.source.google.VideoCacheDownloader.notifyProgress((com.hihonor.adsdk.common.video.cache.source.google.VideoCacheDownloader) target, (String) extra, offset, length, total);
                return;
        }
    }

    /**
     * target is the DefaultTrackSelector$Parameters in both branches. Kind 0 builds text track
     * info with a String extra. Any other kind builds video track info and reads extra as an int
     * array indexed by the group index i, so the array needs at least i + 1 entries or an
     * ArrayIndexOutOfBoundsException follows. For example, i = 2 with extra {10, 20, 30} passes
     * 30.
     */
    @Override
    public final List create(int i, dc9 trackGroup, int[] formatSupport) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                return DefaultTrackSelector$TextTrackInfo.createForTrackGroup(i, trackGroup, (DefaultTrackSelector$Parameters) target, formatSupport, (String) extra);
            default:
                return DefaultTrackSelector$VideoTrackInfo.createForTrackGroup(i, trackGroup, (DefaultTrackSelector$Parameters) target, formatSupport, ((int[]) extra)[i]);
        }
    }

    /**
     * Ignores kind: the client in target starts its search with the String array in extra, and the
     * helper's result is returned as is.
     */
    @Override
    public final Object get() {
        return SearchServiceClient.initSearchSafely((SearchServiceClient) this.target, (String[]) this.extra);
    }

    /**
     * Ignores kind: target is the InfoStream and extra the LittleVideoViewHolder.
     */
    @Override
    public final void onStart() {
        LittleVideoViewHolder.releaseMoreVideos((InfoStream) this.target, (LittleVideoViewHolder) this.extra);
    }

    /**
     * Kind 25 gives the client in target the List in extra. Any other kind passes an
     * AtomicReference and a Supplier to Response.setFromSupplier.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 25:
                SearchServiceClient.setCloudCrawlerSafely((SearchServiceClient) target, (List) extra);
                return;
            default:
                Response.setFromSupplier((AtomicReference) target, (Supplier) extra);
                return;
        }
    }

    /**
     * Kinds 14, 15, 16 and 18 go to the delete-translation, picture-translation, speech-recognizer
     * and detecting speech-recognizer wrappers; any other kind goes to TextTranslationWrapper.
     * extra is the EventListener in every branch.
     */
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

}
