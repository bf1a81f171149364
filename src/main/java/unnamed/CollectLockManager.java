/*
 * Decides whether a search query should be treated as locked, using two system settings flags, the
 * time since the last unlock and a list of sensitive words. updateLockStatus combines
 * isAuthExpired, isCollectLocked and the word list, and caches the answer in the static
 * lockedStatus. Listeners share a single content observer, held in lockObserver, that watches both
 * settings URIs. registerLockStatusObserver creates that observer on demand.
 * unregisterLockStatusObserver detaches it from the resolver and clears the field once its
 * listener list is empty, so the next registration builds a fresh one.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;

import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class CollectLockManager {
    /**
     * Resolved lazily, so the settings lookup runs on first use and then reuses the same Uri for
     * every registration.
     */
    public static final Lazy appLockUri = LazyKt.lazy(() -> Settings.System.getUriFor("collect_key_app_lock"));
    public static boolean lockEnabled;
    /**
     * Last computed lock decision, returned as is when a call does not ask for an update.
     */
    public static boolean lockedStatus;
    /**
     * A single observer shared by all listeners; its target list holds the registered listeners,
     * and the field is null while none are registered.
     */
    public static MultiModeContentObserver lockObserver;
    public static final Lazy securitySwitchUri = LazyKt.lazy(() -> Settings.System.getUriFor("collect_key_security_switch"));

    /**
     * A stored time of 0 is the default, meaning no unlock was ever recorded, so it counts as
     * expired. Otherwise the unlock expires only when strictly more than 600000 ms have passed.
     * For example, 700000 ms since the unlock is expired, but exactly 600000 ms is not.
     */
    public static boolean isAuthExpired() {
        long lastAuthTime = ((Number) PrefsHolder.INSTANCE.get(0L, "key_last_auth_time")).longValue();
        if (lastAuthTime == 0) {
            LogUtils.INSTANCE.i("CollectLockManager", "not check timeOut");
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis() - lastAuthTime;
        LogUtils.INSTANCE.i("CollectLockManager", "check unlock duration = " + currentTimeMillis);
        // An unlock stays valid for ten minutes
        return currentTimeMillis > 600000L;
    }

    /**
     * Each setting is read with a default of 0, and a read that throws also counts as 0, so a
     * failing lookup never locks by itself.
     */
    public static boolean isCollectLocked() {
        int i;
        int i2;
        boolean z = false;
        try {
            i = Settings.System.getInt(AppContextHolder2.getAppContext().getContentResolver(), "collect_key_security_switch", 0);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("CollectLockManager", "getSystemStatus failed,exception = ", e);
            i = 0;
        }
        try {
            i2 = Settings.System.getInt(AppContextHolder2.getAppContext().getContentResolver(), "collect_key_app_lock", 0);
        } catch (Exception e2) {
            LogUtils.INSTANCE.e("CollectLockManager", "getSystemStatus failed,exception = ", e2);
            i2 = 0;
        }
        LogUtils logUtils3 = LogUtils.INSTANCE;
        StringBuilder append3 = new StringBuilder().append("isCollectLocked: collectLockStatus = ").append(i2).append(" collectLockSwitch = ");
        logUtils3.i("CollectLockManager", append3.append(i).toString());
        // Only the exact value 1 locks; for example, switch 0 and app lock 1 gives true, while a
        // value of 2 in both gives false.
        if (i == 1 || i2 == 1) {
            z = true;
        }
        return z;
    }

    /**
     * With searchFlag false, nothing is recomputed. A recent unlock forces the status to unlocked.
     * After expiry, the result is locked if either system flag is on, or if the query is in the
     * sensitive-word list. If the second isAuthExpired check reports unexpired, lockedStatus keeps
     * its earlier value.
     */
    public static boolean updateLockStatus(String query, boolean searchFlag) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (!searchFlag) {
            LogUtils.INSTANCE.i("CollectLockManager", "no need update lock status");
            return lockedStatus;
        }
        if (!isAuthExpired()) {
            lockedStatus = false;
        } else if (isAuthExpired()) {
            // Starts as locked, so an active system lock alone locks without consulting the word
            // list.
            boolean z = true;
            if (!isCollectLocked()) {
                String sensitiveWord = AppConfig.INSTANCE.get("", "sensitive_word");
                // Fall back to the bundled word list when no list is stored
                String content = StringsKt.isBlank(sensitiveWord) ? FileUtils3.readAssetContent("collect_sensitive_word.json") : sensitiveWord;
                Object result;
                try {
                    // Parses the content as a JSON array of strings. Any throwable, such as
                    // malformed JSON, is turned into a failure result, logged and replaced by
                    // null. A null list is then treated as empty, so the query is not locked.
                    JsonAdapter adapter = MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, String.class));
                    Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                    result = adapter.fromJson(content);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Throwable error = ResultValue.exceptionOrNull(result);
                if (error != null) {
                    LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + error.getMessage());
                    result = null;
                }
                List list = (List) result;
                // List.contains uses String.equals, so the match is exact and case-sensitive;
                // query "news" matches only an entry "news".
                boolean z2 = (list == null ? EmptyList.INSTANCE : list).contains(query);
                LogUtils logUtils = LogUtils.INSTANCE;
                boolean q0 = StringsKt.isBlank(sensitiveWord);
                StringBuilder append = new StringBuilder().append("isSensitiveWord is blank: ").append(q0).append(" ").append("isSensitiveWord = ");
                logUtils.i("CollectLockManager", append.append(z2).toString());
                if (!z2) {
                    z = false;
                }
            }
            lockedStatus = z;
        }
        LogUtils.INSTANCE.i("CollectLockManager", "isCollectLockedStatus: " + lockedStatus + " " + searchFlag);
        return lockedStatus;
    }

    /**
     * A listener already in the list returns early, so nothing is added or registered twice for
     * it. Otherwise the listener is added, and the shared observer is registered for both settings
     * URIs with descendant notifications enabled.
     */
    public static void registerLockStatusObserver(ItemListener listener) {
        List list;
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (lockObserver == null) {
            lockObserver = new MultiModeContentObserver();
        }
        MultiModeContentObserver multiModeContentObserver = lockObserver;
        if (multiModeContentObserver != null) {
            List list2 = (List) multiModeContentObserver.target;
            if (list2 != null && list2.contains(listener)) {
                LogUtils.INSTANCE.i("CollectLockManager", "registerLockStatusObserver: listener exist");
                return;
            }
        }
        MultiModeContentObserver multiModeContentObserver2 = lockObserver;
        if (multiModeContentObserver2 != null) {
            ((List) multiModeContentObserver2.target).add(listener);
            ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
            if (contentResolver != null) {
                contentResolver.registerContentObserver((Uri) securitySwitchUri.getValue(), true, multiModeContentObserver2);
            }
            ContentResolver contentResolver2 = AppContextHolder2.getAppContext().getContentResolver();
            if (contentResolver2 != null) {
                contentResolver2.registerContentObserver((Uri) appLockUri.getValue(), true, multiModeContentObserver2);
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            StringBuilder append = new StringBuilder().append("registerLockStatusObserver: ");
            MultiModeContentObserver multiModeContentObserver3 = lockObserver;
            logUtils.i("CollectLockManager", append.append((multiModeContentObserver3 == null || (list = (List) multiModeContentObserver3.target) == null) ? null : Integer.valueOf(list.size())).toString());
        }
    }

    /**
     * An unknown listener returns early. Removing the last listener unregisters the shared
     * observer from the resolver and then nulls lockObserver, so a later registration starts over
     * with a new observer.
     */
    public static void unregisterLockStatusObserver(ItemListener listener) {
        List list;
        Intrinsics.checkNotNullParameter(listener, "listener");
        MultiModeContentObserver multiModeContentObserver = lockObserver;
        if (multiModeContentObserver != null) {
            List list2 = (List) multiModeContentObserver.target;
            if (list2 != null && !list2.contains(listener)) {
                LogUtils.INSTANCE.i("CollectLockManager", "unRegisterLockStatusObserver: listener not exist");
                return;
            }
        }
        MultiModeContentObserver multiModeContentObserver2 = lockObserver;
        if (multiModeContentObserver2 != null) {
            ((List) multiModeContentObserver2.target).remove(listener);
            ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
            if (contentResolver != null && ((List) multiModeContentObserver2.target).isEmpty()) {
                // The shared observer is unregistered from the resolver once the last listener is
                // removed.
                contentResolver.unregisterContentObserver(multiModeContentObserver2);
            }
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder append = new StringBuilder().append("unRegisterLockStatusObserver: ");
        MultiModeContentObserver multiModeContentObserver3 = lockObserver;
        logUtils.i("CollectLockManager", append.append((multiModeContentObserver3 == null || (list = (List) multiModeContentObserver3.target) == null) ? null : Integer.valueOf(list.size())).toString());
        MultiModeContentObserver multiModeContentObserver4 = lockObserver;
        if (multiModeContentObserver4 != null) {
            List list3 = (List) multiModeContentObserver4.target;
            if (list3 != null && list3.isEmpty()) {
                lockObserver = null;
            }
        }
    }
}
