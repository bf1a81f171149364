/*
 * Forwards a click to one of four AdWebClickHandler actions chosen by type (0 back, 1 close, 2
 * refresh, any other value menu), passing the view given at construction and then the clicked
 * view.
 */
package unnamed;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;

    public final View view;

    public ViewClickDispatcher(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The type is fixed when the listener is built, so one instance always triggers the same
        // action.
        switch (this.type) {
            case 0:
                View target = this.view;
                com.hihonor.adsdk.base.widget.web.AdWebClickHandler.onBackClick(target, view);
                return;
            case 1:
                View target2 = this.view;
                com.hihonor.adsdk.base.widget.web.AdWebClickHandler.onCloseClick(target2, view);
                return;
            case 2:
                View target3 = this.view;
                com.hihonor.adsdk.base.widget.web.AdWebClickHandler.onRefreshClick(target3, view);
                return;
            default:
                View target4 = this.view;
                com.hihonor.adsdk.base.widget.web.AdWebClickHandler.onMenuClick(target4, view);
                return;
        }
    }
}
