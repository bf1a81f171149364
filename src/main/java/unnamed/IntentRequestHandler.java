/*
 * Decides what a result page does for a search query: jump to an intent tab, start a local AI
 * request or launch a third-party app search. requestModel is the entry point; it cancels any
 * pending job, then runs executeResultIntent at once or after a delay in the fragment's lifecycle
 * scope. executeResultIntent first checks through isSameRequest that the query, the result view
 * model's current query and the general tab's latest data share one reqNo. It then uses flags on
 * the stored query so each action fires once per query. Both view models are resolved lazily from
 * the owning fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.IntentInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class IntentRequestHandler {

    /**
     * Owning fragment; it supplies the lifecycle scope for delayed jobs and the Context for local
     * AI requests.
     */
    public final Fragment fragment;

    public final ViewModelLazy resultViewModelLazy;

    public final ViewModelLazy generalTabViewModelLazy;

    public long lastRequestTime;

    /**
     * Minimum query length for a local AI request, read from AppConfig when the handler is built
     * and not refreshed afterwards.
     */
    public int minInputLength;

    /**
     * Job of the pending delayed request, or null when none was started; cancelRequest is the only
     * method that reads it.
     */
    public ReportingJob requestJob;

    /**
     * Query currently being handled; its intentTabJumped and modelExecuted flags stop repeated
     * actions for the same query.
     */
    public Query query;


    /**
     * Sets up lazy view model lookups scoped to the given fragment and copies the config values.
     * It starts with a query built from the global tracker's current query, request id and query
     * type.
     */
    public IntentRequestHandler(NewResultFragment newResultFragment) {
        this.fragment = newResultFragment;
        oc7 kClassFactory = ProviderLoader.provider;
        this.resultViewModelLazy = AwarenessInstallChecker.createViewModelLazy(
                newResultFragment,
                kClassFactory.b(ResultViewModel.class),
                new FragmentOwnerSupplier(newResultFragment, 3),
                new FragmentOwnerSupplier(newResultFragment, 4)
        );

        FragmentOwnerSupplier ownerProducer = new FragmentOwnerSupplier(newResultFragment, 5);
        this.generalTabViewModelLazy = AwarenessInstallChecker.createViewModelLazy(
                newResultFragment,
                kClassFactory.b(GeneralTabViewModel.class),
                new StoreProvider(4, ownerProducer),
                new DefaultFactoryLambda(ownerProducer, newResultFragment, 4)
        );
        AppConfig appConfigInstance = AppConfig.INSTANCE;

        this.lastRequestTime = appConfigInstance.getLastRequestTime();
        this.minInputLength = appConfigInstance.getMinInputLength();
        Tracker2 tracker = Tracking.tracker;

        this.query = new Query(new BReqTrack(tracker.query, tracker.requestId, tracker.queryType));
    }

    /**
     * Acts only when a job exists and is still active: it logs the reason, cancels the job and
     * replaces the stored query with one built from the tracker, so flags set on the old query
     * object no longer block the next one. A finished or absent job leaves everything unchanged.
     */
    public final void cancelRequest(String reason) {

        Intrinsics.checkNotNullParameter(reason, "reason");

        ActiveJob activeJob = this.requestJob;
        if (activeJob != null) {
            boolean isActive = activeJob.isActive();
            if (isActive) {
                LogUtils.INSTANCE.i("HandlerIntentProvider", "cancelRequestModel reason: " + reason);
                ax4 job = this.requestJob;
                if (job != null) {
                    job.cancel(null);
                }
                Tracker2 tracker = Tracking.tracker;
                Query placeholder = new Query(
                        new BReqTrack(tracker.query, tracker.requestId, tracker.queryType)
                );
                this.query = placeholder;
            }
        }
    }

    /**
     * Returns false when the request is stale or when it jumps to an intent tab, and true when the
     * model already ran for this stored query. In every other case it returns the outcome of the
     * local AI and third-party steps below. The flag b gates the tab jump and chooses clickArea
     * over "27" as the area written to the query's track word.
     */
    public final boolean executeResultIntent(Query query, boolean b, String clickArea) {
        ContentCombineData genResult = (ContentCombineData) this.getGeneralTabViewModel().repository.getStateFlow().getValue();
        boolean smartResult = this.isSameRequest(query, genResult);
        if (!smartResult) {
            LogUtils.INSTANCE.i("HandlerIntentProvider", "executeResultIntent, not same request");
            return false;
        }

        boolean res = false;
        // Tag type "1" leads to switchTab with 4 and type "2" to switchTab with 5. intentTabJumped
        // is set before switching, so the jump happens at most once per stored query.
        boolean type1OrType2Check = Intrinsics.areEqual(genResult.tagType, "1") ||
                Intrinsics.areEqual(genResult.tagType, "2");
        if (type1OrType2Check &&
                b &&
                !this.query.intentTabJumped) {
            LogUtils.INSTANCE.i("HandlerIntentProvider", "jumpIntentResultTab,jumpTagType: " + (genResult.tagType != null ? genResult.tagType : ""));
            ResultViewModel resultViewModel = this.getResultViewModel();
            // The click area is written on the result view model's current query word, not on the
            // query passed in.
            Object currentQuery = resultViewModel.query.state.getValue();
            TrackSearchWord trackWord = ((Query) currentQuery).queryFrom;
            if (trackWord != null) {
                Intrinsics.checkNotNullParameter(clickArea, "<set-?>");
                trackWord.clickArea = clickArea;
            }

            this.query.intentTabJumped = true;

            if (Intrinsics.areEqual(genResult.tagType, "1")) {
                ResultViewModel resultViewModelRef = this.getResultViewModel();

                ResultViewModel.switchTab(resultViewModelRef, 4L, true, "7", 8);

            } else if (Intrinsics.areEqual(genResult.tagType, "2")) {

                ResultViewModel resultViewModelRef = this.getResultViewModel();
                ResultViewModel.switchTab(resultViewModelRef, 5L, true, "7", 8);
            }
            return false;
        } else if (this.query.modelExecuted) {
            LogUtils.INSTANCE.i("HandlerIntentProvider", "has execute requestModel");
            return true;
        } else {
            Query query1 = this.query;
            // Marked before any request is made, so later calls for this stored query take the
            // branch above.
            query1.modelExecuted = true;

            List<String> tags = genResult.tags;
            Objects.toString(tags);
            TrackSearchWord trackWord = query.queryFrom;

            // 本地 AI 逻辑
            boolean goodAis = false;

            // goodAis stays false only when four things hold: the localAi tag is present,
            // LocalAiProcessor.shouldShow accepts the data and query, the query reaches
            // minInputLength, and startLocalAi reports a start. Every other path sets it true; for
            // example, with minInputLength 2 a one-character query never starts local AI and
            // yields true.
            boolean z = tags.contains("localAi");
            if (z) {
                GeneralTabViewModel generalTabViewModel = this.getGeneralTabViewModel();
                generalTabViewModel.getTracker();
                boolean intentEffective = LocalAiProcessor.shouldShow(genResult.localAiInfo, genResult.operStrategyInfo, query);

                if (intentEffective &&
                        query.value.length() >= this.minInputLength) {
                    LogUtils.INSTANCE.i("HandlerIntentProvider", "requestLocalAi");

                    if (trackWord != null) {
                        String areaOld;

                        if (b) {
                            areaOld = clickArea;
                        } else {
                            areaOld = "27";
                        }

                        Intrinsics.checkNotNullParameter(areaOld, "<set-?>");
                        trackWord.clickArea = areaOld;
                    }

                    GeneralTabViewModel generalTabViewModel2 = this.getGeneralTabViewModel();

                    Fragment fragment1 = this.fragment;

                    // startLocalAi receives the fragment's Context, which is null while the
                    // fragment is not attached.
                    boolean started = generalTabViewModel2.getTracker().startLocalAi(
                            fragment1.getContext(),
                            query, // 原始查询
                            genResult.operStrategyInfo, // operStrategyInfo
                            this.getGeneralTabViewModel().getTracker(),
                            genResult.localAiInfo,
                            null
                    );
                    if (!started) {
                        goodAis = true;
                    }
                } else {
                    goodAis = true;
                }
            } else {
                goodAis = true;
            }

            // 第三方应用搜索逻辑 (thirdAppSearch)
            boolean jump = tags.contains("thirdAppSearch");
            // Without the thirdAppSearch tag or without intent info, the local AI outcome is
            // returned unchanged.
            boolean goodThIntents = goodAis;
            if (jump) {
                IntentInfo intentInfo = genResult.intentInfo;
                if (intentInfo != null) {

                    LogUtils.INSTANCE.i("HandlerIntentProvider", "requestThirdApp");

                    if (trackWord != null) {
                        String areaOld3;

                        if (b) {
                            areaOld3 = clickArea;
                        } else {
                            areaOld3 = "27";
                        }

                        Intrinsics.checkNotNullParameter(areaOld3, "<set-?>");
                        trackWord.clickArea = areaOld3;
                    }

                    GeneralTabViewModel generalTabViewModel = this.getGeneralTabViewModel();
                    // The tag's position in the tags list is handed to the task.
                    int thirdAppSearchIndex = tags.indexOf("thirdAppSearch");

                    // The third-party search runs only when both AreaControl.isDr1 and
                    // FeatureFlags2.isFeatureEnabled hold. In that case the track word is given
                    // online type "8" and reported as event "H29" before the task launches.
                    boolean isChina = AreaControl.isDr1() &&
                            FeatureFlags2.isFeatureEnabled();
                    LogUtils.INSTANCE.i("GeneralTabViewModel", StringFormatter.formatBoolean("isChina: ", isChina));

                    if (isChina) {
                        if (trackWord != null) {
                            trackWord.onLineType = "8";
                            SearchTrackUtil.trackSearchWordEvent(trackWord, "H29");
                        }

                        String reqNoString = StringUtils3.stringOf("toString(...)");

                        // The task runs in the general tab view model's scope, not the fragment's,
                        // and it is not stored in requestJob, so cancelRequest does not stop it.
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(generalTabViewModel),
                                null,
                                null,
                                new ThirdAppSearchTask(
                                        intentInfo,
                                        query,
                                        thirdAppSearchIndex,
                                        reqNoString,
                                        generalTabViewModel,
                                        null
                                ),
                                3
                        );

                        res = true;

                    }
                    // When the tag and intent info are present, this replaces the local AI
                    // outcome. The result is false if the task launched and true if the region
                    // check failed, even when local AI had already started.
                    goodThIntents = !res;
                }
            }

            return goodThIntents;

        }

    }


    /**
     * Logs the lengths and always cancels the pending job first. With a delay of zero it stores
     * the query and returns executeResultIntent's answer at once. Any other delay launches
     * DelayedResultIntentTask2 in the fragment's lifecycle scope, keeps its job for cancelRequest
     * and returns false straight away; this method does not replace the stored query on that path.
     */
    public final boolean requestModel(Query query, long delayRequestTime, boolean b, String clickArea) {
        int minLength1 = this.minInputLength;
        int valueLength = query.value.length();
        StringBuilder logBuilder = CommonUtils.newBuilderWithParts("requestModelInputLength : ", minLength1, "  searchValue.length : ", valueLength, " delayRequestTime: ");
        logBuilder.append(delayRequestTime);
        String logMessage = logBuilder.toString();
        LogUtils.INSTANCE.i("HandlerIntentProvider", logMessage);

        this.cancelRequest("query change or click search");

        // Only exactly zero runs synchronously; a negative delay also takes the delayed path.
        boolean delayReached = delayRequestTime == 0L;
        boolean goodValue = false;
        if (delayReached) {
            this.query = query;
            LogUtils.INSTANCE.i("HandlerIntentProvider", "executeResultIntent");
            goodValue = this.executeResultIntent(query, b, clickArea);
            return goodValue;
        } else {
            this.requestJob = CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(this.fragment),
                    null,
                    null,
                    new DelayedResultIntentTask2(delayRequestTime, this, query, clickArea, null),
                    3
            );

            return goodValue;
        }
    }

    /**
     * True only when all three reqNo values match and the result's enabled flag is Boolean.TRUE; a
     * null enabled counts as false. For example, query reqNo 7, view model query 7 and result
     * query 6 gives false.
     */
    public final boolean isSameRequest(Query query, ContentCombineData adResult) {
        Query currentStateQuery = (Query) this.getResultViewModel().query.state.getValue();
        boolean requestNoMatch = query.reqNo == currentStateQuery.reqNo;

        if (!requestNoMatch) {
            return false;
        }

        boolean resultValid = query.reqNo == adResult.query.reqNo &&
                Intrinsics.areEqual(adResult.enabled, Boolean.TRUE);

        return resultValid;
    }

    /**
     * Both getters create their view model on the first call through the lazy holder and return
     * the same instance afterwards.
     */
    public final ResultViewModel getResultViewModel() {
        ResultViewModel resultViewModel = (ResultViewModel) this.resultViewModelLazy.getValue();
        return resultViewModel;
    }

    public final GeneralTabViewModel getGeneralTabViewModel() {
        GeneralTabViewModel viewModel = (GeneralTabViewModel) this.generalTabViewModelLazy.getValue();
        return viewModel;
    }
}
