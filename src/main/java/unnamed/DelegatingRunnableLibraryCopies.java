/*
 * Runs one deferred action per call, chosen by caseId, with its inputs in the three untyped fields
 * target, payload and extra, which each branch casts to the types it needs. The fields are public
 * and mutable, so all of them must be set before run, and a value of the wrong type for the chosen
 * branch fails with ClassCastException. Branches relay media period and format events to a
 * player's event dispatcher, load an emoji font on a given executor, start a WebView provider,
 * tell download listeners of an error, race a host's addresses, or pass the fields to SDK methods.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.util.Util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.widget.web.jsbridge.JsBridgeWebView;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.updater.installsdk.api.AppStatusInfo;
import com.hihonor.updater.installsdk.api.DIInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The branches of DelegatingRunnable.run that no file creates (kinds 0-6, 9, 11-15, 18-25, 27, 28 and
 * the default), unchanged and kept out of the build: decompiled library internals (media3's
 * player and format event relays, the emoji font loader, the ad SDK's and the install SDK's callbacks,
 * a download notifier, the DNS IP race, the intelligent-access auth call) whose types are in no jar.
 * Only DrmEventDispatcher (7), MediaEventDispatcher (8, 17), ListenerBroadcaster (16) and BrainClient
 * (26) create a DelegatingRunnable; those kinds stay in DelegatingRunnable, since these built files create them.
 */
final class DelegatingRunnableLibraryCopies {
    /**
     * Selects the branch in run; there is no constructor, so a new instance starts at 0 and runs
     * case 0 unless this is set.
     */
    public int caseId;
    /**
     * Main object of the branch: either the receiver of a call, or the holder whose listener,
     * player or fields the branch reads.
     */
    public Object target;
    public Object payload;
    /**
     * payload and extra carry the second and third inputs, with a meaning that depends on the
     * branch; most static calls take target, payload and extra in that order, but case 22 passes
     * extra before payload.
     */
    public Object extra;

    /**
     * Each call runs exactly one branch; exceptions from the called code leave run, except that
     * case 2 catches every Throwable and case 28 catches ExecutionException and
     * InterruptedException.
     */
    public final void run() {
        switch (this.caseId) {
            case 0:
                ((ads_mobile_sdk.qv2) this.target).a((ads_mobile_sdk.tb2) this.payload, (ads_mobile_sdk.dc2) this.extra);
                break;
            case 1:
                ((ads_mobile_sdk.uv2) this.target).a((Map) this.payload, (Context) this.extra);
                break;
            case 2:
                // Case 2 gets the loader, a load callback and the executor the font metadata loads
                // on; on success the callback and executor go on together to the subscriber, and
                // on failure both are used directly.
                EmojiFontLoader emojiFontLoader = (EmojiFontLoader) this.target;
                ImageHeaderParserUtils imageHeaderParserUtils = (ImageHeaderParserUtils) this.payload;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                // Forces a NullPointerException here when the loader is null, before any work
                // starts.
                emojiFontLoader.getClass();
                try {
                    // A null config means there is no font provider; it is turned into an
                    // exception so the catch below reports it through the same path as any other
                    // load failure.
                    FontConfig fontConfig = AppLog.createFontConfig(emojiFontLoader.context);
                    if (fontConfig != null) {
                        FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) fontConfig.metadataLoader;
                        // The executor is swapped under the loader's lock so a load already
                        // reading it sees a consistent value.
                        synchronized (fontMetadataLoader.lock) {
                            fontMetadataLoader.executor = threadPoolExecutor;
                        }
                        fontConfig.metadataLoader.load(new ShutdownOnCompleteSubscriber(imageHeaderParserUtils, threadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable failure) {
                    // Failures from config creation, from load itself and from the missing
                    // provider all reach the callback, and the executor is then shut down so it
                    // accepts no more tasks.
                    imageHeaderParserUtils.onLoadFailed(failure);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 3:
                // Case 3 takes the player's period list and the current period id, and from them
                // refreshes the resolver's items and its previous, next and current items.
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                PeriodListSource periodListSource = (PeriodListSource) this.payload;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) this.extra;
                EventCallbackListener eventCallbackListener = (EventCallbackListener) listenerHolder.listener;
                ImmutableList periods = periodListSource.getPeriodIds();
                Dispatcher2 dispatcher2 = (Dispatcher2) eventCallbackListener;
                PlayerApi playerApi = dispatcher2.player;
                // These getClass calls throw NullPointerException when the player or resolver is
                // null, before any state changes.
                playerApi.getClass();
                ItemResolver2 itemResolver2 = dispatcher2.itemResolver;
                itemResolver2.getClass();
                // The period list is copied so later changes to the source list do not alter the
                // resolver's items.
                itemResolver2.items = ImmutableList.copyOf(periods);
                // With an empty list the previous and next items keep their old values.
                if (!periods.isEmpty()) {
                    // For periods [A, B] and id M, previousItem becomes A and nextItem becomes M;
                    // the two are only ever set together.
                    itemResolver2.previousItem = (MediaPeriodId) periods.get(0);
                    mediaPeriodId.getClass();
                    // mediaPeriodId is null-checked only when the list is non-empty, so a null id
                    // with an empty list passes without error.
                    itemResolver2.nextItem = mediaPeriodId;
                }
                // A current item already set is kept; a match is searched only when none exists
                // yet.
                if (itemResolver2.currentItem == null) {
                    itemResolver2.currentItem = ItemResolver2.findMatch(playerApi, itemResolver2.items, itemResolver2.previousItem, itemResolver2.owner);
                }
                // resolve runs on every call, even when nothing above changed, using the player's
                // state at this moment.
                itemResolver2.resolve(((PlayerHost) playerApi).getCurrentState());
                break;
            case 4:
                JsonKey jsonKey = (JsonKey) this.target;
                Pair pair = (Pair) this.payload;
                MediaLoadContext mediaLoadContext = (MediaLoadContext) this.extra;
                ((Dispatcher2) ((EventCallbackListener) ((ListenerSource) jsonKey.target).listener)).onStarted(((Integer) pair.first).intValue(), (MediaPeriodId) pair.second, mediaLoadContext);
                break;
            case 5:
                JsonKey jsonKey2 = (JsonKey) this.target;
                Pair pair2 = (Pair) this.payload;
                Exception exception = (Exception) this.extra;
                ((Dispatcher2) ((EventCallbackListener) ((ListenerSource) jsonKey2.target).listener)).onError(((Integer) pair2.first).intValue(), (MediaPeriodId) pair2.second, exception);
                break;
            case 6:
                JsonKey jsonKey3 = (JsonKey) this.target;
                androidx.media3.common.Format format = (androidx.media3.common.Format) this.payload;
                FormatEvaluation formatEvaluation = (FormatEvaluation) this.extra;
                ((ClientWrapper) jsonKey3.target).getClass();
                int sdkInt = Util.SDK_INT;
                // The format and its evaluation reach the dispatcher through the player that the
                // client wrapper holds; the dispatcher is cast, so a player with another
                // dispatcher type fails here.
                PlayerHost playerHost = ((ClientWrapper) jsonKey3.target).player;
                playerHost.getClass();
                Dispatcher2 dispatcher22 = (Dispatcher2) playerHost.eventDispatcher;
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime marker = dispatcher22.createMarker();
                // The marker is created once and passed both to dispatch and into the handler, so
                // both use the same event time; case 9 follows this path with code 1017 and last
                // argument 0.
                dispatcher22.dispatch(marker, 1009, new PlayerEventHandler2(marker, format, formatEvaluation, 1));
                break;
            case 9:
                FormatEventRelay formatEventRelay = (FormatEventRelay) this.target;
                androidx.media3.common.Format format2 = (androidx.media3.common.Format) this.payload;
                FormatEvaluation formatEvaluation2 = (FormatEvaluation) this.extra;
                formatEventRelay.getClass();
                int sdkInt2 = Util.SDK_INT;
                FormatListener formatListener = formatEventRelay.listener;
                formatListener.getClass();
                PlayerHost playerHost2 = ((ClientWrapper) formatListener).player;
                playerHost2.getClass();
                Dispatcher2 dispatcher23 = (Dispatcher2) playerHost2.eventDispatcher;
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime marker2 = dispatcher23.createMarker();
                dispatcher23.dispatch(marker2, 1017, new PlayerEventHandler2(marker2, format2, formatEvaluation2, 0));
                break;
            case 11:
                WebViewFeature webViewFeature = (WebViewFeature) this.target;
                WebViewInitCallback initCallback = (WebViewInitCallback) this.payload;
                Context context = (Context) this.extra;
                boolean webViewEnabled = WebViewConfig.enabled;
                // Loads the WebView provider off the main thread, then reports back on the main thread.
                WebView.getWebViewClassLoader();
                // When the startup feature is supported, StartupHelper handles the start and
                // reports through the callback, so the user agent preload and main thread post
                // below are skipped.
                if (WebFeatureRegistry.startupFeature.isSupported()) {
                    StartupHelper.instance.start(webViewFeature, new CallbackDispatcher(initCallback, 14));
                } else {
                    if (webViewFeature.loadUserAgent) {
                        // The user agent is read only when loadUserAgent is set, and its return
                        // value is not kept.
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    // Posting means the callback runs after this branch returns, never inside it,
                    // even when run is already on the main thread.
                    new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(initCallback, 13));
                }
                break;
            case 12:
                ListenerHolder listenerHolder2 = (ListenerHolder) this.target;
                PeriodListSource periodListSource2 = (PeriodListSource) this.payload;
                KeyedValue2 keyedValue2 = (KeyedValue2) this.extra;
                LegacyEventCallbackListener legacyListener = (LegacyEventCallbackListener) listenerHolder2.listener;
                ImmutableList candidates = periodListSource2.getPeriodIds();
                // Case 12 repeats case 3 for the legacy player, with KeyedValue2 ids and
                // findBestMatch in place of findMatch.
                LegacyDispatcher legacyDispatcher = (LegacyDispatcher) legacyListener;
                LegacyPlayerApi legacyPlayerApi = legacyDispatcher.player;
                legacyPlayerApi.getClass();
                CandidateSelector candidateSelector = legacyDispatcher.candidateSelector;
                candidateSelector.getClass();
                candidateSelector.candidates = ImmutableList.copyOf(candidates);
                // Same rule as case 3: an empty list leaves secondary and tertiary unchanged, and
                // primary is only searched when still null.
                if (!candidates.isEmpty()) {
                    candidateSelector.secondary = (KeyedValue2) candidates.get(0);
                    keyedValue2.getClass();
                    candidateSelector.tertiary = keyedValue2;
                }
                if (candidateSelector.primary == null) {
                    candidateSelector.primary = CandidateSelector.findBestMatch(legacyPlayerApi, candidateSelector.candidates, candidateSelector.secondary, candidateSelector.source);
                }
                candidateSelector.buildResult(((ExoPlayer) legacyPlayerApi).getCurrentState());
                break;
            case 13:
                AnimationListener animationListener = (AnimationListener) this.target;
                Pair pair3 = (Pair) this.payload;
                ((LegacyDispatcher) ((LegacyEventCallbackListener) ((ListenerSource) animationListener.target).listener)).onStarted(((Integer) pair3.first).intValue(), (KeyedValue2) pair3.second, (MediaLoadContext) this.extra);
                break;
            case 14:
                AnimationListener animationListener2 = (AnimationListener) this.target;
                Pair pair4 = (Pair) this.payload;
                ((LegacyDispatcher) ((LegacyEventCallbackListener) ((ListenerSource) animationListener2.target).listener)).onFailure(((Integer) pair4.first).intValue(), (KeyedValue2) pair4.second, (Exception) this.extra);
                break;
            case 15:
                AnimationListener animationListener3 = (AnimationListener) this.target;
                SourceHolder3 sourceHolder3 = (SourceHolder3) this.payload;
                ResourceKey resourceKey = (ResourceKey) this.extra;
                ((LegacyClientWrapper) animationListener3.target).getClass();
                int sdkInt3 = BinarySearch.sdkInt;
                ExoPlayer exoPlayer = ((LegacyClientWrapper) animationListener3.target).player;
                exoPlayer.getClass();
                LegacyDispatcher legacyDispatcher2 = (LegacyDispatcher) exoPlayer.eventDispatcher;
                LegacyMarker legacyMarker = legacyDispatcher2.createMarker();
                // Cases 15 and 19 send codes 1009 and 1017 to the legacy dispatcher, with a
                // TypedFactory whose last argument is 0 and 1 respectively, the opposite pairing
                // to cases 6 and 9.
                legacyDispatcher2.dispatch(legacyMarker, 1009, new TypedFactory(legacyMarker, sourceHolder3, resourceKey, 0));
                break;
            case 18:
                // This branch always ends in an exception after the check and never reaches break.
                Checks.verify(((AnimationListener) this.target).target);
                int code = PlaybackCodes.code;
                throw null;
            case 19:
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher) this.target;
                SourceHolder3 sourceHolder32 = (SourceHolder3) this.payload;
                ResourceKey resourceKey2 = (ResourceKey) this.extra;
                // Unlike case 15, the player is reached through the handler's listener, which is
                // cast to the client wrapper.
                handlerDispatcher.getClass();
                int sdkInt4 = BinarySearch.sdkInt;
                FormatListener2 formatListener2 = handlerDispatcher.listener;
                ExoPlayer exoPlayer2 = ((LegacyClientWrapper) formatListener2).player;
                exoPlayer2.getClass();
                LegacyDispatcher legacyDispatcher3 = (LegacyDispatcher) exoPlayer2.eventDispatcher;
                LegacyMarker legacyMarker2 = legacyDispatcher3.createMarker();
                legacyDispatcher3.dispatch(legacyMarker2, 1017, new TypedFactory(legacyMarker2, sourceHolder32, resourceKey2, 1));
                break;
            case 20:
                // Cases 20 to 25 only pass the fields to a static method of target's type, so any
                // work, thread choice and errors belong to that method.
                com.hihonor.adsdk.base.api.b.c((com.hihonor.adsdk.base.api.b) this.target, (String) this.payload, (String) this.extra);
                break;
            case 21:
                com.hihonor.adsdk.base.download.f.a((com.hihonor.adsdk.base.download.f) this.target, (String) this.payload, (String) this.extra);
                break;
            case 22:
                // Here extra is the second argument and payload the third.
                com.hihonor.adsdk.base.download.j.a((com.hihonor.adsdk.base.download.j) this.target, (DIInfo) this.extra, (AppStatusInfo) this.payload);
                break;
            case 23:
                com.hihonor.adsdk.base.e.a.c((com.hihonor.adsdk.base.e.a) this.target, (List) this.payload, (String) this.extra);
                break;
            case 24:
                com.hihonor.adsdk.base.widget.web.a.k((Activity) this.target, (BaseAd) this.payload, (ImageView) this.extra);
                break;
            case 25:
                JsBridgeWebView.c((JsBridgeWebView) this.target, (String) this.payload, (Map) this.extra);
                break;
            case 27:
                DownloadEventNotifier downloadEventNotifier = (DownloadEventNotifier) this.target;
                DownloadInfo2 downloadInfo2 = (DownloadInfo2) this.payload;
                Throwable error = (Throwable) this.extra;
                // The listener list is a CopyOnWriteArrayList, so listeners may add or remove
                // themselves inside onError without breaking the loop.
                Iterator it = ((CopyOnWriteArrayList) downloadEventNotifier.manager.listeners).iterator();
                // The iteration walks a snapshot, so a listener added during the loop is not told
                // of this error, and one removed during it still is.
                while (it.hasNext()) {
                    DownloadTaskListener downloadTaskListener = (DownloadTaskListener) it.next();
                    downloadTaskListener.getTaskId();
                    // Every listener gets the same info and error; an exception from one onError
                    // stops the loop, and later listeners are not called.
                    downloadTaskListener.onError(downloadInfo2, error);
                }
                break;
            case 28:
                IpRacer ipRacer = (IpRacer) this.target;
                // ipList must be a mutable list, as it is cleared and refilled below.
                List ipList = (List) this.payload;
                String host = (String) this.extra;
                ipRacer.getClass();
                // One thread per address so all race at once; an empty list makes
                // newFixedThreadPool throw IllegalArgumentException.
                ExecutorService executorService = Executors.newFixedThreadPool(ipList.size());
                try {
                    // invokeAll blocks until every race task has finished.
                    List futures = executorService.invokeAll(IpRacer.createRaceTasks(ipList));
                    ArrayList arrayList = new ArrayList();
                    Iterator futureIterator = ((List) futures).iterator();
                    while (futureIterator.hasNext()) {
                        // get cannot block here, since invokeAll has returned, but it rethrows a
                        // failed task's exception as ExecutionException, which ends the race with
                        // no reordering and no cache update.
                        RaceResult raceResult = (RaceResult) ((Future) futureIterator.next()).get();
                        arrayList.add(raceResult);
                    }
                    // Sorted results put the best address first.
                    Collections.sort(arrayList);
                    // ipList is rewritten in place in the sorted order, so the caller's list
                    // object also ends up reordered before the cache update.
                    ipList.clear();
                    Iterator resultIterator = arrayList.iterator();
                    while (resultIterator.hasNext()) {
                        ipList.add(((RaceResult) resultIterator.next()).address);
                    }
                    NetLogger.log("IPRace", "IP race done. update cache.");
                    // The cache is updated only when every task succeeded, and it gets the same
                    // list object that was just refilled.
                    IpCache.instance.update(host, ipList);
                } catch (ExecutionException e) {
                    // Both exceptions can only arise before ipList is cleared, so on either one
                    // the list keeps its old order and the cache is left alone.
                    HttpDnsLog.logger.log(5, "IPRace", "getBestIp: " + e.getMessage(), e);
                } catch (InterruptedException e) {
                    HttpDnsLog.logger.log(5, "IPRace", "getBestIp: " + e.getMessage(), e);
                } finally {
                    // Runs on every exit from the try, so the pool is shut down whether the race
                    // succeeded or failed.
                    executorService.shutdown();
                }
                break;
            default:
                // Every caseId without its own branch lands here, including 7, 8, 10, 16, 17, 26
                // and any negative or larger value, and is treated as the access auth call.
                IntelligentAccessService.b((IntelligentAccessService) this.target, (IntelliAccessAuthCallback) this.payload, (IntelligentAccessAuthType) this.extra);
                break;
        }
    }
}
