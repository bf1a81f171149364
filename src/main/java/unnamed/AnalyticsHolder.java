package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

    /**
     * The guides' report (bubble, corner mark, guide dialog, red dot): the page's tp id, the guide's
     * style code ("corner_mark" where only a mark shows), the guide area, the event type ("1" shown,
     * "0" clicked) and, when given, the click type, where the guide was opened from and its picture
     * count. The tree holds no event id or keys for it: it goes to the app's tracker under
     * {@link #GUIDE_EVENT}, with the keys its callers' other reports use.
     */
    public static void reportGuideClick(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("tp_id", tpId);
        params.put("style_code", styleCode);
        params.put("area", area);
        params.put("event_type", eventType);
        if (clickType != null) {
            params.put("click_type", clickType);
        }
        if (fromSource != null) {
            params.put("from_source", fromSource);
        }
        if (picCount != null) {
            params.put("pic_num", picCount);
        }
        Tracking.tracker.onEvent(GUIDE_EVENT, params);
    }

    public static final String GUIDE_EVENT = "guide";

    public static void reportGuide(String tpId, String styleCode, String area, String eventType) {
        reportGuideClick(tpId, styleCode, area, eventType, null, null, null);
    }

    public static void reportGuideExposure(String tpId, String styleCode, String area, String eventType) {
        reportGuideClick(tpId, styleCode, area, eventType, null, null, null);
    }

    public static void reportEvent(String tpId, String styleCode, String area, String eventType) {
        reportGuideClick(tpId, styleCode, area, eventType, null, null, null);
    }

    /** The same report from Java callers, with Kotlin's default-argument mask (unset ones are null). */
    public static void reportGuideClickDefault(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClick(tpId, styleCode, area, eventType, clickType, fromSource, picCount);
    }

    public static void report(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClick(tpId, styleCode, area, eventType, clickType, fromSource, picCount);
    }

    public static void track(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClick(tpId, styleCode, area, eventType, clickType, fromSource, picCount);
    }

    public static void trackEvent(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        reportGuideClick(tpId, styleCode, area, eventType, clickType, fromSource, picCount);
    }
}
