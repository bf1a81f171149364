package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.BasePermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BasePermissionActivity's two deferred actions (as ServiceCenterActivity's DelayedAction): kind 0
 * makes the network observer, which refreshes the notice state on every change; any other kind
 * loads the page's content.
 */
public final class ActivityCallback implements Function0<Object> {
    public final BasePermissionActivity activity;
    public final int kind;

    public ActivityCallback(BasePermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            return (Observer<Object>) value -> BasePermissionActivity.updateNoticeState(this.activity);
        }
        this.activity.loadContent();
        return Unit.INSTANCE;
    }
}
