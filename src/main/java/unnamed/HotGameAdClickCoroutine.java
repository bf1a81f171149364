/*
 * Coroutine body run when an app entry in a hot-search list is clicked. Given an AppInstallInfo,
 * it reads the package name, forces exposure reporting, may launch an ad-report task, and then
 * hands the click to the view holder. create makes a fresh instance for the same holder and stores
 * the argument in value, and invoke runs invokeSuspend on that instance at once. invokeSuspend has
 * no suspension point, so it returns Unit unless the incoming result is a failure. All the state
 * it reads lives in the view holder's fields.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HotGameAdClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The AppInstallInfo for this run, set by create before invokeSuspend reads it.
     */
    public Object value;
    public final AppInfoViewHolder viewHolder;

    public HotGameAdClickCoroutine(AppInfoViewHolder appInfoViewHolder, Continuation continuation) {
        // Arity 2 matches the (argument, continuation) pair taken by invoke.
        super(2, continuation);
        this.viewHolder = appInfoViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HotGameAdClickCoroutine hotGameAdClickCoroutine = new HotGameAdClickCoroutine(this.viewHolder, continuation);
        hotGameAdClickCoroutine.value = obj;
        return hotGameAdClickCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to AppInstallInfo, so any other type throws
        // ClassCastException here.
        return ((HotGameAdClickCoroutine) create((AppInstallInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result this body was resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        String packageName = ((AppInstallInfo) this.value).getPackageName();
        AppInfoViewHolder appInfoViewHolder = this.viewHolder;
        if (packageName != null) {
            IHotSearchInfo iHotSearchInfo = appInfoViewHolder.searchInfo;
            // With no searchInfo, nothing else happens: no exposure, no report and no click
            // handling.
            if (iHotSearchInfo != null) {
                ExposureDatas exposureDatas = appInfoViewHolder.exposureData;
                // Exposure is forced only when both the data and the checker are present, but the
                // click still goes on without them.
                if (exposureDatas != null) {
                    ICheckExposureByUser iCheckExposureByUser = appInfoViewHolder.exposureChecker;
                    if (iCheckExposureByUser != null) {
                        iCheckExposureByUser.forceExposure(exposureDatas);
                    }
                }
                IHotSearch iHotSearch = appInfoViewHolder.hotSearch;
                // Both a hotSearch and a searchInfo of type HotSearchAppInfoClient are needed;
                // otherwise neither the report nor handleClick runs.
                if (iHotSearch != null && (iHotSearchInfo instanceof HotSearchAppInfoClient)) {
                    boolean report = true;
                    // "8" is only reported for promotion purpose 2
                    if (Intrinsics.areEqual(packageName, "8")) {
                        Integer promotionPurpose = ((HotSearchAppInfoClient) iHotSearchInfo).getAppInfo().getPromotionPurpose();
                        // A null promotion purpose counts as not 2, so that case sends no report.
                        report = promotionPurpose != null && promotionPurpose.intValue() == 2;
                    }
                    if (report) {
                        appInfoViewHolder.binding.button.getTag(R.id.rl_btn);
                        HotSearchAppInfoClient client = (HotSearchAppInfoClient) iHotSearchInfo;
                        // The report parameters are the package name, the resolved index and the
                        // fixed values "1" and "10".
                        String[] params = new String[]{packageName, String.valueOf(AppLog.resolveIndex(client.getIndex(), new Integer(1), new Integer(2))), "1", "10"};
                        // Comparing with Boolean.TRUE makes a null adRecommend count as false.
                        if (Intrinsics.areEqual(client.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                            // The report runs as a separate coroutine, so the click handling below
                            // does not wait for it.
                            CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new HotSearchAdReportTask(iHotSearch, client, params, null), 3);
                        }
                    }
                    // handleClick runs whether or not a report was sent, using searchInfo read
                    // again from the holder.
                    IHotSearchInfo iHotSearchInfo2 = appInfoViewHolder.searchInfo;
                    if (iHotSearchInfo2 != null) {
                        appInfoViewHolder.handleClick(appInfoViewHolder.hotSearch, iHotSearchInfo2, packageName);
                    }
                }
            }
        } else {
            LogUtils.INSTANCE.i("HotGameAppCloudAdVH", "clickType == null");
        }
        return Unit.INSTANCE;
    }
}
