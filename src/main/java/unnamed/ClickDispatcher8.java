/*
 * Click listener that hands the clicked view to its owner's navigation callback, bracketed by
 * NBSActionInstrumentation enter and exit calls. Every kind branch, default included, runs
 * identical steps, so the kind value does not change behaviour. When the owner has no callback,
 * only the instrumentation calls run.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher8 implements View.OnClickListener {
    public final ClickHandlerOwner owner;
    /**
     * Any int is accepted; 0, 1, 2 and all other values reach the same code.
     */
    public final int kind;

    public ClickDispatcher8(ClickHandlerOwner clickHandlerOwner, int i) {
        this.kind = i;
        this.owner = clickHandlerOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Each path opens with onClickEventEnter and closes with onClickEventExit once the
                // callback returns.
                NBSActionInstrumentation.onClickEventEnter(view);
                ClickHandlerOwner owner1 = this.owner;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                // The callback is fetched on every click, so one that is set or cleared after this
                // listener is attached still takes effect.
                Function1 callback1 = owner1.getNavCallback();
                if (callback1 != null) {
                    // The clicked view itself is the callback's only argument.
                    callback1.invoke(view);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                ClickHandlerOwner owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Function1 callback2 = owner2.getNavCallback();
                if (callback2 != null) {
                    callback2.invoke(view);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2:
                NBSActionInstrumentation.onClickEventEnter(view);
                ClickHandlerOwner owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Function1 callback3 = owner3.getNavCallback();
                if (callback3 != null) {
                    callback3.invoke(view);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                ClickHandlerOwner owner4 = this.owner;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Function1 callback4 = owner4.getNavCallback();
                if (callback4 != null) {
                    callback4.invoke(view);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
