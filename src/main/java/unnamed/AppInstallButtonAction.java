/*
 * Two-argument Kotlin function bound to one view holder and one install button. On invoke it casts
 * its arguments to ReentrantHelper3 and BusinessDbCacheUrl, passes them with the bound pair to
 * HotSearchViewHolder3.handleInstallButtonEvent, and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AppInstallButtonAction implements Function2 {
    public final int kind;
    public final HotSearchViewHolder3 owner;
    public final AppInstallButton button;

    public AppInstallButtonAction(HotSearchViewHolder3 hotSearchViewHolder, AppInstallButton appInstallButton, int i) {
        this.kind = i;
        this.owner = hotSearchViewHolder;
        this.button = appInstallButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        AppInstallButton button = this.button;
        HotSearchViewHolder3 owner = this.owner;
        // Kind 0 and every other kind reach the same handler call. A caller passing other argument
        // types gets a ClassCastException from the casts.
        switch (i) {
            case 0:
                HotSearchViewHolder3.handleInstallButtonEvent((ReentrantHelper3) obj, (BusinessDbCacheUrl) obj2, owner, button);
                return unit;
            default:
                HotSearchViewHolder3.handleInstallButtonEvent((ReentrantHelper3) obj, (BusinessDbCacheUrl) obj2, owner, button);
                return unit;
        }
    }
}
