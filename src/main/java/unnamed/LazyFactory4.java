/*
 * Builds a helper for a WebImeAnimator on demand. Index 0 gives an ObserverDispatcher created with
 * code 23, and any other index gives a WebImeAnimatorCallback. Each invoke call creates a new
 * object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyFactory4
    implements Function0
{
    public final int index;
    public final WebImeAnimator owner;

    public LazyFactory4(WebImeAnimator webImeAnimatorHelper, int index) {
        this.index = index;
        this.owner = webImeAnimatorHelper;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        WebImeAnimator webImeAnimatorHelper = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(webImeAnimatorHelper, "this$0");
                return new ObserverDispatcher(webImeAnimatorHelper, 23);
        }
        Intrinsics.checkNotNullParameter(webImeAnimatorHelper, "this$0");
        return new WebImeAnimatorCallback(webImeAnimatorHelper);
    }
}
