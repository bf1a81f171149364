/*
 * Implements a one-argument Kotlin callback that configures an AppInstallButton for an app-shop
 * item and then launches a coroutine that finishes the binding. The constructor that was called
 * fixes kind, and kind picks one of two setups inside invoke. Both setups read the item's AppData,
 * set the package name, module name "4" and centred percentage text. Both then replace the view
 * holder's shared bindJob: the old job is cancelled before the new one is launched and stored.
 */
package unnamed;

import android.view.Gravity;
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.remote.model.AppData;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AppInstallBinder implements Function1 {
    // Selects which of the two bindings invoke performs
    public final int kind;
    public final ExpAppShopItemData appData;
    public final ExpAppShopWithBtnVH viewHolder;
    /**
     * Passed to the launched coroutine action in both kinds; kind 1 also uses it to build the
     * download report parameters.
     */
    public final int $position;
    public final int $this_viewPosition;
    public final Integer $installTag;

    public final String $tag;

    /**
     * Sets kind 0. The argument order (position, viewPosition, installTag, tag) differs from the
     * other constructor's (position, tag, viewPosition, installTag), and that order alone decides
     * which overload and which kind a caller gets.
     */
    public AppInstallBinder(
            ExpAppShopItemData value, ExpAppShopWithBtnVH expAppShopWithBtnVH, int i,
            int i2, Integer num, String str) {
        this.kind = 0;
        this.appData = value;
        this.viewHolder = expAppShopWithBtnVH;
        this.$position = i;

        this.$this_viewPosition = i2;
        this.$installTag = num;
        this.$tag = str;
    }

    /**
     * Sets kind 1; the parameter types are the same as for kind 0, only in a different order.
     */
    public AppInstallBinder(
            ExpAppShopItemData expAppShopItemData, ExpAppShopWithBtnVH expAppShopWithBtnVH, int i,
            String str, int i2, Integer num) {
        this.kind = 1;
        this.appData = expAppShopItemData;
        this.viewHolder = expAppShopWithBtnVH;
        this.$position = i;

        this.$tag = str;
        this.$this_viewPosition = i2;
        this.$installTag = num;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the constructors set kind, so it is always 0 or 1 and the default branch handles
        // kind 1.
        switch (this.kind) {
            case 0: {
                ExpAppShopWithBtnVH expAppShopWithBtnVH = this.viewHolder;
                String str = this.$tag;
                ExpAppShopItemData expAppShopItemData = this.appData;
                boolean z = false;
                Unit unitValue = Unit.INSTANCE;
                int i = this.$position;
                int i2 = this.$this_viewPosition;
                Integer num = this.$installTag;
                // The argument must be an AppInstallButton, or this cast throws
                // ClassCastException.
                AppInstallButton appInstallButton = (AppInstallButton) obj;
                // These checks throw if the item, holder, tag or button is null, before the button
                // is changed at all.
                Intrinsics.checkNotNullParameter(expAppShopItemData, "$appData");
                Intrinsics.checkNotNullParameter(expAppShopWithBtnVH, "this$0");
                Intrinsics.checkNotNullParameter(str, "$tag");
                Intrinsics.checkNotNullParameter(appInstallButton, "$this$bindBtn");
                AppData appInfo = expAppShopItemData.getAppInfo();
                // With no AppInfo the button is given a null package name.
                appInstallButton.setPkgName(appInfo != null ? appInfo.getPkgName() : null);
                appInstallButton.setWorkMode(1);
                appInstallButton.setModuleName("4");
                // z is true only when AppInfo, its OrderInfo and the status are all present and
                // the status equals 2; any missing link leaves it false.
                AppData appInfo2 = expAppShopItemData.getAppInfo();
                if (appInfo2 != null) {
                    OrderInfo orderInfo = appInfo2.getOrderInfo();
                    if (orderInfo != null) {
                        Integer status = orderInfo.getStatus();
                        if (status != null && status.intValue() == 2) {
                            z = true;
                        }
                    }
                }
                appInstallButton.showPreorderResult(null, z);
                appInstallButton.getPercentage().setGravity(Gravity.CENTER);
                // The earlier coroutine stored on this holder is cancelled before a new one
                // replaces it, so a rebind does not leave the previous binding's job active.
                kotlinx.coroutines.Job coroutineJob = expAppShopWithBtnVH.bindJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                // The new job is stored back into the holder's bindJob so that the next bind can
                // cancel it.
                expAppShopWithBtnVH.bindJob = CoroutineLauncher.launch(expAppShopWithBtnVH, null, null, new BindAppShopAction(i, i2, expAppShopItemData, expAppShopWithBtnVH, appInstallButton, num, str, null), 3);
                return unitValue;
            }
            default: {
                Unit unitValue = Unit.INSTANCE;
                int i = this.$position;
                int i2 = this.$this_viewPosition;
                Integer num = this.$installTag;
                String str = this.$tag;
                ExpAppShopItemData value = this.appData;
                AppInstallButton bindBtn = (AppInstallButton) obj;
                Intrinsics.checkNotNullParameter(value, "$value");
                ExpAppShopWithBtnVH expAppShopWithBtnVH = this.viewHolder;
                Intrinsics.checkNotNullParameter(expAppShopWithBtnVH, "this$0");
                Intrinsics.checkNotNullParameter(str, "$tag");
                Intrinsics.checkNotNullParameter(bindBtn, "$this$bindBtn");
                AppData appInfo = value.getAppInfo();
                bindBtn.setPkgName(appInfo != null ? appInfo.getPkgName() : null);
                bindBtn.setWorkMode(0);
                bindBtn.setAppType("11");
                bindBtn.setModuleName("4");
                AppData appInfo2 = value.getAppInfo();
                Integer verCode = appInfo2 != null ? appInfo2.getVerCode() : null;
                // A missing AppInfo or version code gives a target version of 0.
                bindBtn.setTargetVersion(verCode != null ? verCode.intValue() : 0);
                bindBtn.setAllowDldWhenMonet(false);
                // The report parameters are derived from the item together with its position.
                bindBtn.setDldParams(RecomBaseViewHolder.buildReportParams(value, i));
                bindBtn.setInstallProxy(0);
                bindBtn.getPercentage().setGravity(Gravity.CENTER);
                kotlinx.coroutines.Job coroutineJob = expAppShopWithBtnVH.bindJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                // Same cancel-then-launch step as kind 0, but the launched action is
                // AppInstallClickCollector6.
                expAppShopWithBtnVH.bindJob = CoroutineLauncher.launch(expAppShopWithBtnVH, null, null, new AppInstallClickCollector6(i, i2, value, expAppShopWithBtnVH, bindBtn, num, str,
                        null), 3);
                return unitValue;
            }
        }
    }
}
