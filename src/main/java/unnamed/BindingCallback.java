/*
 * Integer callback bound to one AiHeadAdapter and its AiHeadBinding. classId decides whether the
 * received value is applied to that binding as ad spans (0) or as image spans (any other id).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BindingCallback implements Function1 {
    public final int classId;
    public final AiHeadAdapter this$0;
    public final AiHeadBinding binding;

    public BindingCallback(AiHeadAdapter aiHeadAdapter, AiHeadBinding aiHeadBinding, int i) {
        this.classId = i;
        this.this$0 = aiHeadAdapter;
        this.binding = aiHeadBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed as an Integer, so a null or non-Integer value throws before any
        // branch runs.
        int intValue = (Integer) obj;
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        AiHeadBinding aiHeadBinding = this.binding;
        AiHeadAdapter aiHeadAdapter = this.this$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$binding");
                // The trailing 4 is the Kotlin default-argument mask, with its bit set for the
                // third parameter, so the false passed here is replaced by that parameter's
                // default.
                AiHeadAdapter.applyAdSpans$default(aiHeadAdapter, aiHeadBinding, intValue, false, 4);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$binding");
                aiHeadAdapter.applyImageSpans(aiHeadBinding, intValue);
                return unit;
        }
    }
}
