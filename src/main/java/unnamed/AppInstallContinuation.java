/*
 * Holds the resumable state of TopAppCardViewHolder.installApp. The coroutine machinery calls
 * invokeSuspend, which stores the delivered result and re-enters installApp with this object.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppInstallContinuation extends ContinuationImpl {
    public AppInstallButton button;
    public boolean flag;
    public Object result;
    public final TopAppCardViewHolder owner;
    public int label;
    public String packageName;
    public Boolean enabled;
    public AppData2 plan;

    public AppInstallContinuation(TopAppCardViewHolder topAppCardViewHolder, Continuation continuation) {
        super(continuation);
        this.owner = topAppCardViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so installApp can tell it is being resumed with this object
        // rather than started anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.installApp(null, null, null, false, false, this);
    }
}
