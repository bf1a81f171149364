/*
 * Keeps a per-user cross-AI switch history as a JSON list of at most ten entries. The list is
 * stored in Settings.Global when BaseSwitchManager.hasSettingsPermission() allows it, and in
 * SettingStore otherwise. changeCrossAiSwitch and queryCrossAiSwitchStatus both load the list
 * through loadUserSwitches, edit it in memory, write it back synchronously with saveSwitchList,
 * and then pass the same list to saveSwitchesAsync for background work. Entries are written in a
 * compact string form, while loadUserSwitches also reads a second form made of UserSwitch objects
 * with AES-GCM encrypted ids. getCrossSupportState separately decides, from installed package
 * metadata and a config flag, whether the feature is available.
 */
package unnamed;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import android.provider.Settings;

import com.hihonor.feed.net.interceptor.ReportInterceptorKt;
import com.hihonor.search.feature.common.data.UserSwitch;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.hihonor.servicecore.utils.encrypt.HuksUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.text.StringsKt;

public final class CrossAiSwitchManager extends BaseSwitchManager {
    /**
     * Single shared instance; loadUserSwitches uses its secretKey to decrypt stored ids.
     */
    public static final CrossAiSwitchManager INSTANCE = new CrossAiSwitchManager();

    /**
     * Records the switch for the user as the newest entry. An id that is null or empty is replaced
     * by the placeholder before matching, and turning the switch on also turns the YoYo AI switch
     * on. Any Exception thrown along the way is caught and logged rather than passed to the
     * caller.
     */
    public static void changeCrossAiSwitch(String userId, boolean isAiOn) {
        String resolvedUserId = userId;
        // users without an id share an all-zero placeholder id
        if (resolvedUserId == null || resolvedUserId.length() == 0) {
            resolvedUserId = "00000000000000000";
        }
        try {
            if (isAiOn) {
                YoYoAiSwitchManager.setYoYoAiSwitch(true);
            }
            // Only the part from index length-5 onward is kept as the entry id, the same cut that
            // matchesUserId applies to a full id.
            String strSubStringOrNull = ReportInterceptorKt.subStringOrNull(resolvedUserId, resolvedUserId.length() - 5);
            ArrayList arrayListLoadUserSwitches = loadUserSwitches();
            final String matchedUserId = resolvedUserId;
            Function1<Object, Boolean> matcher = entry -> matchesUserId(matchedUserId, ((UserSwitch) entry).getId());
            // Removes every existing entry for this user, so the new one replaces it instead of
            // adding a duplicate.
            arrayListLoadUserSwitches.removeIf(new PredicateAdapter(9, matcher));
            // New entries go to index 0 and start with uploaded set to false, so the list runs
            // from the most recent change to the oldest.
            arrayListLoadUserSwitches.add(0, new UserSwitch(strSubStringOrNull, isAiOn, false, System.currentTimeMillis()));
            // Caps the history at ten. For example, with ten stored entries for other users,
            // adding one gives eleven and the last entry is dropped; a single removal suffices
            // when the stored list held at most ten.
            if (arrayListLoadUserSwitches.size() > 10) {
                if (arrayListLoadUserSwitches.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayListLoadUserSwitches.remove(CollectionsKt.getLastIndex(arrayListLoadUserSwitches));
            }
            // The local write finishes before the background task starts; the task receives the
            // caller's userId as passed, which may still be null or empty.
            saveSwitchList(arrayListLoadUserSwitches);
            saveSwitchesAsync(userId, arrayListLoadUserSwitches);
            LogUtils.INSTANCE.i("CrossAiSwitchManager", "changeCrossAISwitch:" + isAiOn + ", isDefaultUser:" + Intrinsics.areEqual(resolvedUserId, "00000000000000000"));
        } catch (Exception e) {
            Object[] args = {e};
            LogUtils.INSTANCE.i("CrossAiSwitchManager", StringFormat.concat("changeCrossAISwitch:", e.getMessage()), args);
        }
    }

    public static void saveSwitchesAsync(String userId, List switchList) {
        CoroutineDispatcher dispatcher = CommonConstants.defaultSpec;
        // SaveSwitchesTask runs in a new coroutine scope on IoDispatcher, and this method returns
        // without waiting for it.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(IoDispatcher.INSTANCE), null, null, new SaveSwitchesTask(userId, switchList, null), 3);
    }

    /**
     * Compares a full user id (str) with a stored id (str2). It is true when the full id has at
     * least five characters, the stored id is non-empty, and either the part from index length-5
     * equals the stored id or the two are equal outright. Example: "ab12345" matches stored
     * "12345", while "1234" matches nothing because it is shorter than five.
     */
    public static boolean matchesUserId(String str, String str2) {
        return str != null && str.length() >= 5 && str2 != null && str2.length() != 0
                && (Intrinsics.areEqual(ReportInterceptorKt.subStringOrNull(str, str.length() - 5), str2) || Intrinsics.areEqual(str, str2));
    }

    /**
     * Reads the stored history, trying Settings.Global first when permitted and falling back to
     * SettingStore when that setting is missing; an empty value yields an empty list. The text is
     * first parsed as a list of strings: a non-empty result is decoded as compact entries,
     * otherwise the text is parsed as UserSwitch objects. The result is always a new ArrayList,
     * which callers add to and remove from.
     */
    public static ArrayList loadUserSwitches() {
        String string;
        if (BaseSwitchManager.hasSettingsPermission()) {
            string = Settings.Global.getString(AppContextHolder2.getAppContext().getContentResolver(), "com_hihonor_search_info_cross_ai_hisory_switch");
            if (string == null) {
                string = SettingStore.INSTANCE.getValue("", "key_switch_cross_ai_search");
            }
        } else {
            string = SettingStore.INSTANCE.getValue("", "key_switch_cross_ai_search");
        }
        if (string.length() == 0) {
            return new ArrayList<>();
        }
        Moshi moshi = MoshiHolder.moshi;
        Type type = Types.newParameterizedType(List.class, String.class);
        List list = (List) MoshiHolder.fromJson(string, type);
        if (list == null) {
            list = new ArrayList();
        }
        List arrayList;
        if (!((Collection) list).isEmpty()) {
            // each entry is "<prefix><5-char id><status><uploaded>,<operateTime>"
            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String entry : (Iterable<String>) list) {
                // Each entry is split at commas twice, once for the part before the first comma
                // and once for the part after it; a missing part becomes "".
                List parts = StringsKt.split(entry, new String[]{","}, false, 0);
                String first = (String) (parts.size() > 0 ? parts.get(0) : "");
                List parts2 = StringsKt.split(entry, new String[]{","}, false, 0);
                String second = (String) (1 < parts2.size() ? parts2.get(1) : "");
                pairs.add(new Pair(first, second));
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : pairs) {
                // At least seven characters are needed for the five-character id plus the status
                // and uploaded digits; shorter entries are dropped without a log.
                if (((String) ((Pair) obj).getFirst()).length() >= 7) {
                    arrayList2.add(obj);
                }
            }
            ArrayList switches = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            arrayList = switches;
            for (Pair pair : (ArrayList<Pair>) arrayList2) {
                int length = ((String) pair.getFirst()).length();
                String encoded = (String) pair.getFirst();
                // Fields are read from the end of the first part, so the length of the leading
                // time prefix does not matter. Example: "   421234510" (length 12) gives uploaded
                // from index 11 = "0" (false), status from index 10 = "1" (true), and id from
                // indices 5 to 10 = "12345".
                boolean uploaded = Intrinsics.areEqual(ReportInterceptorKt.subStringOrNull(encoded, length - 1), "1");
                boolean status = Intrinsics.areEqual(encoded.substring(length - 2, length - 1), "1");
                String id = encoded.substring(length - 7, length - 2);
                // A second part that is missing or not a number gives an operateTime of 0.
                Long operateTime = StringsKt.toLongOrNull((String) pair.getSecond());
                switches.add(new UserSwitch(id, status, uploaded, operateTime != null ? operateTime.longValue() : 0L));
            }
        } else {
            // otherwise the stored JSON holds UserSwitch objects with encrypted ids
            Type type1 = Types.newParameterizedType(List.class, UserSwitch.class);
            arrayList = (List) MoshiHolder.fromJson(string, type1);
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            for (UserSwitch userSwitch : (List<UserSwitch>) arrayList) {
                String encryptedUserId = userSwitch.getId();
                BaseSwitchManager manager = INSTANCE;
                Object decrypted;
                try {
                    // Each id is decrypted with the manager's secret key. A thrown error or a null
                    // result is logged and leaves the id as an empty string, which matchesUserId
                    // treats as matching no user.
                    decrypted = HuksUtils.INSTANCE.decryptByAesGcm(manager.secretKey.getValue(), encryptedUserId);
                } catch (Throwable e) {
                    decrypted = null;
                }
                if (decrypted == null) {
                    LogUtils.INSTANCE.e("SwitchManager", "Failed to decrypt");
                    decrypted = "";
                }
                userSwitch.setId((String) decrypted);
            }
        }
        return new ArrayList(arrayList);
    }

    /**
     * Writes each entry as "<padded operateTime><id><status digit><uploaded digit>,<operateTime>".
     * An empty list returns before any write, so the previously stored history stays as it was.
     */
    public static void saveSwitchList(List list) {
        if (list.isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UserSwitch userSwitch : (Iterable<UserSwitch>) list) {
            // padStart only widens the value to five characters with leading spaces and never
            // shortens it; the loader ignores this prefix and reads the time after the comma.
            String prefix = StringsKt.padStart(String.valueOf(userSwitch.getOperateTime()), 5, ' ');
            String id = userSwitch.getId();
            int uploaded = userSwitch.getUploaded() ? 1 : 0;
            arrayList.add(CommonUtils.newBuilder(prefix, id).append(userSwitch.getStatus() ? 1 : 0).append(uploaded).append(",").append(userSwitch.getOperateTime()).toString());
        }
        Moshi moshi = MoshiHolder.moshi;
        JsonAdapter jsonAdapterJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
        String json = jsonAdapterJsonAdapter.toJson(arrayList);
        if (json == null) {
            json = "";
        }
        // With permission, the value goes to Settings.Global and the SettingStore copy is removed,
        // so only one store holds the history. Without permission, only SettingStore is written
        // and any value in Settings.Global is left untouched.
        if (BaseSwitchManager.hasSettingsPermission()) {
            Settings.Global.putString(AppContextHolder2.getAppContext().getContentResolver(), "com_hihonor_search_info_cross_ai_hisory_switch", json);
            SettingStore.INSTANCE.removeValue("key_switch_cross_ai_search");
            return;
        }
        SettingStore.INSTANCE.putValue("key_switch_cross_ai_search", json);
    }

    /**
     * Checks the requirements in a fixed order and stops at the first one that fails, returning
     * false with a message naming it. The checks are: the AI plugin engine's metadata flag, an
     * MQTT entry of version 1.0 or more in the nearby service's capability JSON, a brain version
     * of at least 1.1.0, and finally the user's switch in AppConfig, which defaults to on. Only a
     * full pass gives (true, "").
     */
    public static Pair getCrossSupportState() {
        Pair exposurePage;
        Boolean bool = Boolean.FALSE;
        if (((Boolean) PackageUtils.getMetaData(bool, "com.hihonor.aipluginengine", "authorized_application_operate_switch")).booleanValue()) {
            String str = (String) PackageUtils.getMetaData("", "com.hihonor.nearby", "magiclink.transcapability");
            Moshi moshi = MoshiHolder.moshi;
            Type type = Types.newParameterizedType(Map.class, String.class, String.class);
            Map map = (Map) MoshiHolder.fromJson(str, type);
            if (map == null) {
                map = new LinkedHashMap();
            }
            // A missing MQTT key or an unparsable version counts as 0 and fails this check.
            if (map.containsKey("MQTT") && parseVersionNumber((String) map.get("MQTT")) >= 1.0d) {
                String str2 = ListUtils.getOrNull(1, StringsKt.split((String) PackageUtils.getMetaData("", "com.hihonor.brain", "PersonalAgentAsmSearch"), new String[]{":"}, false, 0));
                // The version is the second ":"-separated part of the metadata value and is
                // compared as text, not as a number. "1.2.0" passes, "1.1" fails because it sorts
                // before "1.1.0", and a missing part becomes "" and fails.
                int iCompareTo = (str2 == null ? "" : str2).compareTo("1.1.0");
                if (iCompareTo >= 0) {
                    if (!AppConfig.instance.getValue(Boolean.TRUE, "key_switch_cross_ai_search").booleanValue()) {
                        exposurePage = new Pair(bool, "Cross Cloud Switch Not open");
                    } else {
                        exposurePage = new Pair(Boolean.TRUE, "");
                    }
                } else {
                    exposurePage = new Pair(bool, "isBrainSupport Not Support");
                }
            } else {
                exposurePage = new Pair(bool, "aiNearby Not Support");
            }
        } else {
            exposurePage = new Pair(bool, "aiPluginEngine Not Support");
        }
        boolean zBooleanValue = (Boolean) exposurePage.getFirst();
        // A pending request stored under key_cross_authorized_app_opened is acted on only once
        // support is confirmed, and the key is then removed so the request is applied a single
        // time.
        if (zBooleanValue) {
            MmkvStore multiTypeHolder = SettingStore.INSTANCE;
            if (multiTypeHolder.getValue(bool, "key_cross_authorized_app_opened").booleanValue()) {
                ExternalSwitchManager.enableAuthorizedApplicationSwitch(ExternalSwitchManager.instance);
                multiTypeHolder.removeValue("key_cross_authorized_app_opened");
            }
        }
        LogUtils.INSTANCE.i("CrossAiSwitchManager", "isSupportCross:" + zBooleanValue + ",message:" + exposurePage.getSecond());
        return exposurePage;
    }

    /**
     * Runs the full check on every call, including its logging and the pending-request handling.
     */
    public static boolean isSupportCross() {
        return (Boolean) getCrossSupportState().getFirst();
    }

    /**
     * Returns false without touching storage unless the YoYo AI switch reports exactly TRUE.
     * Otherwise the history is walked in order and the first relevant entry decides the result: a
     * placeholder entry that is on is taken over by the user, and a user entry causes placeholder
     * entries to be removed. If no entry is relevant, the result is false.
     */
    public static boolean queryCrossAiSwitchStatus(String userId) {
        String resolvedUserId = userId;
        if (resolvedUserId == null || resolvedUserId.length() == 0) {
            resolvedUserId = "00000000000000000";
        }
        boolean result = false;
        if (Intrinsics.areEqual(YoYoAiSwitchManager.queryYoYoAiSwitchStatus(), Boolean.TRUE)) {
            ArrayList arrayListLoadUserSwitches = loadUserSwitches();
            Iterator it = arrayListLoadUserSwitches.iterator();
            UserSwitch matchedSwitch;
            while (true) {
                if (!it.hasNext()) {
                    matchedSwitch = null;
                    break;
                }
                matchedSwitch = (UserSwitch) it.next();
                // A placeholder entry that is on is carried over to the real user by recording the
                // switch as on for them. The list is reloaded to include that change, while
                // matchedSwitch stays the placeholder entry, so the result is true.
                if (matchesUserId("00000000000000000", matchedSwitch.getId()) && matchedSwitch.getStatus()) {
                    LogUtils.INSTANCE.i("CrossAiSwitchManager", "queryCrossAISwitchStatus:The Default userAiOn");
                    changeCrossAiSwitch(resolvedUserId, true);
                    arrayListLoadUserSwitches = loadUserSwitches();
                    break;
                }
                if (matchesUserId(resolvedUserId, matchedSwitch.getId())) {
                    Function1<Object, Boolean> matcher = entry -> matchesUserId("00000000000000000", ((UserSwitch) entry).getId());
                    // Placeholder entries are removed once the user has an own entry; the loop
                    // breaks right away, so the iterator is never advanced over the changed list.
                    arrayListLoadUserSwitches.removeIf(new PredicateAdapter(9, matcher));
                    saveSwitchList(arrayListLoadUserSwitches);
                    break;
                }
            }
            boolean zBooleanValue = Intrinsics.areEqual(matchedSwitch != null ? Boolean.valueOf(matchedSwitch.getStatus()) : null, Boolean.TRUE);
            // Runs after either branch, even when nothing matched, with the caller's userId as
            // passed.
            saveSwitchesAsync(userId, arrayListLoadUserSwitches);
            LogUtils.INSTANCE.i("CrossAiSwitchManager", CommonUtils.concatBooleans("queryCrossAISwitchStatus:", zBooleanValue, ", isDefaultUser:", Intrinsics.areEqual(resolvedUserId, "00000000000000000")));
            result = zBooleanValue;
        }
        return result;
    }

    /**
     * The major.minor part of a version text as a number ("1.0.2" gives 1.0); 0 when it has none.
     */
    private static double parseVersionNumber(String version) {
        if (version == null) {
            return 0.0d;
        }
        List parts = StringsKt.split(version.trim(), new String[]{"."}, false, 0);
        String majorMinor = parts.size() > 1 ? parts.get(0) + "." + parts.get(1) : version.trim();
        // Example: "1.10.3" keeps "1.10", which parses to 1.1; "2" has no dot and parses to 2.0;
        // text that is not a number gives 0.
        Double number = StringsKt.toDoubleOrNull(majorMinor);
        return number != null ? number.doubleValue() : 0.0d;
    }
}
