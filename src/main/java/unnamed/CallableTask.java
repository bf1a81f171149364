/*
 * Callable that runs one of eight fixed jobs chosen by type, with t1 as the receiver and t2 as its
 * argument, cast to the types each case expects. Cases 5 and 6 load or parse an animation
 * composition through CompositionCache; the other cases call into SDK classes. Any type other than
 * 0 to 6 falls to the default IPC case, and a mismatch between type and objects fails with
 * ClassCastException when call runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int type;
    public final Object t1;
    public final Object t2;

    public CallableTask(int type, Object first, Object second) {
        this.type = type;
        this.t1 = first;
        this.t2 = second;
    }

    @Override
    public final Object call() throws IOException, SearchException, SdkException {
        switch (this.type) {
            case 0:
                return ((ads_mobile_sdk.mk0) this.t1).b(this.t2);
            case 1:
                return ((ads_mobile_sdk.qv2) this.t1).b((Context) this.t2);
            case 2:
                return ((ads_mobile_sdk.tq0) this.t1).a((Context) this.t2);
            case 3:
                return ((ads_mobile_sdk.uv2) this.t1).c((Context) this.t2);
            case 4:
                return ((ads_mobile_sdk.vj1) this.t1).a((ads_mobile_sdk.px2) this.t2);
            case 5:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.t1;
                String str = (String) this.t2;
                // When the view's O flag is set, the third argument is "asset_" plus the name,
                // e.g. "a.json" gives "asset_a.json"; otherwise null is passed.
                if (lottieAnimationView.O) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap = CompositionCache.cache;
                    return CompositionCache.load(context, str, "asset_" + str);
                }
                return CompositionCache.load(lottieAnimationView.getContext(), str, null);
            case 6:
                return CompositionCache.parse((InputStream) this.t1, (String) this.t2);
            default:
                return com.hihonor.dlinstall.ipc.c.a((com.hihonor.dlinstall.ipc.c) this.t1, (IBinder) this.t2);
        }
    }
}
