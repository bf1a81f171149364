package unnamed;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;

import java.util.LinkedHashMap;

/**
 * Bridges scroll-listener callbacks to one of two page types chosen by kind: 0 casts target to
 * WebpageStrategy2, any other value to WebTabFragment.
 */
public final class TabDispatchTask implements ScrollEventListener {
    public final int kind;

    public final PageState target;

    /**
     * The target's runtime type must fit kind, or every callback fails with ClassCastException.
     */
    public TabDispatchTask(PageState target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void close() {
        // Both branches only flush the page's WebViewTracker; no event is reported on close.
        switch (this.kind) {
            case 0:
                WebViewTracker.flush(((WebpageStrategy2) this.target).tracker);
                return;
            default:
                WebViewTracker jsBridge = ((WebTabFragment) this.target).getJsBridge();
                WebViewTracker.flush(jsBridge);
                return;
        }
    }

    @Override
    public final void onScroll() {
        // Only kind 0 forwards scroll events; the other kind ignores them.
        switch (this.kind) {
            case 0:
                WebViewTracker tracker = ((WebpageStrategy2) this.target).tracker;
                WebViewTracker.postEvent(tracker, "scrollNest", "scroll");
                return;
            default:
                return;
        }
    }

    @Override
    public final void trackEvent() {
        switch (this.kind) {
            case 0:
                WebpageStrategy2 webpageStrategy2 = (WebpageStrategy2) this.target;
                // hasLoaded is set before reporting, so the load event goes out once per page even
                // if trackEvent fires again.
                if (!webpageStrategy2.hasLoaded) {
                    webpageStrategy2.hasLoaded = true;
                    SearchEngine searchEngine = SearchEngineManager.INSTANCE.getCurrentSearchEngine();
                    Tracker2 tracker2 = Tracking.tracker;
                    LinkedHashMap linkedHashMap = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("tp_id", "H02"), TuplesKt.to("sub_tp_id", "H29")});
                    String name = searchEngine != null ? searchEngine.getName() : null;
                    // Missing engine fields are sent as empty strings so every key is always
                    // present in the report.
                    if (name == null) {
                        name = "";
                    }
                    linkedHashMap.put("search_engine_name", name);
                    String code = searchEngine != null ? searchEngine.getCode() : null;
                    if (code == null) {
                        code = "";
                    }
                    linkedHashMap.put("search_engine_code", code);
                    Integer isDefault = searchEngine != null ? searchEngine.isDefault() : null;
                    String num = isDefault != null ? isDefault.toString() : null;
                    if (num == null) {
                        num = "";
                    }
                    linkedHashMap.put("is_default", num);
                    linkedHashMap.put("event_type", "5");
                    linkedHashMap.put("web_req_id", tracker2.webReqId);
                    linkedHashMap.put("is_full_screen", "0");
                    linkedHashMap.put("is_new_result", "1");
                    // Reports "1" when the WebView is enabled and "0" otherwise.
                    linkedHashMap.put("is_webview_status", !webpageStrategy2.isWebViewEnabled() ? "0" : "1");
                    tracker2.report("881301010011", linkedHashMap);
                }
                // The flush runs on every call, not only the first, after any load report.
                WebViewTracker tracker = webpageStrategy2.tracker;
                WebViewTracker.flush(tracker);
                return;
            default:
                WebTabFragment webTabFragment = (WebTabFragment) this.target;
                // Same once-only guard as kind 0; here sub_tp_id and the engine come from the
                // fragment.
                if (!webTabFragment.hasLoaded) {
                    webTabFragment.hasLoaded = true;
                    Tracker2 tracker22 = Tracking.tracker;
                    LinkedHashMap linkedHashMap2 = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("tp_id", "H02")});
                    linkedHashMap2.put("sub_tp_id", webTabFragment.getSubTpId());
                    SearchEngine searchEngine2 = webTabFragment.getSearchEngine();
                    String name2 = searchEngine2 != null ? searchEngine2.getName() : null;
                    if (name2 == null) {
                        name2 = "";
                    }
                    linkedHashMap2.put("search_engine_name", name2);
                    // The engine getter is re-read for each field rather than cached, so each
                    // value reflects the getter at that moment.
                    SearchEngine searchEngine3 = webTabFragment.getSearchEngine();
                    String code2 = searchEngine3 != null ? searchEngine3.getCode() : null;
                    if (code2 == null) {
                        code2 = "";
                    }
                    linkedHashMap2.put("search_engine_code", code2);
                    SearchEngine searchEngine4 = webTabFragment.getSearchEngine();
                    Integer isDefault2 = searchEngine4 != null ? searchEngine4.isDefault() : null;
                    String num2 = isDefault2 != null ? isDefault2.toString() : null;
                    if (num2 == null) {
                        num2 = "";
                    }
                    linkedHashMap2.put("is_default", num2);
                    linkedHashMap2.put("event_type", "5");
                    linkedHashMap2.put("web_req_id", tracker22.webReqId);
                    linkedHashMap2.put("is_full_screen", "0");
                    linkedHashMap2.put("is_new_result", "1");
                    linkedHashMap2.put("is_webview_status", !webTabFragment.isWebViewAvailable() ? "0" : "1");
                    tracker22.report("881301010011", linkedHashMap2);
                }
                WebViewTracker jsBridge = webTabFragment.getJsBridge();
                WebViewTracker.flush(jsBridge);
                return;
        }
    }

    @Override
    public final void onIdle() {
    }
}
