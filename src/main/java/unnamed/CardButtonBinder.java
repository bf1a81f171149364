/*
 * Sets up an AppInstallButton for one of two card layouts when invoked with that button. The
 * constructor used sets kind, and the same six Object fields hold different types for each kind,
 * so invoke casts them back per branch. Kind 0 sets work mode 1, the owner's module name and the
 * preorder state, then launches AppInstallClickCollector3 on the owner. Kind 1 sets work mode 0
 * with a fixed module name and app type, the target version, download parameters and, for
 * direct-ad apps, jump parameters. Both branches clear the maximum width and return Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard;
import com.hihonor.search.feature.mainpage.data.remote.model.RecGameCard;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRspKt;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;

public final class CardButtonBinder implements Function1 {
    /**
     * Field contents depend on kind: button holds an AppInstallButton for kind 0 but a TopCardVos
     * for kind 1, and owner holds a binder or a package name.
     */
    public final Object appInfo;
    public final Object button;
    public final Object card;
    public final Object owner;
    public final Object appData;
    public final int position;
    public final int kind;

    public CardButtonBinder(AppCardBinder appCardBinder, RecGameCard recGameCard, AppCardData appCardData, RecAppCard recAppCard, int i, AppInstallButton appInstallButton) {
        this.kind = 0;
        this.owner = appCardBinder;
        this.card = recGameCard;
        this.appData = appCardData;
        this.appInfo = recAppCard;
        this.position = i;
        this.button = appInstallButton;
    }

    /**
     * Arguments map to fields out of order: the package name goes to owner, the view holder to
     * appData and the TopCardVos to button.
     */
    public CardButtonBinder(String str, TopCardAppBaseData topCardAppBaseData, TopAppCardIconStyleViewHolder topAppCardIconStyleViewHolder, AppData2 appData2, TopCardVos topCardVos, int i) {
        this.kind = 1;
        this.owner = str;
        this.card = topCardAppBaseData;
        this.appData = topAppCardIconStyleViewHolder;
        this.appInfo = appData2;
        this.button = topCardVos;
        this.position = i;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                AppCardBinder owner = (AppCardBinder) this.owner;
                RecGameCard card = (RecGameCard) this.card;
                AppCardData appData = (AppCardData) this.appData;
                RecAppCard appInfo = (RecAppCard) this.appInfo;
                int position = this.position;
                AppInstallButton button = (AppInstallButton) this.button;
                AppInstallButton appInstallButton = (AppInstallButton) object;
                // Only the captured values named here are checked; card and appInfo may be null
                // and are guarded below.
                NullSafety.checkParameterNotNull(owner, "this$0");
                NullSafety.checkParameterNotNull(appData, "$appData");
                NullSafety.checkParameterNotNull(button, "$btnOrderBlue");
                NullSafety.checkParameterNotNull(appInstallButton, "<this>");
                appInstallButton.setWorkMode(1);
                appInstallButton.setModuleName(owner.getModuleName());
                appInstallButton.setVisibility(0);
                String str = null;
                if (card != null) {
                    str = card.getPackageName();
                }
                // A null card leaves the package name null, and it is both logged and passed to
                // the button as null.
                LogUtils.INSTANCE.i("TopAppCardViewHolder", CommonUtils.concatIntStringString("position: ", position, ",pkgName: ", str));
                appInstallButton.setPkgName(str);
                // App type "111" reads the preorder state from the card's order status, where "1"
                // means preordered. str is reused for that status after the package name was
                // already set. With no card or no status the preorder result is not shown at all.
                if (NullSafety.equalsSafe(appData.info.getAppType(), "111")) {
                    if (card != null && (str = card.getOrderStatus()) != null) {
                        appInstallButton.showPreorderResult(null, NullSafety.equalsSafe(str, "1"));
                    }
                } else {
                    OrderInfo orderInfo = appInfo != null ? appInfo.getOrderInfo() : null;
                    Integer num;
                    boolean z = false;
                    // Outside type "111" the button shows preordered only when the order status is
                    // exactly 2; any missing link yields false.
                    if (orderInfo != null && (num = orderInfo.getStatus()) != null && num.intValue() == 2) {
                        z = true;
                    }
                    appInstallButton.showPreorderResult(null, z);
                }
                // The coroutine is launched only after the package and preorder state are on the
                // button.
                CoroutineStarter.launch(owner, null, null, new AppInstallClickCollector3(appInstallButton, appData, position, owner, button, null), 3);
                appInstallButton.setBtnMaxWidth(null);
                return unit;
            default:
                String pkgName = (String) this.owner;
                TopCardAppBaseData data = (TopCardAppBaseData) this.card;
                TopAppCardIconStyleViewHolder viewHolder = (TopAppCardIconStyleViewHolder) this.appData;
                AppData2 subject = (AppData2) this.appInfo;
                TopCardVos item = (TopCardVos) this.button;
                int position2 = this.position;
                AppInstallButton appInstallButton2 = (AppInstallButton) object;
                NullSafety.checkParameterNotNull(pkgName, "$packageName");
                NullSafety.checkParameterNotNull(data, "$data");
                NullSafety.checkParameterNotNull(viewHolder, "this$0");
                NullSafety.checkParameterNotNull(subject, "$appData");
                NullSafety.checkParameterNotNull(item, "$app");
                NullSafety.checkParameterNotNull(appInstallButton2, "<this>");
                appInstallButton2.setWorkMode(0);
                appInstallButton2.setModuleName("0");
                appInstallButton2.setAppType("11");
                LogUtils.INSTANCE.i("TopAppCardIconStyleViewHolder", "position: " + position2 + ",pkgName: " + pkgName);
                appInstallButton2.setPkgName(pkgName);
                boolean isApplicationCard = data instanceof ApplicationCard;
                // The target version comes from the ApplicationCard or GameData version field; any
                // other card type or a null version sets -1.
                Integer verCode;
                if (isApplicationCard) {
                    verCode = ((ApplicationCard) data).getVerCode();
                } else if (data instanceof GameData) {
                    verCode = ((GameData) data).getVersionCode();
                } else {
                    verCode = null;
                }
                appInstallButton2.setTargetVersion(verCode != null ? verCode.intValue() : -1);
                appInstallButton2.setDldParams(DownloadParamsFactory.create(subject, false));
                appInstallButton2.setInstallProxy(0);
                // Package strategy and direct-ad settings apply only to ApplicationCard data.
                if (isApplicationCard) {
                    ApplicationCard applicationCard = (ApplicationCard) data;
                    appInstallButton2.setPkgStrategy(applicationCard.getPackageStrategy());
                    appInstallButton2.setDirectAdApp(applicationCard.isDirectAdApp());
                    // Jump parameters are built only when the button's directAdApp field is true
                    // after the setter above. Their tracking info and position info both use the
                    // item's request id.
                    if (appInstallButton2.directAdApp) {
                        appInstallButton2.setDirectAdJumpParams(new DirectAdJumpParams("H02", "result_page", applicationCard.getPName(),
                                applicationCard.getDeeplink(), applicationCard.getLandingPageUrl(),
                                SearchHeadRspKt.toTrackAppInfo(applicationCard, item.getReqId(), InstalledAppInfo.query("com.hihonor.appmarket")),
                                item.getReqId(),
                                AppLog.buildPositionInfo(null, item.getIndex(),
                                        PageCodes.resolvePageCode("0", item.isNewResultPg(), false), 1)));
                    }
                }
                appInstallButton2.setAllowDldWhenMonet(false);
                // Tags the button with the downloadBtn id before returning.
                CardViewUtils.markView(R.id.downloadBtn, appInstallButton2);
                appInstallButton2.setBtnMaxWidth(null);
                return unit;
        }
    }
}
