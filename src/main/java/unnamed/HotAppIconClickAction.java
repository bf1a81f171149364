/*
 * Handles a click on a hot-search app icon's button as a Kotlin suspend lambda: create copies the
 * view holder and item position into a fresh instance holding the emitted click type, and invoke
 * builds one and runs invokeSuspend at once. invokeSuspend reads the holder's current searchInfo,
 * exposure data and hotSearch, forces the exposure report, and for app-client items maps the click
 * type, starts an install check or non-Wi-Fi handling, may launch an ad tracking job, then sends
 * the click reports. It does not suspend itself and returns Unit on every path; background work
 * goes through CoroutineLauncher.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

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

public final class HotAppIconClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the lambda argument; invokeSuspend casts it to String.
     */
    public Object clickData;
    public final HotAppIconNormalViewHolder holder;
    public final int position;

    /**
     * The 2 passed to SuspendLambda is the lambda's arity: the click argument plus the
     * continuation.
     */
    public HotAppIconClickAction(HotAppIconNormalViewHolder hotAppIconNormalViewHolder, int i, Continuation continuation) {
        super(2, continuation);
        this.holder = hotAppIconNormalViewHolder;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each click's clickData apart from other calls.
        HotAppIconClickAction hotAppIconClickAction = new HotAppIconClickAction(this.holder, this.position, continuation);
        hotAppIconClickAction.clickData = obj;
        return hotAppIconClickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is the click type the install button emitted (a String).
        return ((HotAppIconClickAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any holder state is
        // touched.
        ResultKt.throwOnFailure(obj);
        String packageName = (String) this.clickData;
        Unit unit = Unit.INSTANCE;
        HotAppIconNormalViewHolder hotAppIconNormalViewHolder = this.holder;
        // The click type; a null value ends handling with only a log line.
        if (packageName == null) {
            LogUtils.INSTANCE.i("HotAppIconNormalVH", "clickType == null");
            return unit;
        }
        // A missing searchInfo ends handling without logging or reporting.
        IHotSearchInfo iHotSearchInfo = hotAppIconNormalViewHolder.searchInfo;
        if (iHotSearchInfo == null) {
            return unit;
        }
        // Exposure is forced before hotSearch is checked, so it is reported even when the method
        // then returns early for a null hotSearch.
        ExposureDatas exposureDatas = hotAppIconNormalViewHolder.exposureData;
        if (exposureDatas != null) {
            ICheckExposureByUser iCheckExposureByUser = hotAppIconNormalViewHolder.exposureChecker;
            if (iCheckExposureByUser != null) {
                iCheckExposureByUser.forceExposure(exposureDatas);
            }
        }
        IHotSearch iHotSearch = hotAppIconNormalViewHolder.hotSearch;
        if (iHotSearch == null) {
            return unit;
        }
        // Converts the adapter position into the shown item position, which is what reportAppClick
        // receives.
        int iGetIndexOffsetAfter = HotSearchController.getShowItemPosition(this.position, iHotSearch, iHotSearchInfo);
        // Other hot-search types get only the exposure step above and no click reports.
        if ((iHotSearch instanceof HotSearchAppClient) && (iHotSearchInfo instanceof HotSearchAppInfoClient)) {
            String str;
            // str is the click type as reported: "10" becomes "34", "22" becomes "35", any other
            // value passes unchanged; packageName keeps the original value for reportSecRec.
            if (!Intrinsics.areEqual(packageName, "10") && !Intrinsics.areEqual(packageName, "22")) {
                str = packageName;
            } else {
                str = Intrinsics.areEqual(packageName, "10") ? "34" : "35";
                // On Wi-Fi the install check runs in the background with the holder's current
                // searchInfo; on other networks the holder handles the click directly with the
                // info read at the start.
                if (NetworkStateManager.isWifi(NetworkStateManager.instance.getNetworkType())) {
                    CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new HotSearchAppInfoInstallCheck(hotAppIconNormalViewHolder.searchInfo, hotAppIconNormalViewHolder, null), 3);
                } else {
                    hotAppIconNormalViewHolder.handleNonWifiClick(iHotSearchInfo);
                }
            }
            HotSearchAppInfoClient client = (HotSearchAppInfoClient) iHotSearchInfo;
            Integer num;
            // For click type "8" the ad report only happens when the promotion purpose is 2
            if (!Intrinsics.areEqual(packageName, "8") || ((num = client.getAppInfo().getPromotionPurpose()) != null && num.intValue() == 2)) {
                hotAppIconNormalViewHolder.getBinding().buttonContainer.getTag(R.id.rl_btn);
                // The middle parameter is derived from the item index through AppLog.buildPositionJsonFromString.
                String[] reportParams = {str, String.valueOf(AppLog.buildPositionJsonFromString(client.getIndex(), Integer.valueOf(1), Integer.valueOf(2))), "1"};
                // Only a Boolean.TRUE adRecommend launches the tracking job; null or false skips
                // it.
                if (Intrinsics.areEqual(client.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                    CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new HotSearchTrackingJob(iHotSearch, client, reportParams, null), 3);
                }
            }
            // These reports run for every app-client click, whether or not the ad branch ran.
            hotAppIconNormalViewHolder.reportAppClick(client, iGetIndexOffsetAfter, str);
            // searchInfo is read again from the holder, and the hot-search click report is skipped
            // if it is null now.
            IHotSearchInfo currentInfo = hotAppIconNormalViewHolder.searchInfo;
            if (currentInfo != null) {
                hotAppIconNormalViewHolder.reportHotSearchClick(hotAppIconNormalViewHolder.hotSearch, currentInfo, str);
            }
            // Receives the unmapped click type, so "10" and "22" reach it as they were emitted.
            hotAppIconNormalViewHolder.reportSecRec(iHotSearch, iHotSearchInfo, packageName);
        }
        return unit;
    }
}
