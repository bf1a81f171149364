/*
 * Kotlin continuation for AppInstallButton.handleClick; its fields carry that suspend function's
 * saved locals, resume label and last result between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.appinstaller.AppState;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.coroutines.Continuation;

public final class InstallContinuation extends ContinuationImpl {
    public int I$0;
    public boolean Z$0;
    public boolean Z$1;
    public AppInstallButton L$0;
    public Object L$1;
    public Object L$2;
    public AppState L$3;
    public int label;
    public final AppInstallButton this$0;
    public Object result;

    public InstallContinuation(AppInstallButton appInstallButton, Continuation continuation) {
        super(continuation);
        this.this$0 = appInstallButton;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so handleClick reuses this object
        // instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The saved state comes from this object's fields; the other arguments are not what
        // resumes the work.
        return this.this$0.handleClick(null, null, 0, false, this);
    }
}
