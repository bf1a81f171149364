/*
 * Runs when the ads SDK finishes initializing its adapters. It logs the event, sets
 * GoogleAdManager.initialized to true, and then invokes the Function0 held through a weak
 * reference if it has not been cleared. Because the reference is weak, this listener does not keep
 * that function alive.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import com.hihonor.search.utils.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InitEndCallback implements OnAdapterInitializationCompleteListener {
    public final WeakReference weakRef;

    public InitEndCallback(final WeakReference ref) {
        this.weakRef = ref;
    }

    @Override
    public final void onAdapterInitializationComplete(final InitializationStatus status) {
        final Reference weakRef = this.weakRef;
        Intrinsics.checkNotNullParameter((Object) weakRef, "$weakRef");
        Intrinsics.checkNotNullParameter((Object) status, "it");
        LogUtils.INSTANCE.i("GoogleAdManager", "init end");
        // The flag is set before the callback runs, so the callback already sees initialization as
        // complete.
        GoogleAdManager.initialized.set(true);
        final Function0 function0 = (Function0) weakRef.get();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
