/*
 * Builds one of many unrelated values on demand, chosen by the selector fixed at construction. The
 * values include a reflective handle on RecyclerView's scroll-state setter, device and engine
 * checks, area settings parsed from preferences, a repository's data, dialogs, a
 * package-to-category table, colour ids and fresh timing or tracker objects. Each invoke computes
 * its value again, so a caller that needs one shared instance must hold on to it. Selector 9 is
 * the exception: its repository singleton is created once and then reused. Several branches read
 * or write CommonPreferences, so their results follow whatever is stored at the time of the call.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.NewsCompStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.NewsPageStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionSurveyConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView;
import com.hihonor.search.feature.privacyprotocol.area.AreaConfig$config_delegate$lambda$0$$inlined$fromJson$1;
import com.hihonor.search.feature.privacyprotocol.area.AreaInfoList;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedCpListDialog;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedTTDialog;
import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.lang.reflect.AccessibleObject;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

// SwitchedSupplierLibraryCopies.java: kinds 0-5, 8, 9, 11, 12, 14-18, 25-28 and the default branch of
// SwitchedSupplier (same package), unchanged, kept out of the build (build-excludes.txt).
// Nothing creates these kinds: the tree creates SwitchedSupplier 6 and 7 (GestureDispatcher), 10
// (AmsUseCase), 13 (SatisfactionSurveyHelper) and 19-24 (the auth tips and news holders). Cases 0 and 5,
// 16 and the default, 19, 20 and 25 built the same value for different owners.
public final class SwitchedSupplierLibraryCopies implements Function0 {
    /**
     * The branch key read by invoke. A value without its own case falls through to the default
     * branch.
     */
    public final int selector;

    public SwitchedSupplierLibraryCopies(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Returned by the branches that only act for their effect or do nothing.
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0: {
                int flag = HomeAndMatchRecyclerView.stableFlag;
                try {
                    // getDeclaredMethod finds only a method declared on RecyclerView itself, by
                    // exact name and a single int parameter. setAccessible lets the caller invoke
                    // it although it is not public. The caller gets it typed as an Object and must
                    // cast it to Method.
                    AccessibleObject method = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException e) {
                    // A missing method reaches the caller as the NoSuchMethodException itself,
                    // unwrapped, even though invoke declares no checked exception.
                    throw sneakyThrow(e);
                }
            }
            case 1: {
                int flag = UniversalDownloadCardView.stableFlag;
                return InstanceProvider.provide(AppComponents.download);
            }
            case 2: {
                int flag = ScreenAdapter.stableFlag;
                // True when DeviceUtil2 reports either a tablet or a foldable. Either check alone
                // is enough.
                return DeviceUtil2.isTablet() || DeviceUtil2.isFoldable();
            }
            case 3: {
                boolean flag = NegSecondConfirmDialog.flag;
                return unit;
            }
            case 4: {
                boolean flag = NegSecondConfirmDialog.flag;
                return unit;
            }
            case 5: {
                int flag = NestedParentRecyclerView.stableFlag;
                try {
                    AccessibleObject method = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException e) {
                    throw sneakyThrow(e);
                }
            }
            case 8: {
                AreaConfigHolder holder = AreaConfigHolder.INSTANCE;
                Moshi moshi = MoshiUtils.moshi;
                // The area configuration is stored as JSON text in the common preferences under
                // this key.
                String json = (String) CommonPreferences.INSTANCE.get("", "key_area_config");
                Object result;
                try {
                    // The adapter is built for the type carried by the generic type token, so the
                    // JSON parses straight into AreaInfoList. Any Throwable from building the
                    // adapter or parsing, malformed JSON included, becomes a failure result rather
                    // than propagating.
                    JsonAdapter adapter = moshi.adapter(new AreaConfig$config_delegate$lambda$0$$inlined$fromJson$1().getType());
                    Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                    result = adapter.fromJson(json);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Object parsed = null;
                Throwable error = th7.a(result);
                // On success the parsed value is kept. On failure the message is logged and parsed
                // stays null.
                if (error == null) {
                    parsed = result;
                } else {
                    LogUtils.INSTANCE.e("MoshiUtils", StringFormat.concat("fromJson exception: ", error.getMessage()));
                }
                AreaInfoList areaInfoList = (AreaInfoList) parsed;
                // A null from a failed parse, or from JSON that is literally null, falls back to a
                // new AreaInfoList with its defaults, so this branch never returns null.
                return areaInfoList == null ? new AreaInfoList(null, null, null, null, null, null, 63, null) : areaInfoList;
            }
            case 9: {
                ProtocolHelper helper = ProtocolHelper.INSTANCE;
                // The repository is created on the first call through this branch, and later calls
                // reuse the same instance.
                if (ProtocolRepository.instance == null) {
                    ProtocolRepository.instance = new ProtocolRepository();
                }
                ProtocolRepository repository = ProtocolRepository.instance;
                Intrinsics.checkNotNull(repository);
                return repository.data;
            }
            case 11: {
                MutableLiveData liveData = PrivacyDialogState.showingLiveData;
                if (liveData != null) {
                    // Marks the privacy dialog as no longer showing before a new dialog is built.
                    // postValue lets this run off the main thread. When the live data was never
                    // set, the post is skipped and the dialog is still returned.
                    liveData.postValue(Boolean.FALSE);
                }
                return new RecommendedTTDialog();
            }
            case 12: {
                int flag = RecommendedCpListDialog.stableFlag;
                // Stores true under this key as a Boolean and returns Unit.
                CommonPreferences.INSTANCE.put("key_switch_eu_tt_local", Boolean.TRUE);
                return unit;
            }
            case 14: {
                PackageCategories categories = PackageCategories.INSTANCE;
                // Maps package names to search categories, and two packages may share one
                // category: both contacts packages map to "contract", both calendar packages to
                // "calendar", and the system manager and app service to "appService". The pairs
                // are handed to kp5.N0 as one array, in the order listed.
                Pair[] pairs = new Pair[14];
                pairs[0] = new Pair("com.hihonor.notepad", "notepad");
                pairs[1] = new Pair("com.hihonor.mms", "mms");
                pairs[2] = new Pair("com.android.providers.contacts", "contract");
                pairs[3] = new Pair("com.hihonor.contacts", "contract");
                pairs[4] = new Pair("com.android.providers.calendar", "calendar");
                pairs[5] = new Pair("com.hihonor.calendar", "calendar");
                pairs[6] = new Pair("com.android.settings", "setting");
                pairs[7] = new Pair(FileManagerInfo.packageName, "file");
                pairs[8] = new Pair("com.hihonor.systemmanager", "appService");
                pairs[9] = new Pair("com.hihonor.email", "email");
                pairs[10] = new Pair("com.hihonor.searchservice.appservice", "appService");
                pairs[11] = new Pair("com.hihonor.android.recovery_apps", "recoveryApp");
                pairs[12] = new Pair("com.hihonor.photos", "gallery");
                pairs[13] = new Pair("com.hihonor.collectcenter", "YOYOMemories");
                return kp5.N0(pairs);
            }
            case 15:
                // Three colour resource ids, given in gradient order 1 to 3.
                return new int[]{R.color.ai_gradient_1, R.color.ai_gradient_2, R.color.ai_gradient_3};
            case 16: {
                int flag = WebStatusHelper.stableFlag;
                String codes = (String) CommonPreferences.INSTANCE.get("", "key_webview_status_enginecode");
                SearchEngine engine = SearchEngineStore.getCurrentEngine();
                // Splits the stored codes on "|" with no limit on the number of parts, then trims
                // each part. For example "a | b" becomes ["a", "b"], and a current engine with
                // code "b" gives true. With no current engine the search value is null, which no
                // trimmed string equals, so the result is false.
                Iterable parts = (Iterable) StringsKt.split(codes, new String[]{"|"}, false, 0);
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    list.add(StringsKt.trim((CharSequence) part).toString());
                }
                return CollectionsKt.contains(list, engine != null ? engine.getCode() : null);
            }
            case 17: {
                LogUtils utils = LogUtils.INSTANCE;
                return unit;
            }
            case 18: {
                LogUtils utils = LogUtils.INSTANCE;
                return unit;
            }
            case 25: {
                int flag = LocalAiSoAgreementDialog.stableFlag;
                return AuthPreferences.INSTANCE.loadState();
            }
            case 26: {
                AppStateItem[] properties = NewResultFragment.delegatedProperties;
                ResultTiming timing = new ResultTiming();
                // -1 marks both the start and end times as not yet recorded.
                timing.startTime = -1L;
                timing.endTime = -1L;
                return timing;
            }
            case 27: {
                AppStateItem[] properties = NewResultFragment.delegatedProperties;
                return new ResultPageTracker();
            }
            case 28:
                return new PageStateTracker();
            default: {
                int flag = WebTabFragment.stableFlag;
                String codes = (String) CommonPreferences.INSTANCE.get("", "key_webview_status_enginecode");
                SearchEngine engine = SearchEngineStore.getCurrentEngine();
                // The same membership test of the current engine's code against the stored "|"
                // list as selector 16.
                Iterable parts = (Iterable) StringsKt.split(codes, new String[]{"|"}, false, 0);
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    list.add(StringsKt.trim((CharSequence) part).toString());
                }
                return CollectionsKt.contains(list, engine != null ? engine.getCode() : null);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at runtime and the original throwable
        // is thrown unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)"; the method never returns.
        throw (T) thrown;
    }
}
