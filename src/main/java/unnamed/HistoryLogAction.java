/*
 * Acts as a no-argument callback that writes to a shared BooleanHolder, so the code that created
 * it can check afterwards whether the callback ran. caseIndex, fixed at construction, selects the
 * branch: cases 0 to 4 and the default set the flag to true, case 5 sets it to false, and the
 * default also writes a log line. Each call returns Unit.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryLogAction implements Function0 {
    public final int caseIndex;
    public final BooleanHolder flag;

    public HistoryLogAction(BooleanHolder booleanHolder, int i) {
        this.caseIndex = i;
        this.flag = booleanHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        BooleanHolder booleanHolder = this.flag;
        // Cases 0 to 4 behave identically, so the index only changes the outcome for case 5 and
        // the default.
        switch (i) {
            case 0:
                // A null holder throws NullPointerException naming the given string before any
                // write happens.
                Intrinsics.checkNotNullParameter(booleanHolder, "$continueJump");
                booleanHolder.value = true;
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(booleanHolder, "$continueJump");
                booleanHolder.value = true;
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(booleanHolder, "$continueJump");
                booleanHolder.value = true;
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(booleanHolder, "$continueJump");
                booleanHolder.value = true;
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(booleanHolder, "$continueJump");
                booleanHolder.value = true;
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter(booleanHolder, "$intercet");
                booleanHolder.value = false;
                return unit;
            default:
                int minItemHeight = HistoryCardViewHolder.Companion.getMinItemHeight();
                Intrinsics.checkNotNullParameter(booleanHolder, "$continueJump");
                // Logged before the flag is set, so the message appears even though the flag ends
                // up as in cases 0 to 4.
                LogUtils.INSTANCE.i("HistoryCardViewHolder", "native open failed");
                booleanHolder.value = true;
                return unit;
        }
    }
}
