/*
 * Suspend lambda run when a hot-search app entry is clicked. It reads the package name from an
 * AppInstallInfo input and, using state held on the view holder, forces exposure, reports the
 * click and starts follow-up work. create copies holder and position into a fresh instance and
 * stores the input; invoke then runs invokeSuspend once, and it finishes without suspending.
 * Preorder holders report an app click only for HotSearchAppClient/HotSearchAppInfoClient pairs,
 * sometimes launching an ad tracking job first, while other holders report a word click. Both
 * paths then launch and report the secondary recommendation.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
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

public final class HotAppClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HotAppNormalViewHolder holder;
    public final int position;

    /**
     * Set only by create; invokeSuspend casts it to AppInstallInfo.
     */
    public Object input;

    public HotAppClickCoroutine(HotAppNormalViewHolder holder, int position, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        HotAppClickCoroutine coroutine = new HotAppClickCoroutine(this.holder, this.position, continuation);
        coroutine.input = input;
        return coroutine;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Casting here makes a wrong input type fail before any click handling begins.
        HotAppClickCoroutine coroutine = (HotAppClickCoroutine) create((AppInstallInfo) input, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        String packageName = ((AppInstallInfo) this.input).getPackageName();
        Unit unit = Unit.INSTANCE;
        HotAppNormalViewHolder holder = this.holder;
        // A null package name ends the run: nothing is exposed, reported or launched.
        if (packageName == null) {
            LogUtils logUtils = LogUtils.INSTANCE;
            holder.getClass();
            logUtils.i("HotAppNormalVH", "clickType == null");
            return unit;
        }
        IHotSearchInfo searchInfo = holder.searchInfo;
        // Without searchInfo on the holder, the coroutine just returns Unit.
        if (searchInfo != null) {
            ExposureDatas exposureData = holder.exposureData;
            if (exposureData != null) {
                ICheckExposureByUser exposureChecker = holder.exposureChecker;
                if (exposureChecker != null) {
                    // Exposure is forced only when both exposureData and exposureChecker exist,
                    // and it happens before any click report.
                    exposureChecker.forceExposure(exposureData);
                }
            }
            IHotSearch hotSearch = holder.hotSearch;
            if (hotSearch != null) {
                HotSearchController instance = HotSearchController.INSTANCE;
                int position = this.position;
                // offset is derived from position, hotSearch and searchInfo by
                // getShowItemPosition, and it is the position passed to both click reports.
                int offset = HotSearchController.getShowItemPosition(position, hotSearch, searchInfo);
                if (holder.isPreorder) {
                    // A preorder holder with any other client types returns here, skipping every
                    // report and the secondary recommendation.
                    if (!(hotSearch instanceof HotSearchAppClient) || !(searchInfo instanceof HotSearchAppInfoClient)) {
                        return unit;
                    }
                    // Breaking out of this block skips only the ad tracking job; reportAppClick
                    // below still runs.
                    checkAdd: {
                        // When packageName equals "8", the tracking job proceeds only if the
                        // promotion purpose is exactly 2; a null purpose also skips it.
                        if (Intrinsics.areEqual(packageName, "8")) {
                            Integer promotionPurpose = ((HotSearchAppInfoClient) searchInfo).getAppInfo().getPromotionPurpose();
                            if (promotionPurpose == null || promotionPurpose.intValue() != 2) {
                                break checkAdd;
                            }
                        }
                        holder.getBinding().rootView.getTag(R.id.rl_btn);
                        // The three tracking parameters are the package name, the transformed
                        // index, and the constant "1".
                        String[] params = new String[3];
                        params[0] = packageName;
                        Integer one = new Integer(1);
                        // The index passes through AppLog.buildPositionJsonFromString with 1 and 2 before it is sent
                        // as the second tracking parameter.
                        params[1] = String.valueOf(AppLog.buildPositionJsonFromString(((HotSearchAppInfoClient) searchInfo).getIndex(), one, new Integer(2)));
                        params[2] = "1";
                        HotSearchAppInfoClient client = (HotSearchAppInfoClient) searchInfo;
                        // The job launches only for ad-recommended apps; a null adRecommend is not
                        // equal to TRUE, so it counts as false.
                        if (Intrinsics.areEqual(client.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                            // Launched on AppCoroutineScope without waiting, so the click report
                            // below does not depend on the tracking job finishing.
                            CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new HotSearchTrackingJob(hotSearch, client, params, null), 3);
                        }
                    }
                    holder.reportAppClick((HotSearchAppInfoClient) searchInfo, offset, packageName);
                } else {
                    holder.reportWordClick(offset, packageName);
                }
                // searchInfo is re-read from the holder instead of reusing the local, so a
                // now-null value skips launchSecRecJob while reportSecRec still runs with the
                // earlier one.
                IHotSearchInfo currentSearchInfo = holder.searchInfo;
                if (currentSearchInfo != null) {
                    holder.launchSecRecJob(holder.hotSearch, currentSearchInfo, packageName);
                }
                holder.reportSecRec(hotSearch, searchInfo, packageName);
            }
        }
        return unit;
    }
}
