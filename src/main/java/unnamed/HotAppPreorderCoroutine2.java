/*
 * Suspend lambda bound to one HotSearchViewHolder3. It reads the holder's search info, exposure
 * data and preorder flag. It picks between a reserved path tagged "28" and a click path tagged
 * "27", then calls back into the holder to launch a secondary recommendation job and report
 * events. Nothing in the body suspends.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for a hot app preorder item (HotAppPreorderViewHolder, HotAppIconPreorderHolder): it forces exposure, then either launches a
 * recommendation for an already reserved app or, when a preorder is possible, reports the click.
 */
public final class HotAppPreorderCoroutine2 extends
        SuspendLambda
        implements Function2<Object, Object, Object> {
    public final HotSearchViewHolder3 viewHolder;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HotSearchViewHolder3 viewHolder = this.viewHolder;
        IHotSearchInfo item = viewHolder.searchInfo;
        // A null searchInfo makes the handler a no-op.
        if (item != null) {
            // Exposure is forced before any branching, but only when both the exposure data and
            // the checker are set.
            ExposureDatas exposureData = viewHolder.exposureData;
            if (exposureData != null) {
                ICheckExposureByUser checker = viewHolder.exposureChecker;
                if (checker != null) {
                    checker.forceExposure(exposureData);
                }
            }

            boolean isAppPreorder = viewHolder.isPreorder;
            checkOrder:
            {
                OrderInfo orderInfo;
                Integer status;
                // Routing works like this. A preorder item with status 1, or a non-preorder item
                // whose order status is "0", breaks out to the network path below. Every other
                // case takes the reserved path. That includes a preorder item with null order info
                // or status 2, and a non-preorder item with null app info or status "1".
                if (!isAppPreorder
                        || (orderInfo = item.getAppInfo().getOrderInfo()) == null
                        || (status = orderInfo.getStatus()) == null
                        || status.intValue() != 1) {
                    if (!isAppPreorder) {
                        // This reads the app info through item.getItem(), not the
                        // item.getAppInfo() used in the condition above. A null app info gives a
                        // null status, which is not equal to "0".
                        HotSearchWordAppInfo appInfo = item.getItem().getAppInfo();
                        String orderStatus = appInfo == null ? null : appInfo.getOrderStatus();
                        if (Intrinsics.areEqual(orderStatus, "0")) {
                            break checkOrder;
                        }
                    }
                    // The reserved path launches the job with "28" and returns without any click
                    // report.
                    LogUtils.INSTANCE.i("HotAppPreorderVH", "app reserved");
                    viewHolder.launchSecRecJob(viewHolder.hotSearch, item, "28");
                    return Unit.INSTANCE;
                }
            }
            CrossNetworkManager instance = CrossNetworkManager.INSTANCE;
            // Offline, only a toast is shown and no click is reported, but the job launch and
            // report below still run.
            if (!instance.getNetworkState().isConnected) {
                LogUtils.INSTANCE.w("HotAppPreorderVH", "order have not net");
                ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                Context context1 = viewHolder.getContext();
                HashUtils.notifyWithStringResource(context1, R.string.common_network_check_disconnected,
                        "getString(...)", toastUtils, 0);
            } else {
                HotSearchController instance1 = HotSearchController.INSTANCE;
                // The reported position is the adapter position mapped by getShowItemPosition,
                // sent as a string.
                int indexOffsetAfterRemoval = HotSearchController.getShowItemPosition(
                        viewHolder.getAbsoluteAdapterPosition(),
                        viewHolder.hotSearch,
                        item
                );
                viewHolder.reportButtonClick(
                        item,
                        String.valueOf(indexOffsetAfterRemoval),
                        "27",
                        viewHolder.installButton
                );
            }

            // Reached both online and offline, always with "27".
            viewHolder.launchSecRecJob(viewHolder.hotSearch, item, "27");
            viewHolder.reportSecRec(viewHolder.hotSearch, item, "27");
        }

        return Unit.INSTANCE;
    }

    public HotAppPreorderCoroutine2(HotSearchViewHolder3 viewHolder, Continuation continuation) {
        // Arity 2 matches the Function2 interface.
        super(2, continuation);
        this.viewHolder = viewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only viewHolder is carried over, and the scope argument is ignored.
        return new HotAppPreorderCoroutine2(this.viewHolder, continuation);
    }

    @Override
    public final Object invoke(
            Object scope, Object continuation) {
        // The body never returns COROUTINE_SUSPENDED, so running it directly with Unit completes
        // the whole handler before invoke returns Unit.
        HotAppPreorderCoroutine2 coroutine = (HotAppPreorderCoroutine2) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }


}
