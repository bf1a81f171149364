/*
 * Routes a click on a feed item to its holder's onItemClick, and the eventType fixed at
 * construction chooses the boolean flag: 0 and 1 pass false, and any other value passes true. Each
 * branch wraps the call in the NBS click enter/exit instrumentation pair.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ClickEventHandler implements View.OnClickListener {
    public final int eventType;

    public final BaseFeedItemHolder holder;

    public ClickEventHandler(BaseFeedItemHolder baseFeedItemHolder, int i) {
        this.eventType = i;
        this.holder = baseFeedItemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 and 1 behave the same; for example, eventType 2 falls to default and calls
        // onItemClick(view, true).
        switch (this.eventType) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                BaseFeedItemHolder baseFeedItemHolder = this.holder;
                // Throws if holder is null, so onItemClick and the exit hook are both skipped.
                Intrinsics.checkNotNullParameter(baseFeedItemHolder, "this$0");
                baseFeedItemHolder.onItemClick(view, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                BaseFeedItemHolder baseFeedItemHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(baseFeedItemHolder2, "this$0");
                baseFeedItemHolder2.onItemClick(view, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                BaseFeedItemHolder baseFeedItemHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(baseFeedItemHolder3, "this$0");
                baseFeedItemHolder3.onItemClick(view, true);
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
