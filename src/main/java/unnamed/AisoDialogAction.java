/*
 * Function2 dialog callback bound to an AisoResultFragment, where action picks the behaviour: 0
 * refreshes the input hint, and any other value stops or restarts an ask. It casts the first
 * argument to DialogInterface and the second to Integer, so arguments of other types throw
 * ClassCastException. Neither value is otherwise used, and the callback always returns Unit.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.AisoResultFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AisoDialogAction implements Function2 {

    public final int action;
    public final AisoResultFragment this$0;

    public AisoDialogAction(AisoResultFragment aisoResultFragment, int action) {
        this.action = action;
        this.this$0 = aisoResultFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor's action picks the branch; only 0 is special, and every other value
        // takes the stop path.
        switch (this.action) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                AisoResultFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                this.this$0.updateInputHint();
                break;
            default:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                AisoResultFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface2, "<unused var>");
                LogUtils.INSTANCE.i("AiSoResFrag", "AiTheAskDialog stop search");
                // At five or more asks, the stop becomes a fresh ask search with false. Below
                // five, the view model stops the ask, sets askStopped and moves to state 3 with
                // true. Example: askCount 5 restarts the search, while askCount 4 stops it.
                if (this.this$0.getViewModel().getAskCount() >= 5) {
                    this.this$0.startAskSearch("showTheAskStopDialog", false);
                    break;
                } else {
                    this.this$0.getViewModel().stopAsk();
                    this.this$0.getViewModel().askStopped = true;
                    this.this$0.getViewModel().updateState(3, true);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
