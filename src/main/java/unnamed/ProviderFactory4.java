/*
 * Supplies one of two objects bound to the same animator. Variant 0 yields an ObserverDispatcher
 * created with code 22, and any other variant yields an AiAgentImeAnimListener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory4 implements Function0 {
    public final AiAgentImeAnimator owner;
    public final int variant;

    public ProviderFactory4(AiAgentImeAnimator receiver, int variant) {
        this.variant = variant;
        this.owner = receiver;
    }

    @Override
    public final Object invoke() {
        AiAgentImeAnimator aiAgentImeAnimator = this.owner;
        // Each call builds a new instance after the owner is null-checked.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(aiAgentImeAnimator, "this$0");
                return new ObserverDispatcher(aiAgentImeAnimator, 22);
            default:
                Intrinsics.checkNotNullParameter(aiAgentImeAnimator, "this$0");
                return new AiAgentImeAnimListener(aiAgentImeAnimator);
        }
    }
}
