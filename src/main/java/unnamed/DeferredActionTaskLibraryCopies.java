package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo;
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import java.util.LinkedHashMap;

// DeferredActionTaskLibraryCopies: kept out of the build (build-excludes.txt). DeferredActionTask's
// kinds 1, 3, 4 and 5 and the two constructors only they use, unchanged: no file creates these
// kinds (the creators are LocalTagStore, kind 0, and SearchItemLongClickListener, kind 2).
// Kind 1 is an app card's click report, 3 and 4 the icon-style app cards' click jobs (their Kotlin
// holders launch their own), 5 the general tab's search start (GeneralTabFragment submits its query
// through its view model's fetchData).
final class DeferredActionTaskLibraryCopies {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always kind 1: holder, adapter, package name, suggestion.
     */
    public DeferredActionTaskLibraryCopies(RecyclerView.ViewHolder viewHolder, AppCardAdapter appCardAdapter, String str, SuggestData suggestData) {
        this.kind = 1;
        this.first = viewHolder;
        this.second = appCardAdapter;
        this.third = str;
        this.fourth = suggestData;
    }

    public DeferredActionTaskLibraryCopies(RecyclerView.ViewHolder viewHolder, Function0 callback3, Object obj, String str, int i) {
        this.kind = i;
        this.first = viewHolder;
        this.second = callback3;
        this.fourth = obj;
        this.third = str;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.third;
        switch (i) {
            case 1:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj3;
                AppCardAdapter this$02 = (AppCardAdapter) obj2;
                String pkgName = (String) obj4;
                SuggestData value = (SuggestData) obj;
                float f = AppCardAdapter.cardTextSize;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(pkgName, "$pkgName");
                Intrinsics.checkNotNullParameter(value, "$value");
                // The click position is recorded before the report so the two stay in step.
                SugPosRecordStore.recordPosClick(((AdCardViewHolder) holder).getLayoutPosition());
                Tracker2 analyticsReporter = AnalyticsHolder.reporter;
                LinkedHashMap params = new LinkedHashMap();
                this$02.fillReportParams((BaseViewHolder3) holder, pkgName, value, params);
                analyticsReporter.report("881301104", params);
                return unit;
            case 3:
                SecRecAppCardIconStyleViewHolder this$04 = (SecRecAppCardIconStyleViewHolder) obj3;
                Function0 listener = (Function0) obj2;
                AppCardData appData = (AppCardData) obj;
                String clickType = (String) obj4;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(appData, "$appData");
                Intrinsics.checkNotNullParameter(clickType, "$clickType");
                // Both click kinds launch their job in the holder's own scope.
                CoroutineLauncher.launch(this$04, null, null, new SuspendTaskLaunch(listener, this$04, appData, clickType, null), 3);
                return unit;
            case 4:
                TopAppCardIconStyleViewHolder this$05 = (TopAppCardIconStyleViewHolder) obj3;
                Function0 listener2 = (Function0) obj2;
                AppData2 appData2 = (AppData2) obj;
                String clickType2 = (String) obj4;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(appData2, "$appData");
                Intrinsics.checkNotNullParameter(clickType2, "$clickType");
                CoroutineLauncher.launch(this$05, null, null, new ShowLoadingJob(listener2, this$05, appData2, clickType2, null), 3);
                return unit;
            default:
                GeneralTabFragment this$06 = (GeneralTabFragment) obj4;
                AuthConfig $auth = (AuthConfig) obj3;
                OperStrategyInfo $data = (OperStrategyInfo) obj2;
                LocalAiInfo localAiInfo = (LocalAiInfo) obj;
                AppStateItem[] kPropertySetterArr = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter($auth, "$auth");
                // Loading is hidden before the searches start.
                this$06.getGeneralViewModel().getLoading().postValue(Boolean.FALSE);
                this$06.getAiSoProvider().triggerLocalAi(this$06.getGeneralViewModel(), this$06.getQuery(), this$06.getLastVisibleTime(), $auth, this$06.getContext());
                // The extra request runs only when feature C is on and Dr1 is off.
                if (FeatureFlags2.isFeatureC() && !AgentSettings.isDr1()) {
                    ((SearchRequester) this$06.placeholderLazy.getValue()).request(this$06.getGeneralViewModel(), this$06.getQuery(), this$06.getQuery().reqNo, $auth, Boolean.FALSE);
                }
                GeneralTabSearchTask generalTabSearchTask = new GeneralTabSearchTask(this$06, $data, localAiInfo, $auth, null);
                LifecycleOwner viewLifecycleOwner = this$06.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // The search uses the view lifecycle scope, so it ends when the fragment view is
                // destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, generalTabSearchTask, 2);
                this$06.getAiSoProvider().startAiCheck();
                return unit;
        }
    }
}
