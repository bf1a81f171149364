/*
 * Static helpers that open the web detail screen and build or classify search URLs. openWebDetail
 * checks connectivity, copies the request's fields into Intent extras, launches through
 * ActivityLauncher, and then runs the request's onStarted or onFailed callback. resolveSearchUrl
 * picks a link template for the engine, puts in the encoded query, and may add an OAID-based
 * parameter for two engine hosts; it reports a WebOAIDStatus once through reportEngineStatus. The
 * other predicates read a Uri's scheme, host, path and query to decide whether a page is a search
 * results page, a mind map or a download link. The three lazy host values are shared by these
 * checks.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import kotlin.collections.EmptySet;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.search.feature.mainpage.data.local.model.UniversalDownload;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngineInfo;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebOAIDStatus;
import com.hihonor.search.utils.LogUtils;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class ActivityRouter {
    /**
     * Host values resolved lazily on first use; the checks that compare against them skip the
     * match when the value is empty.
     */
    // The factory kinds 27-29 that compute these hosts are in no file (no
    // class holds those kinds for ToStringHelper.lazyOf), so their values are not known and not
    // guessed here: each is empty, as BrandNames' hidden names are. The 360 and Sogou checks then
    // never match, and every engine URL is returned plain with its host as the engine name.
    public static final Lazy searchHostKey = LazyKt.lazyOf("");
    public static final Lazy hostOf360Key = LazyKt.lazyOf("");
    /**
     * isSougouOaidUrl compares this value against a Uri's authority, not its host, so a URL whose
     * authority carries a port or user info does not match a bare host here.
     */
    public static final Lazy sougouAuthorityKey = LazyKt.lazyOf("");

    /**
     * Returns early without launching when offline and calls onFailed if it is set. Any Throwable
     * raised while building the intent, launching it or running onStarted also calls onFailed and
     * is logged. So onStarted runs only after the launch call returns normally.
     */
    public static final void openWebDetail(Context context, AdRequest builder) {
        // The request fields used in more than one place are read into locals once, including the
        // failure callback the catch block needs.
        Boolean hasDownload = builder.hasDownload;
        String cp_id = builder.cpId;
        String module_name = builder.moduleName;
        String tp_id = builder.tpId;
        Function0 callback = builder.onFailed;
        try {
            if (!NetworkStateManager.isConnected(false)) {
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Only for tp_id "H00" are the shared tracker's suggestion status, main search text,
            // web request id and follow-search info blanked before the page opens.
            if (Intrinsics.areEqual(tp_id, "H00")) {
                Tracker2 tracker = Tracking.tracker;
                tracker.sugClickStatus = "";
                tracker.mainSearchText = "";
                tracker.webReqId = "";
                tracker.followSearchQueryInfo = "";
            }
            Intent intent = new Intent(context, WebDetailActivity.class);
            Boolean newTask = builder.newTask;
            // areEqual against TRUE is false for null, so a missing newTask flag leaves the intent
            // without task flags.
            if (Intrinsics.areEqual(newTask, Boolean.TRUE)) {
                // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK starts the detail page in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.putExtra("WEB_DETAIL_URL", builder.url);
            intent.putExtra("tp_id", tp_id);
            intent.putExtra("tp_name", builder.tpName);
            intent.putExtra("sub_tp_id", builder.subTpId);
            intent.putExtra("sp_module_name", builder.spModuleName);
            intent.putExtra("IS_WEIBO", builder.isWeibo);
            intent.putExtra("WEB_BRAIN_DATA_VALUE", builder.brainDataValue);
            intent.putExtra("WEB_BRAIN_REF_VALUE", builder.brainRefValue);
            intent.putExtra("WEB_BRAIN_LLMCODE_VALUE", builder.brainLlmCodeValue);
            intent.putExtra("WEB_BRAIN_WEB_REQ_ID", builder.brainWebReqId);
            intent.putExtra("IS_FROM_AI_HISTORY", builder.isFromAiHistory);
            intent.putExtra("title", builder.title);
            intent.putExtra("module_name", module_name);
            intent.putExtra("cp_id", cp_id);
            intent.putExtra("cp_name", builder.cpName);
            intent.putExtra("req_id", builder.reqId);
            intent.putExtra("feed_id", builder.feedId);
            Boolean isFromWeb = builder.isFromWeb;
            // A null Boolean becomes false, so the receiver always finds a primitive boolean under
            // this key. IS_YOYO_AGENT below follows the same rule.
            intent.putExtra("is_from_web", isFromWeb != null ? isFromWeb.booleanValue() : false);
            Boolean isYoyoAgent = builder.isYoyoAgent;
            intent.putExtra("IS_YOYO_AGENT", isYoyoAgent != null ? isYoyoAgent.booleanValue() : false);
            intent.putExtra("ad_deeplink", builder.adDeeplink);
            intent.putExtra("query", builder.query);
            // The download extra is attached only when hasDownload is exactly TRUE. The
            // UniversalDownload is built with "" in place of each null URL, module name, cp id and
            // app name.
            if (Intrinsics.areEqual(hasDownload, Boolean.TRUE)) {
                intent.putExtra("WEB_DETAIL_DOWNLOAD", new UniversalDownload(hasDownload.booleanValue(), builder.downloadUrl != null ? builder.downloadUrl : "", module_name == null ? "" : module_name, cp_id == null ? "" : cp_id, builder.downloadAppName != null ? builder.downloadAppName : ""));
            }
            // An Activity context and any other context take separate launch calls that differ
            // only in the fourth argument (1010101 versus 0) and the last argument (1016 versus
            // 1020). The values are passed through as they are.
            if (context instanceof Activity) {
                ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 1010101, 0, 0, false, false, null, null, null, 1016);
            } else {
                ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
            }
            Function0 onStarted = builder.onStarted;
            if (onStarted != null) {
                onStarted.invoke();
            }
        } catch (Throwable r3) {
            if (callback != null) {
                callback.invoke();
            }
            LogUtils.INSTANCE.e(r3);
        }
    }

    public static final String resolveSearchUrl(String query, String tabType, SearchEngineInfo info) {
        SearchEngine configuredEngine = com.hihonor.search.feature.setting.manager.SearchEngineManager.INSTANCE.getCurrentSearchEngine();
        // Two nulls compare equal, so with neither info nor a configured engine the same-engine
        // branch runs and yields "", and the method returns "".
        boolean sameEngine = Intrinsics.areEqual(info != null ? info.getSearchEngineCode() : null, configuredEngine != null ? configuredEngine.getCode() : null);
        String encryptedOaid = "";
        String searchEngineLink;
        if (sameEngine) {
            if (info == null || (searchEngineLink = info.getSearchEngineLink()) == null) {
                searchEngineLink = "";
            }
        } else {
            String combineTabUrl;
            if (Intrinsics.areEqual(tabType, "webpage") && configuredEngine != null
                    && (combineTabUrl = configuredEngine.getCombineTabUrl()) != null
                    && !StringsKt.isBlank(combineTabUrl)) {
                searchEngineLink = configuredEngine.getCombineTabUrl();
                if (searchEngineLink == null) {
                    searchEngineLink = "";
                }
            } else {
                String webTabUrl;
                if (Intrinsics.areEqual(tabType, "webtab") && configuredEngine != null
                        && (webTabUrl = configuredEngine.getWebTabUrl()) != null
                        && !StringsKt.isBlank(webTabUrl)) {
                    searchEngineLink = configuredEngine.getWebTabUrl();
                    if (searchEngineLink == null) {
                        searchEngineLink = "";
                    }
                } else if (configuredEngine == null || (searchEngineLink = configuredEngine.getUrl()) == null) {
                    searchEngineLink = "";
                }
            }
        }

        if (!StringsKt.isBlank(searchEngineLink) && searchEngineLink.length() != 0) {
            try {
                // If encoding throws, the failure is logged and the raw query is substituted
                // instead.
                query = URLEncoder.encode(query, "UTF-8");
            } catch (Throwable text) {
                LogUtils.INSTANCE.e("WebUtils", "searchUrl URLEncoder", text);
            }
            // Every "{$query}" occurrence is replaced case-sensitively; a template without the
            // placeholder is parsed unchanged.
            Uri uri = Uri.parse(StringsKt.replace(searchEngineLink, "{$query}", query, false));
            // Status starts with result false. Each branch sets the engine name and may set the
            // limit and result before the single report.
            WebOAIDStatus status = new WebOAIDStatus(tabType, "", "", false);
            if (isSougouOaidUrl(uri)) {
                status.setEngine("sougou");
                // Without personalised recommendation, the OAID is not read and the plain URL is
                // reported with only the engine set.
                if (FeatureGate.isRecommendPersonalised()) {
                    IdInfo oaidResult = AwarenessInstallChecker.getOaidInfo();
                    // The limit-tracking flag is stored as the string "true" or "false", whatever
                    // happens next.
                    status.setLimit(String.valueOf(oaidResult.limitTracking));
                    // An OAID is used only when tracking is not limited and the id is non-blank.
                    if (!oaidResult.limitTracking && !StringsKt.isBlank(oaidResult.id)) {
                        String oaid = oaidResult.id;
                        // Key and IV material come from bundled assets
                        try {
                            // One of three key assets and one of three IV assets are picked for
                            // each call. The code hides its key and IV in these images; they are
                            // not decoded (ImageLoader3.pickRandomImage answers empty, as for
                            // AppConfigSupplier kind 0), so CryptoUtils.encrypt has no key and
                            // answers empty: no "encoid" is appended and the plain URL is returned.
                            encryptedOaid = CryptoUtils.encrypt(ImageLoader3.pickRandomImage(AppContextHolder2.getAppContext(), "img/sk1.png", "img/sk2.png", "img/sk3.png"), ImageLoader3.pickRandomImage(AppContextHolder2.getAppContext(), "img/si1.png", "img/si2.png", "img/si3.png"), oaid);
                        } catch (Throwable e) {
                            LogUtils.INSTANCE.e("SougouOaidManager", e);
                        }
                        // An empty ciphertext adds nothing and falls through to the plain URL,
                        // which is reported at the end with result false.
                        if (encryptedOaid.length() > 0) {
                            status.setResult(true);
                            // jump_from and encoid are appended after any query the template
                            // already has; the status is reported before returning because this
                            // path skips the common report below.
                            Uri.Builder builder = uri.buildUpon().appendQueryParameter("jump_from", "1_00_07_03").appendQueryParameter("encoid", encryptedOaid);
                            reportEngineStatus(status);
                            return builder.build().toString();
                        }
                    }
                }
            } else {
                // The URL counts as 360 only for scheme "https", a non-empty lazy host, and a Uri
                // host exactly equal to it. Any exception while checking counts as not 360.
                boolean is360Search = false;
                try {
                    if (Intrinsics.areEqual("https", uri.getScheme())) {
                        String host360 = (String) hostOf360Key.getValue();
                        if (host360.length() > 0) {
                            String str2 = uri.getHost();
                            is360Search = str2 != null && str2.equals((String) hostOf360Key.getValue());
                        }
                    }
                } catch (Exception str2) {
                    LogUtils.INSTANCE.e("WebUtils", "is360SearchUrl failed");
                }
                if (is360Search) {
                    status.setEngine("360");
                    if (FeatureGate.isRecommendPersonalised()) {
                        IdInfo oaidResult = AwarenessInstallChecker.getOaidInfo();
                        status.setLimit(String.valueOf(oaidResult.limitTracking));
                        if (!oaidResult.limitTracking && !StringsKt.isBlank(oaidResult.id)) {
                            status.setResult(true);
                            reportEngineStatus(status);
                            // On this path the OAID id itself is appended as "hnod", and the
                            // status is reported before the early return.
                            return uri.buildUpon().appendQueryParameter("hnod", oaidResult.id).build().toString();
                        }
                    }
                } else {
                    // For any other engine the status engine name is the URL's host, or "" when
                    // the Uri has none.
                    String packageName = uri.getHost();
                    status.setEngine(packageName != null ? packageName : "");
                }
            }
            // Reached for every non-blank template except the two early returns above, so each
            // such call reports exactly one status.
            reportEngineStatus(status);
            return uri.toString();
        }
        return "";
    }

    /**
     * Reads a JSON object from a bundled asset and returns the string stored under engineName. A
     * blank asset, a missing key (getString throws) or any read or parse failure gives "".
     */
    public static final String getEngineHostName(String engineName) {
        try {
            String text2 = FileUtils3.readAssetContent("hihonor/search_address.json");
            if (!StringsKt.isBlank(text2)) {
                return new JSONObject(text2).getString(engineName);
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("WebUtils", "getEngineHostName failed");
        }
        return "";
    }

    /**
     * Returns null for a null Uri or when getQueryParameter throws, as Android does for opaque
     * URIs such as "mailto:x".
     */
    public static final String getQueryParam(Uri request, String name) {
        if (request != null) {
            try {
                return request.getQueryParameter(name);
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * A null Uri throws inside the try and is caught, so the Kotlin empty set is returned for
     * null, for failures and for a null result.
     */
    public static final Set getQueryParamNames(Uri request) {
        Set set = EmptySet.INSTANCE;
        try {
            Set encodingType = request.getQueryParameterNames();
            if (encodingType != null) {
                return encodingType;
            }
        } catch (Throwable e) {
        }
        return set;
    }

    public static final boolean isBaiduSearch(Uri searchPath) {
        try {
            List<String> pathSegments = searchPath.getPathSegments();
            boolean lastSegmentIsS = pathSegments.size() > 0 && Intrinsics.areEqual(ListUtils.getOrNull(pathSegments.size() - 1, pathSegments), "s");
            // The "word" lookup runs only when the URL has a query part; otherwise word stays null
            // and the result is false.
            String word = searchPath.getEncodedQuery() != null ? getQueryParam(searchPath, "word") : null;
            LogUtils.INSTANCE.i("ResultWebFragment", "isBaiduSearch " + lastSegmentIsS + " " + (word != null));
            if (lastSegmentIsS && word != null) {
                String url = searchPath.toString();
                if (!StringsKt.contains(url, "vsearch", false)) {
                    url = searchPath.toString();
                    if (!StringsKt.contains(url, "sa=vs_tab", false)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ResultWebFragment", "isBaiduSearch failed");
        }
        return false;
    }

    public static final boolean isMindMapUrl(String request) {
        // A null string gives false; otherwise the check is a case-sensitive substring test on the
        // AI-search mind-map path.
        return (request != null && StringsKt.contains(request, "/honor-search-ai-search/mind-map/", false)) || (request != null && StringsKt.contains(request, "/honor-search-ai-search/mind-map/#/", false));
    }

    public static final boolean isDownloadUrl(String request) {
        // Case-sensitive substring tests; for example, any URL containing ".apk" anywhere, even in
        // a query value, counts as a download.
        return StringsKt.contains(request, "action=download", false) || StringsKt.contains(request, ".apk", false) || StringsKt.contains(request, "appcenter/pkg/upload/", false);
    }

    /**
     * originalUrl must have the non-empty lazy host and path exactly "/search". The second Uri
     * must share its scheme, host and path and carry a non-blank "q" parameter. Query parameters
     * of originalUrl are not compared.
     */
    public static final boolean isSameSearchPage(Uri originalUrl, Uri sessionId) {
        String chatSessionHost = (String) searchHostKey.getValue();
        if (chatSessionHost.length() > 0) {
            String host = originalUrl.getHost();
            if (host != null && host.equals((String) searchHostKey.getValue())) {
                String path = originalUrl.getPath();
                if (path != null && path.equals("/search") && Intrinsics.areEqual(originalUrl.getScheme(), sessionId.getScheme()) && Intrinsics.areEqual(originalUrl.getHost(), sessionId.getHost()) && Intrinsics.areEqual(originalUrl.getPath(), sessionId.getPath())) {
                    String encodingType = getQueryParam(sessionId, "q");
                    if (encodingType != null && !StringsKt.isBlank(encodingType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isSearchWordUrl(Uri searchUrl, Uri originalUrlForUpdate) {
        // Hosts are compared first, and two null hosts count as equal. A mismatch returns false
        // without running either check.
        if (!Intrinsics.areEqual(originalUrlForUpdate.getHost(), searchUrl.getHost())) {
            return false;
        }
        try {
            // isBaiduSearch examines only the second Uri, while isSameSearchPage also requires the
            // first Uri's host to be the lazy search host.
            return isBaiduSearch(originalUrlForUpdate) || isSameSearchPage(searchUrl, originalUrlForUpdate);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ResultWebFragment", "isSearchWord failed");
            return false;
        }
    }

    public static final boolean isSougouOaidUrl(Uri authority) {
        // Both the authority match and the cloud switch "key_switch_transfer_oaid_cloud" (false
        // when unset) must hold.
        return Intrinsics.areEqual(authority.getAuthority(), (String) sougouAuthorityKey.getValue()) && AppConfig.store.getValue(Boolean.FALSE, "key_switch_transfer_oaid_cloud").booleanValue();
    }

    /**
     * Sends event "881301176" with error_type "27", the status serialised to JSON, and the
     * tracker's current webReqId, in that insertion order.
     */
    public static final void reportEngineStatus(WebOAIDStatus status) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("error_type", "27");
        map.put("error_msg", ActivityUtils.toJson(status));
        map.put("web_req_id", tracker.webReqId);
        tracker.reportEvent("881301176", map);
    }
}
