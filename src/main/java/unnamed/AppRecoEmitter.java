/*
 * Handles each AppInstallInfo emitted by a flow for a top app card. It first writes the card's
 * order status and reports event "27" through one of two reporters. If the device is offline it
 * shows a disconnected toast and stops there. If online, it may ask the view model to show an app
 * recommendation card, then forces exposure and passes the card action to the view holder. Every
 * collaborator is fixed at construction, and emit always returns Unit.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg;
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppRecoEmitter implements FlowCollector {

    /**
     * Selects the reporter: CardAnalyticsReporter when true, TopCardReport when false. It is also
     * passed on to handleCardAction.
     */
    public final boolean useCardAnalytics;

    /**
     * Its app field supplies the TopCardVos whose order status is written and reported. That is a
     * separate reference from the topCardVos field, which feeds the recommendation message and the
     * card action.
     */
    public final AppData2 cardState;

    /**
     * Card position, passed to the reporter and used as the position in the ShowAppRecoCard
     * message.
     */
    public final int order;

    public final AppInstallButton installButton;

    /**
     * May be null, in which case no recommendation message is sent but the exposure and card
     * action still run.
     */
    public final AppRecoViewModel recoListener;

    public final TopCardAppBaseData appBaseData;

    public final TopCardVos topCardVos;

    public final TopAppCardViewHolder holder;

    /**
     * Its preOrdered flag decides the order status written before reporting, and it is the button
     * handed to handleCardAction.
     */
    public final AppInstallButton secondaryButton;

    public AppRecoEmitter(int i, TopCardAppBaseData topCardAppBaseData, TopCardVos topCardVos, AppData2 topCardState, TopAppCardViewHolder topAppCardViewHolder, AppRecoViewModel appRecoViewModel, AppInstallButton appInstallButton, AppInstallButton appInstallButton2, boolean useCardAnalytics) {
        this.useCardAnalytics = useCardAnalytics;
        this.cardState = topCardState;
        this.order = i;
        this.installButton = appInstallButton;
        this.recoListener = appRecoViewModel;
        this.appBaseData = topCardAppBaseData;
        this.topCardVos = topCardVos;
        this.holder = topAppCardViewHolder;
        this.secondaryButton = appInstallButton2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value must be an AppInstallInfo, or this cast throws ClassCastException.
        AppInstallInfo appInstallInfo = (AppInstallInfo) obj;
        if (this.useCardAnalytics) {
            TopCardVos topCardVos = this.cardState.app;
            ApplicationCard applicationCard = topCardVos.getApplicationCard();
            if (applicationCard != null) {
                OrderInfo orderInfo = applicationCard.getOrderInfo();
                if (orderInfo != null) {
                    // Status 2 when the secondary button is pre-ordered, otherwise 1. The write is
                    // skipped when the card has no application card or no order info.
                    orderInfo.setStatus(Integer.valueOf(this.secondaryButton.preOrdered ? 2 : 1));
                }
            }
            CardAnalyticsReporter.reportAppCardEvent(topCardVos, "27", this.order);
        } else {
            TopCardVos topCardVos2 = this.cardState.app;
            ApplicationCard applicationCard2 = topCardVos2.getApplicationCard();
            if (applicationCard2 != null) {
                OrderInfo orderInfo2 = applicationCard2.getOrderInfo();
                if (orderInfo2 != null) {
                    orderInfo2.setStatus(Integer.valueOf(this.secondaryButton.preOrdered ? 2 : 1));
                }
            }
            TopCardReport.report(topCardVos2, "27", this.order);
        }
        // getClass() here only null-checks installButton; the connectivity check that follows is
        // static.
        this.installButton.getClass();
        if (!AppInstallButton.isNetworkConnected()) {
            ToastUtils2 toastUtils2 = ToastUtils2.INSTANCE;
            Context appContext = AppContextHolder2.getAppContext();
            // When offline the user only sees the disconnected toast; no recommendation is sent
            // and no card action runs.
            String string = appContext.getString(R.string.common_network_check_disconnected);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            toastUtils2.getClass();
            ToastUtils2.showToast(0, string);
        } else {
            String strPackageName = appInstallInfo.getPackageName();
            AppRecoViewModel appRecoViewModel = this.recoListener;
            if (appRecoViewModel != null) {
                // A recommendation is requested only when the package name read from the install
                // info equals one of "12", "10" or "27".
                if (Intrinsics.areEqual(strPackageName, "12") || Intrinsics.areEqual(strPackageName, "10") || Intrinsics.areEqual(strPackageName, "27")) {
                    int i = this.order;
                    String appName = CardListUtils.INSTANCE.getAppName2(this.appBaseData);
                    // A missing app name or package name becomes an empty string, so the message
                    // never carries null for them.
                    if (appName == null) {
                        appName = "";
                    }
                    String packageName = CardListUtils.getPackageName2(this.appBaseData);
                    if (packageName == null) {
                        packageName = "";
                    }
                    Boolean supportAutoDownLoad = this.topCardVos.getSupportAutoDownLoad();
                    // The source label is "combineResultPageTopCard" for the new result page and
                    // "resultPageTopCard" otherwise. A null auto-download flag counts as false.
                    appRecoViewModel.sendMsg(new AppRecoMsg.ShowAppRecoCard(i, appName, packageName, strPackageName, this.topCardVos.isNewResultPg() ? "combineResultPageTopCard" : "resultPageTopCard", supportAutoDownLoad != null ? supportAutoDownLoad.booleanValue() : false));
                }
            }
            // Exposure is forced at the holder's current binding position before the card action
            // is handled.
            this.holder.forceExposure(this.holder.getBindingAdapterPosition());
            this.holder.handleCardAction(this.appBaseData, this.topCardVos, this.secondaryButton, "27", this.useCardAnalytics);
        }
        return Unit.INSTANCE;
    }
}
