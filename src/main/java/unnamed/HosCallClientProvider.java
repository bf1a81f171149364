/*
 * Zero-argument function that returns HosCallClient.getInstance() each time it is called. The
 * static field holds a ready-made instance.
 */
package unnamed;

import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HosCallClientProvider extends Lambda implements Function0 {
    public static final HosCallClientProvider instance = new HosCallClientProvider(0);

    public HosCallClientProvider(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return HosCallClient.getInstance();
    }
}
