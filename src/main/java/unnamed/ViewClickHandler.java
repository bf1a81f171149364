/*
 * Click listener for a result card whose action code picks the reaction: codes 0, 1 and 2 call
 * onItemClick with false, code 3 calls it with true, and any other code only logs a line under the
 * card's log tag. Each branch sits between the instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final BaseResultCard target;

    public ViewClickHandler(BaseResultCard target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        // The code comes from a final field, so a handler's behaviour never changes after
        // construction.
        int i = this.action;
        BaseResultCard target = this.target;
        switch (i) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                // Throws when target is null, before the card is used; the exit call is then
                // skipped because no finally surrounds it.
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.onItemClick(view, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.onItemClick(view, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.onItemClick(view, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 3:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.onItemClick(view, true);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(target, "this$0");
                LogUtils.INSTANCE.i(target.logTag(), "v clicked");
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
