/*
 * Callback run after an attempt to open a direct-ad app from an install button; the constructor
 * used fixes the branch through mode. Mode 0 logs a fail message, launches an
 * AppInstallTrackingAction coroutine on the button, and opens a web detail screen when a landing
 * page URL is present. Any other mode logs a success message and launches an
 * AppInstallTrackingCoroutine instead. Both branches return Unit.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppInstallJumpAction implements Function0 {
    public final AppInstallButton button;

    public final DirectAdJumpParams params;

    public final ViewAttr attr;

    /**
     * 0 from the first constructor and 1 from the second; any value other than 0 takes the default
     * branch.
     */
    public final int mode;

    public AppInstallJumpAction(AppInstallButton appInstallButton, DirectAdJumpParams adJumpParams, ViewAttr viewAttr) {
        this.mode = 0;
        this.button = appInstallButton;
        this.params = adJumpParams;
        this.attr = viewAttr;
    }

    /**
     * Takes the same arguments as the other constructor with attr and params swapped; the argument
     * order alone selects mode 1.
     */
    public AppInstallJumpAction(AppInstallButton appInstallButton, ViewAttr viewAttr, DirectAdJumpParams adJumpParams) {
        this.mode = 1;
        this.button = appInstallButton;
        this.attr = viewAttr;
        this.params = adJumpParams;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int i = AppInstallButton.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.button, "this$0");
                Intrinsics.checkNotNullParameter(this.params, "$params");
                LogUtils.INSTANCE.i("AppInstallButton", "jumpDirectAdApp fail");
                AppInstallButton appInstallButton = this.button;
                // Tracking is started before the URL check, so it happens even when no page can be
                // opened.
                CoroutineLauncher.launch(appInstallButton, null, null, new AppInstallTrackingAction(appInstallButton, this.attr, this.params, null), 3);
                String str = this.params.landingPageUrl;
                // Without a landing page URL nothing is opened and only the tracking coroutine was
                // started.
                if (str != null) {
                    Context context = this.button.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The request carries the URL, package name, app name, a FALSE flag, the
                    // domain and the button's module name; every other slot is passed as null.
                    ActivityRouter.openWebDetail(context, new AdRequest(str, this.params.pkgName, this.params.appName, null, Boolean.FALSE, this.params.domain, this.button.getModuleName(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217608));
                }
                break;
            }
            default: {
                int i2 = AppInstallButton.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.button, "this$0");
                Intrinsics.checkNotNullParameter(this.params, "$params");
                LogUtils.INSTANCE.i("AppInstallButton", "jumpDirectAdApp success");
                AppInstallButton appInstallButton2 = this.button;
                // This branch only tracks and opens nothing.
                CoroutineLauncher.launch(appInstallButton2, null, null, new AppInstallTrackingCoroutine(appInstallButton2, this.attr, this.params, null), 3);
                break;
            }
        }
        // Function0 needs a result, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
