/*
 * Handles a click on a hot-search app preorder item as a coroutine body bound to one
 * HotAppPreorderHolder. It reads the holder's hot-search info, forces an exposure report, and then
 * picks one of two paths. For an already reserved app, it only launches tracking with code 28.
 * Otherwise it either shows a no-network toast or reports the click, and then launches tracking
 * and a second recommendation request with code 27. Nothing suspends, so each call runs the body
 * to completion.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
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

public final class HotAppPreorderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HotAppPreorderHolder holder;

    public HotAppPreorderCoroutine(HotAppPreorderHolder hotAppPreorderHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = hotAppPreorderHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HotAppPreorderCoroutine(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A fresh instance is built for each call and run at once with Unit. Its return value is
        // dropped and Unit is returned.
        HotAppPreorderCoroutine coroutine = (HotAppPreorderCoroutine) create((AppInstallInfo) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(result);
        HotAppPreorderHolder holder = this.holder;
        IHotSearchInfo info = holder.getHotSearchInfo();
        // Without hot-search info the body does nothing and returns Unit.
        if (info != null) {
            // Exposure is forced before branching, so reserved clicks are reported too, but only
            // when both exposure data and a checker exist.
            ExposureDatas exposureData = holder.getExposureDatas();
            if (exposureData != null) {
                ICheckExposureByUser exposureChecker = holder.getCheckExposureByUser();
                if (exposureChecker != null) {
                    exposureChecker.forceExposure(exposureData);
                }
            }
            boolean isPreorder = holder.getPreorder();
            // Falls through to the order flow only when the app can still be ordered.
            orderable: {
                OrderInfo orderInfo;
                Integer status;
                // A preorder item takes the order flow only when its order status is exactly 1.
                // For example, a preorder item with status 2, or with null order info, enters this
                // block.
                if (!isPreorder || (orderInfo = info.getAppInfo().getOrderInfo()) == null
                        || (status = orderInfo.getStatus()) == null || status.intValue() != 1) {
                    // A non-preorder item escapes to the order flow only when its app info's order
                    // status is "0". Null app info counts as not "0".
                    if (!isPreorder) {
                        HotSearchWordAppInfo appInfo = info.getItem().getAppInfo();
                        if (Intrinsics.areEqual(appInfo != null ? appInfo.getOrderStatus() : null, "0")) {
                            break orderable;
                        }
                    }
                    // On the reserved path, tracking uses code 28 and the method returns early,
                    // skipping the network check, the click report and the recommendation request.
                    LogUtils.INSTANCE.i("HotAppPreorderVH", "app reserved");
                    holder.launchTracking(holder.getHotSearch(), info, "28");
                    return Unit.INSTANCE;
                }
            }
            CrossNetworkManager networkManager = CrossNetworkManager.INSTANCE;
            // When offline, the click is not reported and a disconnected toast is shown instead.
            // Tracking and the recommendation request below still run.
            if (!networkManager.getNetworkState().isConnected) {
                LogUtils.INSTANCE.w("HotAppPreorderVH", "order have not net");
                ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                StringHelpers.notifyWithStringResource(holder.getContext(), R.string.common_network_check_disconnected, "getString(...)", toastUtils, 0);
            } else {
                HotSearchController controller = HotSearchController.INSTANCE;
                // The position sent is the display position computed from the adapter position and
                // the hot-search list, passed as a string along with code 27 and the install
                // button.
                holder.reportHotSearchClick(info, String.valueOf(HotSearchController.getShowItemPosition(holder.getAbsoluteAdapterPosition(), holder.getHotSearch(), info)), "27", holder.getInstallButton());
            }
            holder.launchTracking(holder.getHotSearch(), info, "27");
            holder.requestSecRec(holder.getHotSearch(), info, "27");
        }
        return Unit.INSTANCE;
    }
}
