package unnamed;

import androidx.fragment.app.FragmentActivity;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import com.hihonor.search.utils.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;

/**
 * Holds the single shared analytics reporter, created once when the class is first loaded.
 */
public abstract class AnalyticsHolder {

    /** The app's one event tracker (Tracking.tracker); its callers report events through it. */
    public static final Tracker2 reporter;

    /** The same tracker under the name most callers read it by. */
    public static final Tracker2 tracker = Tracking.tracker;

    /** The holder the application reads the AI search plugin's remote config hooks from. */
    public static final AnalyticsHolder instance = new AnalyticsHolder() { };

    /** Last value the remote config gave each AI search switch key (AppConfigSupplier kind 23). */
    public static final Map<Object, Object> switchValues = Collections.synchronizedMap(new HashMap<>());

    /** The tag the launcher reads through SPContentProvider's /get_all query; a delete there clears it. */
    public static volatile String pendingTag = "";

    private Triple<List<String>, ServicePair, ModelPair> configs;

    /** The device's UDID (DeviceUtils2.getUdid), reported with events and handed to the feed SDK. */
    public static String getUdid() {
        return DeviceUtils2.INSTANCE.getGetUdid();
    }

    /**
     * Whether the update check offers a newer version than the installed one: result code 0 and a
     * version code above the app's own.
     */
    public static boolean needsUpdate(UpdateState state) {
        if (state == null || state.resultCode != 0 || state.versionCode == null) {
            return false;
        }
        try {
            android.content.Context context = AppContextHolder2.getAppContext();
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            return Long.parseLong(state.versionCode.trim()) > installed;
        } catch (Exception e) {
            return false;
        }
    }

    /** The process's analytics uuid (DeviceUtils2.uuid). */
    public static String getUuid() {
        return DeviceUtils2.INSTANCE.getUuid();
    }

    static {
        reporter = Tracking.tracker;
    }

    /**
     * The guide and corner-mark report (new-function guide dialog, menu red dots): page id, the
     * guide's style code, its key, "0" for a click or "1" for an exposure, then the click type, where
     * the guide was opened from and the picture count (each may be null). The tree holds no event id
     * or parameter keys for these events, so the report is only logged.
     */
    public static void reportGuideClick(String tpId, String styleCode, String guideKey, String eventType,
            String clickType, String fromSource, String picCount) {
        LogUtils.INSTANCE.i("GuideReport", tpId + " " + styleCode + " " + guideKey + " " + eventType + " " + clickType
                + " " + fromSource + " " + picCount);
    }

    /** reportGuideClick with the arguments whose mask bit is set (16, 32, 64: the last three) left null. */
    public static void reportGuideClickDefault(String tpId, String styleCode, String guideKey, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClick(tpId, styleCode, guideKey, eventType, (mask & 16) != 0 ? null : clickType,
                (mask & 32) != 0 ? null : fromSource, (mask & 64) != 0 ? null : picCount);
    }

    /** A guide click ("0") or exposure ("1") with no click type, source or picture count. */
    public static void reportGuide(String tpId, String styleCode, String guideKey, String eventType) {
        reportGuideClick(tpId, styleCode, guideKey, eventType, null, null, null);
    }

    /** The same report as reportGuide, under the name the exposure callers use. */
    public static void reportGuideExposure(String tpId, String styleCode, String guideKey, String eventType) {
        reportGuideClick(tpId, styleCode, guideKey, eventType, null, null, null);
    }

    /**
     * The AI search plugin's remote config hooks, built once: first its sessions, second the plugin
     * (sessions to request, SearchConfigSaver for the response), third the listener of its switch
     * keys, which records each value in {@link #switchValues}.
     */
    public final synchronized Triple<List<String>, ServicePair, ModelPair> getConfigs() {
        if (configs == null) {
            AppConfigSupplierImpl sessions = new AppConfigSupplierImpl(22);
            configs = new Triple<>(
                    sessions.invoke(),
                    new ServicePair(sessions, new SearchConfigSaverImpl()),
                    new ModelPair(new AppConfigSupplierImpl(23), (key, value) -> {
                        switchValues.put(key, value);
                        return Unit.INSTANCE;
                    }));
        }
        return configs;
    }

    /** The guide report under the other names its callers use (reportGuideClick above). */
    public static void reportEvent(String tpId, String styleCode, String area, String eventType) {
        reportGuideClick(tpId, styleCode, area, eventType, null, null, null);
    }

    public static void report(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClickDefault(tpId, styleCode, area, eventType, clickType, fromSource, picCount, mask);
    }

    public static void track(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClickDefault(tpId, styleCode, area, eventType, clickType, fromSource, picCount, mask);
    }

    public static void trackEvent(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClickDefault(tpId, styleCode, area, eventType, clickType, fromSource, picCount, mask);
    }

    /**
     * Opens a hot list's "see more" target (HotSearchExposureReporter.handleSeeMore, the hot
     * holders' see-more taps) as the hot rows open their own words, and returns the jump type they
     * report: 2 a deep link into the installed app, 1 the web detail page under the caller's tp id,
     * 5 a search for the target's real search word, -1 nothing to open. hotSearch and isApp only
     * go to the caller's report.
     */
    public static int openSeeMore(FragmentActivity activity, SeeMore seeMore, IHotSearch hotSearch, HomeViewModel2 viewModel, boolean isApp, String tpId) {
        if (seeMore == null) {
            return -1;
        }
        String deepLink = seeMore.getDeepLinkUrl();
        String pkg = seeMore.getPackageName();
        if (deepLink != null && deepLink.length() != 0 && PackageUtils.isPackageInstalled(pkg)) {
            CoroutineDispatchUtils.openDeepLink(activity, deepLink, pkg);
            return 2;
        }
        String webUrl = seeMore.getWebUrl();
        if (webUrl != null && webUrl.length() != 0) {
            ActivityRouter.openWebDetail(activity, new AdRequest(webUrl, tpId, CoroutineLauncher.getPageName(tpId), null,
                    Boolean.FALSE, pkg, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0));
            return 1;
        }
        String realSearch = seeMore.getRealSearch();
        if (realSearch != null && realSearch.length() != 0 && viewModel != null) {
            viewModel.requestSearchWord(new SearchWordData(realSearch, 4, false, false, 0L, null, null, false, false,
                    null, null, 2044, null));
            return 5;
        }
        return -1;
    }
}
