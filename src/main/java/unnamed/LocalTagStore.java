/*
 * Singleton that owns the search client and reports search events. getSearchClient builds a
 * DelegatingSearchService on first use while holding the instance monitor, picking the backend
 * from the search switches; if building throws, the field stays null and the next call tries
 * again. notifySearchStatus pushes the network and data-access switches to that client and records
 * in shared preferences that it did so, while the report, agreement and release methods only hand
 * a task to ImageLoader3.runAsync with the app context. getSearchablePackages builds the list of
 * package names to search from switch and install checks.
 */
package unnamed;

import com.hihonor.oldbrain.searchkit.util.MagicVersionUtil;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.searchservice.common.model.SwitchType;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class LocalTagStore {
    public static final LocalTagStore instance = new LocalTagStore();
    /** Whether the system search service (com.hihonor.searchservice) is installed: it then runs local search. */
    public static final Lazy lazyFlag5 = kotlin.LazyKt.lazy(() -> PackageUtils.isPackageInstalled("com.hihonor.searchservice"));
    /** Without the search service, whether the brain (com.hihonor.brain) serves the search kit. */
    public static final Lazy lazyFlag6 = kotlin.LazyKt.lazy(() -> !((Boolean) lazyFlag5.getValue()) && PackageUtils.isPackageInstalled("com.hihonor.brain"));
    /**
     * Evaluated on first access and then cached; in this class it only feeds the log line written
     * when the client is created.
     */
    public static final Lazy compatibleWith7x = kotlin.LazyKt.lazy(() -> MagicVersionUtil.isMagic_7_0());
    public final Object lock = new Object();
    public DelegatingSearchService searchClient;

    public final void notifySearchStatus(boolean z) {
        try {
            LogUtils.INSTANCE.i("SearchKitMgr", "notifySearchKitStatus : " + z);
            DelegatingSearchService searchClient2 = getSearchClient();
            // A null client skips this switch, but the preference below is still written.
            if (searchClient2 != null) {
                searchClient2.setSwitch(SwitchType.NETWORK_SWITCH, z);
            }
            DelegatingSearchService searchClient3 = getSearchClient();
            if (searchClient3 != null) {
                searchClient3.setSwitch(SwitchType.DATA_ACCESS, z);
            }
            // Any Throwable above, including one from creating the client, is caught below, so a
            // failed first setSwitch also skips the second one and this write.
            SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "notify_search_status", Boolean.TRUE);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SearchKitMgr", StringUtils3.concat("notifySearchKitStatus --> ", th.getMessage()));
        }
    }

    public final void reportEvent(String str, String str2) {
        ImageLoader3.runAsync(AppContextHolder2.getAppContext(), new SearchUiLambda(0, str, str2, this));
    }

    public final void reportFloorEvent(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "floorId");
        Intrinsics.checkNotNullParameter(str2, "floorPosition");
        // Only floorId and floorPosition are null-checked; the third argument may be null.
        ImageLoader3.runAsync(AppContextHolder2.getAppContext(), new DeferredActionTask(str, str2, str3, this, 0));
    }

    public final void reportItemClick(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "floorId");
        Intrinsics.checkNotNullParameter(str3, "floorPosition");
        Intrinsics.checkNotNullParameter(str4, "itemPosition");
        // The task takes the package name after the three positions, not first as in this method.
        ImageLoader3.runAsync(AppContextHolder2.getAppContext(), new AgreementDialogCallback(str2, str3, str4, str, this, 0));
    }

    public final DelegatingSearchService getSearchClient() {
        LogUtils.INSTANCE.i("SearchKitMgr", "getSearchClient");
        // Synchronizes on this, the same monitor release holds while it posts its task.
        synchronized (this) {
            if (this.searchClient == null) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("SearchKitMgr", "initSearchClient start, isSearchServiceEnable:" + SearchCallbackHub.isAiSearchSwitchOn() + ", useOldBrainKit:" + SearchCallbackHub.isAiSearchEnabled() + ", isCompatibleWith7_X:" + ((Boolean) compatibleWith7x.getValue()).booleanValue());
                try {
                    // isAiSearchSwitchOn is checked first, so it wins when both it and
                    // isAiSearchEnabled are true.
                    if (SearchCallbackHub.isAiSearchSwitchOn()) {
                        this.searchClient = new DelegatingSearchService(new SearchServiceImpl());
                    } else if (SearchCallbackHub.isAiSearchEnabled()) {
                        this.searchClient = new DelegatingSearchService(new SearchKitService());
                    } else {
                        // The brain's own client (BrainSearchClient) behind the same adapter.
                        this.searchClient = new DelegatingSearchService(new SearchKitService());
                    }
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("SearchKitMgr", "initSearchClient --> " + th.getMessage());
                }
                // Logged whether or not creation succeeded; the cost is elapsed wall-clock
                // milliseconds.
                LogUtils.INSTANCE.i("SearchKitMgr", "initSearchClient end, cost: " + (System.currentTimeMillis() - currentTimeMillis));
            }
        }
        return this.searchClient;
    }

    public final void updateAgreeState(boolean z) {
        ImageLoader3.runAsync(AppContextHolder2.getAppContext(), new SearchKitStatusTask(this, z, 0));
    }

    public final synchronized void release() {
        LogUtils.INSTANCE.i("SearchKitMgr", "release");
        ImageLoader3.runAsync(AppContextHolder2.getAppContext(), new LocalTagStoreTask(this, 0));
    }

    public static ArrayList getSearchablePackages() {
        ArrayList arrayList = new ArrayList();
        // The launcher is always first; later entries follow the order of the checks below.
        arrayList.add("com.hihonor.android.launcher");
        // Example: outside child user mode with only the settings switch on, the result is
        // launcher, recovery apps, settings.
        if (!HostHolder.instance.isChildUserMode()) {
            arrayList.add("com.hihonor.android.recovery_apps");
        }
        if (SearchSwitches.searchSetting) {
            arrayList.add("com.android.settings");
        }
        if (SearchSwitches.searchExtra) {
            // Extra content goes to one provider only: the search service's app service when the
            // AI switch or feature C is on, otherwise the system manager if installed.
            if (SearchCallbackHub.isAiSearchSwitchOn() || FeatureFlags2.isFeatureC()) {
                arrayList.add("com.hihonor.searchservice.appservice");
            } else if (PackageUtils.isPackageInstalled("com.hihonor.systemmanager")) {
                arrayList.add("com.hihonor.systemmanager");
            }
        }
        // Contacts and calendar need their app installed; the AI search switch then adds the app
        // package itself, otherwise the platform provider package is added instead.
        if (SearchSwitches.searchContact && PackageUtils.isPackageInstalled("com.hihonor.contacts")) {
            if (SearchCallbackHub.isAiSearchSwitchOn()) {
                arrayList.add("com.hihonor.contacts");
            } else {
                arrayList.add("com.android.providers.contacts");
            }
        }
        // Gallery is left out whenever feature B is on, even with its switch set and the app
        // installed.
        if (SearchSwitches.searchGallery && PackageUtils.isPackageInstalled("com.hihonor.photos") && !FeatureFlags2.isFeatureB()) {
            arrayList.add("com.hihonor.photos");
        }
        // Messages need feature D as well as their switch and an installed app.
        if (FeatureFlags2.isFeatureD() && SearchSwitches.searchMms && PackageUtils.isPackageInstalled("com.hihonor.mms")) {
            arrayList.add("com.hihonor.mms");
        }
        if (SearchSwitches.searchCalendar && PackageUtils.isPackageInstalled("com.hihonor.calendar")) {
            if (SearchCallbackHub.isAiSearchSwitchOn()) {
                arrayList.add("com.hihonor.calendar");
            } else {
                arrayList.add("com.android.providers.calendar");
            }
        }
        if (SearchSwitches.searchNotePad && PackageUtils.isPackageInstalled("com.hihonor.notepad")) {
            arrayList.add("com.hihonor.notepad");
        }
        if (SearchSwitches.searchEmail && PackageUtils.isPackageInstalled("com.hihonor.email")) {
            arrayList.add("com.hihonor.email");
        }
        if (SearchSwitches.searchFile) {
            arrayList.add(FileSuggestConfig.FILE_SUGGEST_PACKAGE);
        }
        if (SearchSwitches.searchHnCollect && PackageUtils.isPackageInstalled("com.hihonor.collectcenter")) {
            arrayList.add("com.hihonor.collectcenter");
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        arrayList.toString();
        return arrayList;
    }
}
