/*
 * Decides, on each query change, whether the local tab result should trigger a local AI request on
 * the general tab. onQueryChanged first cancels any pending job, then either runs
 * executeResultIntent at once (delay 0) or launches a delayed coroutine and keeps it in localJob.
 * executeResultIntent only acts when the local result belongs to the current page query, and it
 * acts once per requestModel by setting isExecuted. cancelRequest resets requestModel to a fresh
 * Query carrying the current tracking ids. dispatchResultIntent sends intents to the given view
 * model and the general one, deleting an auth item, running the AI query or adding an AI search
 * card.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;

public final class LocalTabIntentPresenter {
    /**
     * Resolved on the first getValue; the local tab's repository holds the result that is checked
     * against each query.
     */
    public final ViewModelLazy localVM;
    /**
     * Minimum query length, in characters, before a local AI request is allowed; read from
     * AppConfig at construction.
     */
    public int requestModelInputLength;
    public long delayTimeMs;
    /**
     * The request currently in progress; its isExecuted flag lets executeResultIntent act at most
     * once for it.
     */
    public Query requestModel;
    /**
     * The delayed coroutine started by onQueryChanged; cancelRequest cancels it while it is
     * active.
     */
    public Job localJob;
    public final Fragment fragment;
    public final GeneralTabViewModel generalVM;
    public final ViewModelLazy pageVM;

    public LocalTabIntentPresenter(TabContentFragment fragment, GeneralTabViewModel generalTabViewModel) {
        Intrinsics.checkNotNullParameter(generalTabViewModel, "generalVM");
        this.fragment = fragment;
        this.generalVM = generalTabViewModel;
        // Both view models are the activity's (as activityViewModels makes them), created lazily
        // and resolved on the first getValue.
        this.pageVM = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(ResultViewModel.class), () -> fragment.requireActivity().getViewModelStore(), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), () -> fragment.requireActivity().getDefaultViewModelProviderFactory());
        this.localVM = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LocalTabViewModel.class), () -> fragment.requireActivity().getViewModelStore(), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), () -> fragment.requireActivity().getDefaultViewModelProviderFactory());
        AppConfig appConfig = AppConfig.instance;
        this.delayTimeMs = appConfig.getSwitchRequestInputTime();
        this.requestModelInputLength = appConfig.getSwitchRequestInputLength();
        Tracker2 tracking = Tracking.tracker;
        this.requestModel = new Query(new BReqTrack(tracking.requestId, tracking.webReqId, tracking.traceId));
    }

    /**
     * Returns false when the local result is not for this query, and true when requestModel has
     * already run. Otherwise it returns false only when processQuery was called and returned true.
     */
    public final boolean executeResultIntent(Query query, boolean z, String str) {
        ContentCombineData localResult = ((LocalTabViewModel) this.localVM.getValue()).repository.getValue();
        LogUtils.INSTANCE.i("LocalTabIntentPvd", "localVM " + localResult);
        if (!isSameRequest(query, localResult)) {
            LogUtils.INSTANCE.i("LocalTabIntentPvd", "executeResultIntent, not same request");
            return false;
        }
        Query requestModel = this.requestModel;
        if (requestModel.isExecuted) {
            LogUtils.INSTANCE.i("LocalTabIntentPvd", "has execute requestModel");
            return true;
        }
        // Set before any work, so a repeated call with the same requestModel returns true at the
        // check above.
        requestModel.isExecuted = true;
        boolean zRequestLocalAi = false;
        // All three gates must pass; when any fails, zRequestLocalAi stays false and the method
        // returns true.
        if (FeatureFlags2.isFeatureC() && !AreaControl.isDr1() && getPageVM().isGeneral()) {
            OperStrategyInfo operStrategyInfo = localResult.operStrategyInfo;
            final GeneralTabViewModel generalTabViewModel = this.generalVM;
            generalTabViewModel.getTracker().getClass();
            // The length test counts characters: a query of length 3 with a threshold of 4 skips
            // the request.
            if (LocalAiProcessor.Companion.shouldShowLocalAi(localResult.localAiInfo, localResult.operStrategyInfo, query) && query.value.length() >= this.requestModelInputLength) {
                LogUtils.INSTANCE.i("LocalTabIntentPvd", "requestLocalAi");
                TrackSearchWord trackSearchWord = query.queryFrom;
                if (trackSearchWord != null) {
                    // "27" is the click area used when no explicit one is given
                    String str2 = z ? str : "27";
                    // When z is true, str must be non-null, otherwise this check throws.
                    Intrinsics.checkNotNullExpressionValue(str2, "<set-?>");
                    trackSearchWord.setClickArea(str2);
                }
                zRequestLocalAi = generalTabViewModel.getTracker().processQuery(this.fragment.getContext(), query, localResult.operStrategyInfo, generalTabViewModel.getTracker(), localResult.localAiInfo, new OvsAiConfig(true));
            }
        }
        return !zRequestLocalAi;
    }

    /**
     * Acts only while the job is active; a finished or absent job leaves requestModel, and its
     * isExecuted flag, as they are.
     */
    public final void cancelRequest(String str) {
        Job reportingJob = this.localJob;
        if (reportingJob != null && reportingJob.isActive()) {
            LogUtils.INSTANCE.i("LocalTabIntentPvd", "cancelRequestModel reason: " + str);
            Job reportingJob2 = this.localJob;
            if (reportingJob2 != null) {
                reportingJob2.cancel(null);
            }
            Tracker2 tracking = Tracking.tracker;
            // A fresh Query built from the current tracking ids replaces the cancelled one, so the
            // next executeResultIntent is not blocked by an old isExecuted flag.
            this.requestModel = new Query(new BReqTrack(tracking.requestId, tracking.webReqId, tracking.traceId));
        }
    }

    public final ResultViewModel getPageVM() {
        return (ResultViewModel) this.pageVM.getValue();
    }

    /**
     * All three must hold: the query's reqNo equals both the page state's reqNo and the result's
     * reqNo, and isSuccess is exactly TRUE. For example, reqNo 7 against a page state of 8 gives
     * false, and a null isSuccess also gives false.
     */
    public final boolean isSameRequest(Query query, ContentCombineData adResult) {
        return query.reqNo == getPageVM().query.state.getValue().reqNo && query.reqNo == adResult.query.reqNo && Intrinsics.areEqual(adResult.isSuccess, Boolean.TRUE);
    }

    /**
     * Same test that executeResultIntent applies inline: the result must qualify for local AI and
     * the query must meet the length threshold.
     */
    public final boolean canRequestLocalAi(Query query, ContentCombineData adResult) {
        this.generalVM.getTracker().getClass();
        return LocalAiProcessor.Companion.shouldShowLocalAi(adResult.localAiInfo, adResult.operStrategyInfo, query) && query.value.length() >= this.requestModelInputLength;
    }

    /**
     * Any auth item is deleted first under id j, whatever follows. When bool is exactly TRUE and
     * the local result qualifies, the AI query runs with OvsAiConfig(false) and the method
     * returns. Otherwise a qualifying general result adds an AI search card keyed by query.reqNo.
     */
    public final void dispatchResultIntent(GeneralTabViewModel generalTabViewModel, Query query, long j, BaseListItem localAiAuthItem, Boolean bool) {
        String strConcat;
        LocalTabIntentPresenter localTabIntentPresenter = this;
        Intrinsics.checkNotNullParameter(generalTabViewModel, "vm");
        if (localAiAuthItem != null) {
            generalTabViewModel.sendIntent(new DelData(j, localAiAuthItem.title, Boolean.TRUE), null);
        }
        ContentCombineData localResult = ((LocalTabViewModel) localTabIntentPresenter.localVM.getValue()).repository.getValue();
        // A null bool counts as false here.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && localTabIntentPresenter.canRequestLocalAi(query, localResult)) {
            localTabIntentPresenter.generalVM.getTracker().processQuery(localTabIntentPresenter.fragment.getContext(), query, localResult.operStrategyInfo, localTabIntentPresenter.generalVM.getTracker(), localResult.localAiInfo, new OvsAiConfig(false));
            return;
        }
        ContentCombineData generalResult = generalTabViewModel.getRepository().getValue();
        if (!localTabIntentPresenter.canRequestLocalAi(query, generalResult)) {
            return;
        }
        OperStrategyInfo operStrategyInfo = generalResult.operStrategyInfo;
        // Missing strategy info or scene types become empty strings, so the card always gets
        // non-null scene values.
        if (operStrategyInfo == null || (strConcat = operStrategyInfo.getIntentSceneType()) == null) {
            strConcat = "";
        }
        String str = strConcat;
        String str2;
        if (operStrategyInfo == null || (str2 = operStrategyInfo.getLocalAiSubSceneType()) == null) {
            str2 = "";
        }
        AiSearchCard aiSearchCard = new AiSearchCard(query, 0, false, str, str2, "0", false, null, false);
        long j2 = query.reqNo;
        localTabIntentPresenter.generalVM.sendIntent(new AddLLMData(j2, aiSearchCard, Boolean.TRUE), null);
    }

    /**
     * The pending job is always cancelled before the new query is handled. With j == 0 the query
     * becomes requestModel and is evaluated now, and the method returns that result. Any other j
     * launches a coroutine and returns false.
     */
    public final boolean onQueryChanged(Query query, long j, boolean z, String str) {
        LogUtils.INSTANCE.i("LocalTabIntentPvd", "requestModelInputLength : " + this.requestModelInputLength + "  searchValue.length : " + query.value.length() + " delayRequestTime: " + j);
        cancelRequest("query change or click search");
        if (j == 0) {
            this.requestModel = query;
            LogUtils.INSTANCE.i("LocalTabIntentPvd", "executeResultIntent");
            return executeResultIntent(query, z, str);
        }
        // The job is stored so that the next query change or cancelRequest can cancel it.
        this.localJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LocalRequestCoroutine(j, this, query, str, null), 3);
        return false;
    }
}
