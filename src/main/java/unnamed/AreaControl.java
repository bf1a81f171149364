/*
 * Keeps the process-wide current country and region code and runs region-specific actions based on
 * them. initArea must run first: it sets the area service, registers GrsManager as a listener and
 * seeds both codes from the stored last country or the GRS issue country. refreshArea later
 * re-reads the GPS country from MMKV and maps it to a region through parseRegionCode. It hands any
 * region change to the service along with an AreaChangeTask that holds the old and new values. The
 * isDr, runIf and dispatchByRegion helpers all branch on the static regionCode string.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.framework.common.SystemPropUtils;
import com.hihonor.framework.network.grs.GrsApp;
import com.hihonor.search.utils.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AreaControl {
    /**
     * Both codes start empty, so every region check returns false until initArea or refreshArea
     * assigns them.
     */
    public static String regionCode = "";
    public static String countryCode = "";
    /**
     * Assigned only by initArea; refreshArea throws while it is still null.
     */
    public static IAreaService iAreaService;
    public static final AreaControl INSTANCE = new AreaControl();
    /**
     * Entries are only ever added; a repeated initArea call adds GrsManager again, because this
     * list keeps duplicates.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public static void addListener(AreaChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    /**
     * Bit 0 of i set means force is false whatever z is: i=1 gives force false, while i=0 passes z
     * through; upload and state updates are always off.
     */
    public static void checkAreaIfNeeded$default(boolean z, int i) {
        INSTANCE.refreshArea((i & 1) != 0 ? false : z, false, false);
    }

    /**
     * Only DR1 runs the caller's function; DR2 to DR5 each run a DialogFactory with a fixed
     * argument, and OTHER or any unknown value falls to the default factory.
     */
    public static void dispatchByRegion(Function0 ev) {
        DialogFactory dr2 = new DialogFactory(16);
        DialogFactory dr3 = new DialogFactory(17);
        DialogFactory dr4 = new DialogFactory(18);
        DialogFactory dr5 = new DialogFactory(19);
        DialogFactory other = new DialogFactory(20);
        switch (regionCode) {
            case "DR1":
                ev.invoke();
                return;
            case "DR2":
                dr2.invoke();
                return;
            case "DR3":
                dr3.invoke();
                return;
            case "DR4":
                dr4.invoke();
                return;
            case "DR5":
                dr5.invoke();
                return;
            default:
                other.invoke();
                return;
        }
    }

    /**
     * A blank result from the empty-country path or from an unmatched lookup falls through to the
     * system-property mapping, so the method returns a group key, DR3, DR2 or OTHER.
     */
    public static String parseRegionCode(String country) {
        try {
            String str;
            Intrinsics.checkNotNullParameter(country, "country");
            boolean cond = country.length() == 0;
            if (cond) {
                LogUtils logUtils = LogUtils.INSTANCE;
                str = "";
            } else {
                String assetContent = FileUtils3.readAssetContent("grs_sdk_global_route_config.json");
                JSONObject json;
                try {
                    // Bad asset JSON becomes an empty object, so the countryGroups lookup below
                    // throws a JSONException, which the outer catch rethrows.
                    json = new JSONObject(assetContent);
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                JSONObject groups = json.getJSONObject("countryGroups");
                Intrinsics.checkNotNullExpressionValue(groups, "getJSONObject(...)");
                Iterator<String> keys = groups.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                str = null;
                // The last group whose country list mentions the code wins
                while (keys.hasNext()) {
                    String next = keys.next();
                    String containsObject = groups.getJSONObject(next).getJSONArray("countries").toString();
                    Intrinsics.checkNotNullExpressionValue(containsObject, "toString(...)");
                    // This matches by substring against the array's JSON text, not by comparing
                    // individual entries.
                    if (StringsKt.contains(containsObject, country, false)) {
                        LogUtils logUtils2 = LogUtils.INSTANCE;
                        str = next;
                    }
                }
            }
            if (str != null && !StringsKt.isBlank(str)) {
                return str;
            }
            // Fall back to the system country property
            String region = SystemPropUtils.getProperty("get", "msc.sys.country", "android.os.SystemProperties", "");
            LogUtils logUtils3 = LogUtils.INSTANCE;
            // Values are compared case-insensitively: eu or eea select i=1, which maps to DR3; la,
            // spcseas, meafnaf or cea select i=2, which maps to DR2; anything else yields OTHER.
            boolean cond2 = !StringsKt.equals("eu", region, true) && !StringsKt.equals("eea", region, true);
            int i = 1;
            if (cond2) {
                i = (StringsKt.equals("la", region, true) || StringsKt.equals("spcseas", region, true) || StringsKt.equals("meafnaf", region, true) || StringsKt.equals("cea", region, true)) ? 2 : 0;
            }
            return i != 1 ? i != 2 ? "OTHER" : "DR2" : "DR3";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getIssueCountry() {
        String issueCountryCode = GrsApp.getInstance().getIssueCountryCode(AppContextHolder2.getContext());
        LogUtils.INSTANCE.i("AreaControl", StringFormat.concat("Country ", issueCountryCode));
        // This check comes after the log line, so a null code is still logged before the method
        // fails.
        Intrinsics.checkNotNullExpressionValue(issueCountryCode, "apply(...)");
        return issueCountryCode;
    }

    public static void initArea(boolean notifyGrs) {
        DefaultConfigHolder2 service = DefaultConfigHolder2.INSTANCE;
        CopyOnWriteArrayList listenerList = listeners;
        GrsManager grsManager = GrsManager.INSTANCE;
        listenerList.add(grsManager);
        iAreaService = service;
        String storedCountry = DefaultConfigHolder2.getStore().getLastCountry();
        // A stored non-blank last country takes precedence over the issue country from GRS.
        if (storedCountry != null && !StringsKt.isBlank(storedCountry)) {
            regionCode = parseRegionCode(storedCountry);
            countryCode = storedCountry;
        } else {
            // countryCode is assigned before parsing, so the log line below reports the same value
            // that was parsed.
            regionCode = parseRegionCode(countryCode = getIssueCountry());
            LogUtils.INSTANCE.i("AreaControl", StringFormat.concat("init ", countryCode, " ", regionCode));
        }
        // Only here is GrsManager told directly; both old values are passed as empty strings.
        if (notifyGrs) {
            grsManager.onAreaChanged("", "", countryCode, regionCode);
        }
    }

    public static boolean isDr1() {
        return Intrinsics.areEqual(regionCode, "DR1");
    }

    public static boolean isDr2() {
        return Intrinsics.areEqual(regionCode, "DR2");
    }

    public static boolean isDr4() {
        return Intrinsics.areEqual(regionCode, "DR4");
    }

    public static boolean isDr3() {
        return Intrinsics.areEqual(regionCode, "DR3");
    }

    /**
     * Returns whether the region matched, whether or not anything ran.
     */
    public static boolean runIfDr2() {
        DialogFactory dr2 = new DialogFactory(14);
        boolean runIsDr2 = Intrinsics.areEqual(regionCode, "DR2");
        if (runIsDr2) {
            dr2.invoke();
        }
        return runIsDr2;
    }

    public static boolean runIfDr1(Function0 dr1) {
        Intrinsics.checkNotNullParameter(dr1, "dr1");
        boolean runIsDr1 = Intrinsics.areEqual(regionCode, "DR1");
        if (runIsDr1) {
            dr1.invoke();
        }
        return runIsDr1;
    }

    /**
     * Passes a DialogFactory as the DR1 action, so it behaves exactly like runIfDr1.
     */
    public static boolean runDefaultIfDr1() {
        return runIfDr1(new DialogFactory(11));
    }

    public static boolean runIfDr3() {
        DialogFactory dr3 = new DialogFactory(13);
        boolean runIsDr3 = Intrinsics.areEqual(regionCode, "DR3");
        if (runIsDr3) {
            dr3.invoke();
        }
        return runIsDr3;
    }

    public static boolean runIfDr4() {
        DialogFactory dr4 = new DialogFactory(12);
        boolean runIsDr4 = Intrinsics.areEqual(regionCode, "DR4");
        if (runIsDr4) {
            dr4.invoke();
        }
        return runIsDr4;
    }

    /**
     * Synchronized on the singleton, so concurrent refreshes compare and replace the codes one at
     * a time. The old codes are captured first so the change task can report the transition.
     */
    public final synchronized void refreshArea(boolean force, boolean needUpload, boolean updateState) {
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("AreaControl", "check");
        String oldRegion = AreaControl.regionCode;
        String oldCountry = AreaControl.countryCode;
        if (AreaControl.iAreaService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iAreaService");
            throw null;
        }
        // A stored GPS country takes precedence; an empty or blank one falls back to the issue
        // country.
        String country = MMKV.mmkvWithID("DefaultMMKV").decodeString("key_gps_country", "");
        // A missing or blank stored GPS country counts as none
        if (country == null || StringsKt.isBlank(country)) {
            country = null;
        }
        if (country == null) {
            country = getIssueCountry();
        }
        String newRegion = parseRegionCode(country);
        // When the region is unchanged and force is off, only countryCode is updated and nothing
        // is dispatched. A force or region change is delegated to the service, which receives the
        // task.
        if (Intrinsics.areEqual(AreaControl.regionCode, newRegion) && !force) {
            AreaControl.countryCode = country;
        } else {
            IAreaService service = AreaControl.iAreaService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iAreaService");
                throw null;
            }
            AreaChangeTask task = new AreaChangeTask(newRegion, country, oldRegion, oldCountry);
            ((DefaultConfigHolder2) service).refresh(newRegion, country, force, needUpload, updateState, task);
        }
    }

    /**
     * The url and defaultValue arguments are passed on unchecked and may be null.
     */
    public final String queryService(String serviceName, String url, String country, Function1 defaultValue) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(country, "country");
        return GrsManager.INSTANCE.getGrsUrl(serviceName, url, country, defaultValue);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable propagate unchanged; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
