/*
 * Deferred computation over a LocalRepository. invoke passes the repository and the threshold of
 * 100, which the LocalRepository constructor sets, to a SiLoadCoroutine. It runs that through
 * CoroutineLauncher.runBlocking with an empty context and returns the result cast to String.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutBlock implements Function0 {
    public final int kind;
    public final Object payload;
    public final int threshold;

    public TimeoutBlock(LocalRepository localRepository) {
        this.kind = 0;
        this.payload = localRepository;
        this.threshold = 100;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int threshold = this.threshold;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                LocalRepository this$0 = (LocalRepository) payload;
                // Throws if the payload repository is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return (String) CoroutineLauncher.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) new SiLoadCoroutine(this$0, threshold, null));
            default:
                Integer num = (Integer) payload;
                ResultPageController resultPageController = ResultPageController.INSTANCE;
                return Boolean.valueOf(threshold == 1 && (num == null || num.intValue() != 7));
        }
    }
}
