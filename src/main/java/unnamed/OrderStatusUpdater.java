/*
 * Two-argument callback that handles a tracking result for a cached URL; kind, fixed at
 * construction, picks one of two handlers. Kind 0 sets the order status string on the item's game
 * card and launches OrderStatusEvent on the binder. Any other kind sets the status on the app
 * card's order info and launches InstallButtonUpdateCoroutine. Both branches pass the raw code,
 * null included, to the coroutine, log the URL and the result under one tag, and return Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard;
import com.hihonor.search.feature.mainpage.data.remote.model.RecGameCard;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderStatusUpdater implements Function2 {
    public final int kind;
    public final AppCardData appData;
    public final AppCardBinder viewHolder;
    public final AppInstallButton installButton;

    public OrderStatusUpdater(AppCardData appCardData, AppCardBinder appCardBinder, AppInstallButton appInstallButton, int i) {
        this.kind = i;
        this.appData = appCardData;
        this.viewHolder = appCardBinder;
        this.installButton = appInstallButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderInfo orderInfo;
        int i = this.kind;
        AppInstallButton appInstallButton = this.installButton;
        AppCardBinder appCardBinder = this.viewHolder;
        AppCardData appCardData = this.appData;
        switch (i) {
            case 0:
                BusinessDbCacheUrl url = (BusinessDbCacheUrl) obj;
                TrackingResult result = (TrackingResult) obj2;
                Integer cachedCode = result.cachedCode;
                RecGameCard gameCard2 = appCardData.item.getGameCard();
                if (gameCard2 != null) {
                    // A cachedCode of exactly 0 gives "1"; null or any other code gives "0". With
                    // no game card nothing is set, but the coroutine still launches.
                    gameCard2.setOrderStatus((cachedCode == null || cachedCode.intValue() != 0) ? "0" : "1");
                }
                // The coroutine receives the same nullable code that was tested above.
                CoroutineUtils.launchIn(appCardBinder, new OrderStatusEvent(appInstallButton, cachedCode, null));
                LogUtils.INSTANCE.i("TopAppCardViewHolder", url + "," + result);
                return Unit.INSTANCE;
            default:
                BusinessDbCacheUrl url2 = (BusinessDbCacheUrl) obj;
                TrackingResult result2 = (TrackingResult) obj2;
                Integer retryCount = result2.retryCount;
                RecAppCard appCard2 = appCardData.item.getAppCard();
                // Nothing is set when the item has no app card or the card has no order info, but
                // the coroutine below still launches.
                if (!(appCard2 == null || (orderInfo = appCard2.getOrderInfo()) == null)) {
                    // A retryCount of exactly 0 gives status 2; null or any other value gives 1.
                    orderInfo.setStatus((retryCount == null || retryCount.intValue() != 0) ? 1 : 2);
                }
                CoroutineUtils.launchIn(appCardBinder, new InstallButtonUpdateCoroutine(appInstallButton, retryCount, null));
                LogUtils.INSTANCE.i("TopAppCardViewHolder", url2 + "," + result2);
                return Unit.INSTANCE;
        }
    }
}
