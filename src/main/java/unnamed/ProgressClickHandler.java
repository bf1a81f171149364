/*
 * Configures an app install button for a top-card entry when invoked with that button, then hands
 * further binding to an InstallButtonBindTask launched through CoroutineLauncher on the view
 * holder. The captured card data, app entry, view holder, app data and blue order button are
 * null-checked first. The button then gets work mode 1, a module name, visibility, the package
 * name derived from the card data, and the app's preorder state.
 */
package unnamed;

import android.view.View;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class ProgressClickHandler implements Function1 {
    public final TopCardVos app;

    /**
     * Besides choosing the module name, this flag is also forwarded unchanged to the bind task.
     */
    public final boolean useModule26;

    public final AppData2 appData;
    public final TopCardAppBaseData data;
    /**
     * This separate button is only passed to the bind task. The button configured here is the
     * invoke argument.
     */
    public final AppInstallButton btnOrderBlue;
    public final int position;
    public final AppRecoViewModel pageCallback;
    public final TopAppCardViewHolder viewHolder;

    public ProgressClickHandler(boolean useModule26, TopCardAppBaseData topCardAppBaseData, TopCardVos topCardVos, TopAppCardViewHolder topAppCardViewHolder, int position, AppData2 appData2, AppRecoViewModel appRecoViewModel, AppInstallButton appInstallButton) {
        this.useModule26 = useModule26;
        this.data = topCardAppBaseData;
        this.app = topCardVos;
        this.viewHolder = topAppCardViewHolder;
        this.position = position;
        this.appData = appData2;
        this.pageCallback = appRecoViewModel;
        this.btnOrderBlue = appInstallButton;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppInstallButton appInstallButton = (AppInstallButton) obj;
        TopCardAppBaseData data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        TopCardVos app = this.app;
        Intrinsics.checkNotNullParameter(app, "$app");
        TopAppCardViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        AppData2 appData = this.appData;
        Intrinsics.checkNotNullParameter(appData, "$appData");
        AppInstallButton btnOrderBlue = this.btnOrderBlue;
        Intrinsics.checkNotNullParameter(btnOrderBlue, "$btnOrderBlue");
        Intrinsics.checkNotNullParameter(appInstallButton, "<this>");
        // Module name is "26" when useModule26 is set, otherwise "0".
        appInstallButton.setWorkMode(1);
        appInstallButton.setModuleName(this.useModule26 ? "26" : "0");
        appInstallButton.setVisibility(View.VISIBLE);
        Lazy lazyValue = CardListUtils.blockedPackages;
        // The package name both goes into the log entry with the position and becomes the button's
        // package.
        String packageName = CardListUtils.getPackageName2(data);
        LogUtils.INSTANCE.i("TopAppCardViewHolder", CommonUtils.concatIntStringString("position: ", this.position, ",pkgName: ", packageName));
        appInstallButton.setPkgName(packageName);
        appInstallButton.setBtnMaxWidth(null);
        appInstallButton.showPreorderResult(null, app.isOrderApp());
        // The bind task receives every captured value together with the configured button. This
        // handler keeps no state of its own after returning Unit.
        CoroutineLauncher.launch(viewHolder, null, null, new InstallButtonBindTask(appInstallButton, this.useModule26, appData, this.position, this.pageCallback, data, app, viewHolder, btnOrderBlue, null), 3);
        return Unit.INSTANCE;
    }
}
