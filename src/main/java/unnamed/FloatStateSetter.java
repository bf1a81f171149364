/*
 * Turns a Float into a StreamMarkdownPlugin and stores it on an AisoResultViewModel. The variant,
 * fixed at construction, picks which of two view-model fields receives the plugin.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FloatStateSetter implements Function1 {
    /**
     * The constructor accepts null here; only invoke rejects it.
     */
    public final AisoResultViewModel viewModel;
    // selects which markdown plugin invoke replaces
    public final int variant;

    public FloatStateSetter(AisoResultViewModel aisoResultViewModel, int i) {
        this.variant = i;
        this.viewModel = aisoResultViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 writes markdownPlugin, and any other value, negatives included, writes
        // secondaryMarkdownPlugin. Both branches build the same nested wrapper.
        switch (this.variant) {
            case 0:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Float argument.
                float f = (Float) obj;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                ValueWrapper2 valueWrapper2 = new ValueWrapper2(new FloatValue(f), 4);
                valueWrapper2.tintApplied = true;
                // The assignment yields the stored plugin, so the caller gets that same instance
                // back.
                return this.viewModel.markdownPlugin = new StreamMarkdownPlugin(new ValueWrapper2(valueWrapper2, 0));
            default:
                float f2 = (Float) obj;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                ValueWrapper2 valueWrapper22 = new ValueWrapper2(new FloatValue(f2), 4);
                valueWrapper22.tintApplied = true;
                return this.viewModel.secondaryMarkdownPlugin = new StreamMarkdownPlugin(new ValueWrapper2(valueWrapper22, 0));
        }
    }
}
