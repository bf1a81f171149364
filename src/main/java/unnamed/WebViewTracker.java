/*
 * Measures a WebView's on-screen size and visibility, tells the loaded page about changes through
 * JavaScript, and reports tracking events as loading and exposure thresholds are crossed. Callers
 * assign webView. notifyWebViewStatus runs updateWebViewStatus to fill the shared status in
 * webViewJs, calls the page's status function, and then calls reportExposure, which sends one
 * event for each height threshold newly reached. reportProgress marks passed progress thresholds,
 * and when any is newly passed, checkJsLoaded queries the page and the pixel ratio. onFinish
 * notifies, sends a summary through trackProgress and checks the page again; reset restarts flags
 * and timers between pages.
 */
package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.presentation.page.web.HonorSearchWebViewJs;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.search.feature.mainpage.presentation.page.web.SimpleWebViewStatus;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebViewStatus;
import com.hihonor.search.feature.mainpage.presentation.page.web.Wh;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTracker {

    /**
     * When false, status updates, page notifications, progress checks and the finish summary all
     * do nothing; reset, checkJsLoaded and reportExposure do not read it.
     */
    public final boolean enabled;
    public final String subTpId;
    /**
     * getTpId returns this lazily built value, while the reports write the fixed tpId field
     * instead.
     */
    public final Lazy tpIdLazy;
    public final String tpId;
    public final String webViewId;
    /**
     * Owns the status object that updateWebViewStatus writes and that notifications, exposure
     * reports and finish reports read.
     */
    public final HonorSearchWebViewJs webViewJs;
    /**
     * While this is null, status updates and page scripts are skipped, and the $default helpers
     * treat the view as detached.
     */
    public WebView webView;

    /**
     * Label sent as progress in both report kinds; reset empties it and onFinish sets it to
     * onFinish.
     */
    public String progress;

    /**
     * Base for the finish report's duration, taken from elapsedRealtime at construction and again
     * on each reset.
     */
    public long startTime;

    /**
     * Sent as error_msg only when non-null; reset clears it.
     */
    public String errorMsg;
    public final Lazy heightFlagsLazy;
    public final Lazy progressFlags;
    public final Lazy heightFlags;
    /**
     * Null until assigned. While it is null, checkJsLoaded asks the page for
     * window.devicePixelRatio, and reports send an empty dpr.
     */
    public Float devicePixelRatio;

    public boolean attached;

    /**
     * Its top edge bounds the visible height kept above the soft keyboard; when it is null, the
     * whole visible height counts.
     */
    public Rect visibleRect;

    /**
     * Exposure reports wait until this is non-zero; it is sent as is_dom_loaded, and reset returns
     * it to 0.
     */
    public int domLoaded;
    public final SearchEngine searchEngine;
    /**
     * Page-load progress thresholds in percent; each is marked true once passed, so it triggers a
     * page check only once per page.
     */
    public final LinkedHashMap thresholds;

    public WebViewTracker(String webViewId, String subTpId, boolean enabled) {
        Intrinsics.checkNotNullParameter(subTpId, "subTpId");
        this.webViewId = webViewId;
        this.enabled = enabled;
        this.tpId = "H02";
        this.subTpId = subTpId;
        this.tpIdLazy = LazyKt.lazy(new FlagsInitializer(this, 0));
        this.webViewJs = new HonorSearchWebViewJs(this, webViewId);
        this.progress = "";
        this.startTime = SystemClock.elapsedRealtime();
        this.heightFlagsLazy = LazyKt.lazy(new FlagsInitializer(this, 3));
        this.progressFlags = LazyKt.lazy(new FlagsInitializer(this, 1));
        // heightFlags maps pixel thresholds to reported flags; reportExposure reads and updates
        // it, and reset resets it.
        this.heightFlags = LazyKt.lazy(new FlagsInitializer(this, 2));
        // The engine that is current at construction is kept, and its name, code and default flag
        // go into every report.
        this.searchEngine = SearchEngineManager.INSTANCE.getCurrentSearchEngine();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // LinkedHashMap keeps insertion order, so reportProgress walks the thresholds from 30 up
        // to 100.
        linkedHashMap.put(30, false);
        linkedHashMap.put(50, false);
        linkedHashMap.put(60, false);
        linkedHashMap.put(70, false);
        linkedHashMap.put(80, false);
        linkedHashMap.put(90, false);
        linkedHashMap.put(95, false);
        linkedHashMap.put(100, false);
        this.thresholds = linkedHashMap;
    }

    public final String getTpId() {
        return (String) this.tpIdLazy.getValue();
    }

    public final void updateWebViewStatus(boolean attached) {
        // Needs tracking enabled and a web view; otherwise the status is left as it was.
        if (this.enabled && this.webView != null) {
            // A detach reported for a view whose status already says detached changes nothing, so
            // the method returns early.
            if (!attached && !this.webViewJs.status.isA()) {
                return;
            }
            try {
                View view = this.webView;
                if (view != null) {
                    Rect globalRect = new Rect();
                    // A view counts as visible only if some part is on screen and its visibility
                    // is VISIBLE.
                    boolean isVisible = view.getGlobalVisibleRect(globalRect) && view.getVisibility() == View.VISIBLE;
                    WebViewStatus status = this.webViewJs.status;
                    status.setOffsetY(view.getScrollY());
                    // Shown requires both attached and visible, while the whole view's size is
                    // recorded either way.
                    status.setShow(attached & isVisible);
                    status.setA(attached);
                    status.getRealWh().setWidth(view.getWidth());
                    status.getRealWh().setHeight(view.getHeight());
                    if (attached && isVisible) {
                        status.getShowWh().setWidth(globalRect.width());
                        status.getShowWh().setHeight(globalRect.height());
                        status.getShowWhWithSoftKeyboard().setWidth(globalRect.width());
                        // Height above the soft keyboard, clamped to the visible rect
                        Rect rect = this.visibleRect;
                        // Example: a view visible from top 200 with height 1000 and a visibleRect
                        // top of 800 gives 600. A visibleRect top above 200 gives a negative
                        // value, which is clamped to 0.
                        int diff = rect != null ? rect.top - globalRect.top : globalRect.height();
                        Wh sshWithSoftKeyboard = status.getShowWhWithSoftKeyboard();
                        int height = diff;
                        if (height > globalRect.height()) {
                            height = globalRect.height();
                        } else if (height < 0) {
                            height = 0;
                        }
                        sshWithSoftKeyboard.setHeight(height);
                    } else {
                        // A hidden or detached view reports zero for both shown sizes.
                        status.getShowWh().setWidth(0);
                        status.getShowWh().setHeight(0);
                        status.getShowWhWithSoftKeyboard().setWidth(0);
                        status.getShowWhWithSoftKeyboard().setHeight(0);
                    }
                    LogUtils logUtils = LogUtils.INSTANCE;
                    Thread.currentThread().getName();
                    Objects.toString(this.webViewJs.status);
                }
            } catch (Throwable e) {
                // Any throwable raised while measuring is caught, so the caller carries on.
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Uses the view's current attachment, or treats it as detached when there is no web view.
     */
    public static void updateAttached$default(WebViewTracker webViewTracker) {
        WebView view = webViewTracker.webView;
        webViewTracker.updateWebViewStatus(view != null ? view.isAttachedToWindow() : false);
    }

    public final void notifyWebViewStatus(String event, String overrideEvent, boolean attached) {
        String script;
        if (this.enabled) {
            boolean wasAttached = this.webViewJs.status.isA();
            updateWebViewStatus(attached);
            // The page is told only while attached, or once more right after detaching since the
            // earlier attached flag is read before the status is updated.
            if (attached || wasAttached) {
                // When overrideEvent is given, it replaces the name sent to the page; onFinish
                // uses this to send finish.
                if (overrideEvent != null) {
                    event = overrideEvent;
                }
                try {
                    WebView webView = this.webView;
                    if (webView != null) {
                        // The page function is called only if it is defined; otherwise the script
                        // evaluates to 'not function'. JsEvaluationResultHandler kind 0 receives
                        // the result together with the event.
                        script = "if(typeof honorSearchNoticeWebViewStatusUpdated == 'function') { honorSearchNoticeWebViewStatusUpdated('" + this.webViewId + "','" + event + "')\n'' } else { 'not function' }";
                        webView.evaluateJavascript(script, new JsEvaluationResultHandler(this, event, 0));
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            // Runs after every enabled notification, attached or not; reportExposure itself
            // decides whether anything is sent.
            reportExposure();
        }
    }

    public static void notifyWebViewStatus$default(WebViewTracker webViewTracker, String event, String overrideEvent) {
        WebView view = webViewTracker.webView;
        webViewTracker.notifyWebViewStatus(event, overrideEvent, view != null ? view.isAttachedToWindow() : false);
    }

    public final void reportProgress(String event, WebView webView, Integer newProgress) {
        if (!this.enabled) {
            return;
        }
        if (newProgress != null) {
            LinkedHashMap thresholds = this.thresholds;
            boolean reached = false;
            // Replacing the value of an existing key is not a structural change to a
            // LinkedHashMap, so writing during the loop does not break the iteration.
            for (Map.Entry entry : (Set<Map.Entry>) thresholds.entrySet()) {
                int threshold = ((Number) entry.getKey()).intValue();
                boolean done = (Boolean) entry.getValue();
                // Progress must exceed a threshold strictly: 50 passes 30 but not 50, and 51 then
                // passes 50.
                if (newProgress.intValue() > threshold && !done) {
                    thresholds.put(threshold, Boolean.TRUE);
                    reached = true;
                }
            }
            if (reached) {
                // Example: with event e at progress 55, thresholds 30 and 50 are marked and the
                // check is labelled e-55. A later 58 marks nothing and sends no check.
                checkJsLoaded(webView, event + "-" + newProgress);
            }
        } else {
            // Without a progress value, the check always runs and is labelled with the bare event.
            checkJsLoaded(webView, event);
        }
    }

    public final void reportExposure() {
        Integer isDefault;
        String dpr;
        // Nothing is sent unless the page is shown, the DOM is marked loaded and at least one
        // height threshold exists.
        if (this.webViewJs.status.isShow() && this.domLoaded != 0 && !((Map) this.heightFlags.getValue()).isEmpty()) {
            // Nothing to do once every height threshold has been reported
            Iterator it = ((Map) this.heightFlags.getValue()).entrySet().iterator();
            // Returns when every height flag is already true; the first false flag moves on to
            // measuring.
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                    break;
                }
            }
            SimpleWebViewStatus simpleStatus = this.webViewJs.status.copySimple();
            Float ratio = this.devicePixelRatio;
            // The shown and full heights go through toPx with the ratio, which may be null, while
            // the percentage below uses the raw values.
            int scaledHeight = WebStatusUtils.toPx(simpleStatus.getSsh(), ratio);
            int scaledTotalHeight = WebStatusUtils.toPx(simpleStatus.getRh(), ratio);
            int scrolledHeight = simpleStatus.getSsh();
            int totalHeight = simpleStatus.getRh();
            // Integer percent of the view's full height that is currently shown: 450 shown of 1200
            // gives 37, and a zero full height gives -1.
            String visibleRatio = totalHeight == 0 ? "-1" : String.valueOf((scrolledHeight * 100) / totalHeight);
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.heightFlags.getValue()).entrySet()) {
                int need = ((Number) entry.getKey()).intValue();
                // Each still-unreported threshold at or below the shown height is marked and
                // reported once. Crossing several thresholds at once sends several events with the
                // same figures.
                if (!((Boolean) entry.getValue()).booleanValue() && scaledHeight >= need) {
                    ((Map) this.heightFlags.getValue()).put(Integer.valueOf(need), true);
                    Tracker2 tracker2 = Tracking.tracker;
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("web_px_need", String.valueOf(need));
                    map.put("web_px_show", String.valueOf(scaledHeight));
                    map.put("web_px_height", String.valueOf(scaledTotalHeight));
                    // A missing ratio is sent as an empty dpr.
                    if (ratio == null || (dpr = ratio.toString()) == null) {
                        dpr = "";
                    }
                    map.put("dpr", dpr);
                    map.put("is_dom_loaded", String.valueOf(this.domLoaded));
                    map.put("visible_area", visibleRatio);
                    map.put("progress", this.progress);
                    map.put("tp_id", this.tpId);
                    map.put("sub_tp_id", this.subTpId);
                    SearchEngine searchEngine = this.searchEngine;
                    String name;
                    if (searchEngine == null || (name = searchEngine.getName()) == null) {
                        name = "";
                    }
                    map.put("search_engine_name", name);
                    String code;
                    if (searchEngine == null || (code = searchEngine.getCode()) == null) {
                        code = "";
                    }
                    map.put("search_engine_code", code);
                    String isDefaultText = "";
                    if (searchEngine != null && (isDefault = searchEngine.isDefault()) != null) {
                        isDefaultText = isDefault.toString();
                    }
                    map.put("is_default", isDefaultText);
                    map.put("web_req_id", tracker2.requestId);
                    // The status copy taken above is serialised with Moshi and sent as
                    // web_view_status.
                    JsonAdapter adapter = MoshiHolder.moshi.adapter(SimpleWebViewStatus.class);
                    Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                    String domStatusJson = adapter.toJson(simpleStatus);
                    map.put("web_view_status", domStatusJson != null ? domStatusJson : "");

                    tracker2.report("881305140019", map);
                }
            }
        }
    }

    public final void checkJsLoaded(WebView webView, final String progress) {
        if (webView != null) {
            try {
                // Asks the page whether its loaded flag is defined; JsLoadedCallback gets the
                // result along with the label and this web view.
                webView.evaluateJavascript("if(typeof window.honorSearchFuncLoaded !== 'undefined') {  } else { 'not function' }", new JsLoadedCallback(this, progress, webView));
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        // The pixel ratio is requested from this.webView, not from the argument, and only while it
        // is still unknown, so every check repeats the query until the ratio is set.
        if (this.devicePixelRatio == null) {
            try {
                WebView webView2 = this.webView;
                if (webView2 != null) {
                    webView2.evaluateJavascript("window.devicePixelRatio", new JsEvaluationResultHandler(this, progress, 2));
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Returns the tracker to its initial load state for a new page; thresholds in this.thresholds
     * are cleared here too.
     */
    public final void reset() {
        LogUtils logUtils = LogUtils.INSTANCE;
        // Forces the lazy id to be built; the value itself is not used here.
        getTpId();
        this.startTime = SystemClock.elapsedRealtime();
        this.errorMsg = null;
        this.progress = "";
        this.domLoaded = 0;
        this.attached = false;
        ((Map) this.progressFlags.getValue()).replaceAll(new BooleanBiFunction(new BiPredicateFunction(5), 0));
        ((Map) this.heightFlags.getValue()).replaceAll(new BooleanBiFunction(new BiPredicateFunction(6), 1));
        this.thresholds.replaceAll(new BooleanBiFunction(new BiPredicateFunction(5), 0));
    }

    public final void onFinish() {
        LogUtils logUtils = LogUtils.INSTANCE;
        getTpId();
        // Set before notifying, so the exposure report sent during the notification already
        // carries onFinish.
        this.progress = "onFinish";
        // The page receives finish instead of onFinish, and attachment is read from the view
        // itself.
        notifyWebViewStatus$default(this, "onFinish", "finish");
        if (this.enabled) {
            SimpleWebViewStatus copySimple = this.webViewJs.status.copySimple();
            Float ratio = this.devicePixelRatio;
            int realShowHeight = WebStatusUtils.toPx(copySimple.getSsh(), ratio);
            int realRawHeight = WebStatusUtils.toPx(copySimple.getRh(), ratio);
            int scrollY = copySimple.getSsh();
            int height = copySimple.getRh();
            String percent = height == 0 ? "-1" : String.valueOf((scrollY * 100) / height);
            // Milliseconds since construction or the last reset; for example, a startTime of 10000
            // and a current time of 12500 give 2500.
            long elapsedTime = SystemClock.elapsedRealtime() - this.startTime;
            String dpr = ratio != null ? ratio.toString() : "";

            trackProgress("onFinish", realShowHeight, realRawHeight, percent, elapsedTime, dpr, copySimple);
        }
        // A null progress makes reportProgress check the page unconditionally, labelled onFinish,
        // when tracking is enabled.
        reportProgress("onFinish", this.webView, null);
    }

    public final void trackProgress(final String progress, final int realShowHeight, final int realRawHeight, final String visibleRatio, final long elapsedTime, final String dpr, final SimpleWebViewStatus status) {
        Tracker2 tracker2 = Tracking.tracker;

        String event = "881305140020";
        // progress_type carries the label passed in, while progress carries the progress field;
        // onFinish sets both to onFinish.
        LinkedHashMap map = MapFactory.of("progress_type", progress);

        map.put("web_px_show", String.valueOf(realShowHeight));
        map.put("web_px_height", String.valueOf(realRawHeight));
        map.put("dpr", dpr == null ? "" : dpr);
        map.put("is_dom_loaded", String.valueOf(this.domLoaded));
        map.put("visible_area", visibleRatio);
        map.put("progress", this.progress);
        map.put("duration", String.valueOf(elapsedTime));
        // The shown and attached flags come from the status copy as 1 or 0.
        map.put("v_show", status.getS() ? "1" : "0");
        map.put("v_attached", status.getA() ? "1" : "0");

        String errMsg = this.errorMsg;
        // error_msg is added only when an error message has been recorded, so otherwise the key is
        // absent.
        if (errMsg != null) {
            map.put("error_msg", errMsg);
        }

        map.put("tp_id", this.tpId);
        map.put("sub_tp_id", this.subTpId);

        SearchEngine engine = this.searchEngine;
        String name;
        if (engine == null || (name = engine.getName()) == null) {
            name = "";
        }
        map.put("search_engine_name", name);
        String code;
        if (engine == null || (code = engine.getCode()) == null) {
            code = "";
        }
        map.put("search_engine_code", code);
        Integer isDefault;
        String isDefaultText;
        // A null anywhere along the engine, its default flag or that flag's text yields an empty
        // is_default.
        if (engine == null || (isDefault = engine.isDefault()) == null || (isDefaultText = isDefault.toString()) == null) {
            isDefaultText = "";
        }
        map.put("is_default", isDefaultText);
        map.put("web_req_id", tracker2.requestId);

        JsonAdapter adapter = MoshiHolder.moshi
                .adapter(SimpleWebViewStatus.class);
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");

        String json = adapter.toJson(status);
        // A null serialisation is sent as an empty string.
        if (json == null) json = "";

        map.put("web_view_status", json);

        tracker2.report(event, map);
    }
}
