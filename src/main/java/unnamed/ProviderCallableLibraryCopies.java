package unnamed;

import com.hihonor.dlinstall.ipc.IpcManager;

import java.util.HashMap;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Cases of ProviderCallable.call, unchanged (kept out of the build): kinds 0-7 of that
 * multi-kind callable are copies of library internals (shrunk ads SDK futures, the webkit reply proxy
 * adapter, a parse-warnings result wrapper, the market installer's IPC call) under names no registry
 * serves, and nothing in the tree creates a ProviderCallable of these kinds (HosCall uses kind 8).
 */
abstract class ProviderCallableLibraryCopies {
    static Object call(int i2, Object obj2) {
        switch (i2) {
            case 0:
                return ((ads_mobile_sdk.ak0) obj2).c();
            case 1:
                return ((ads_mobile_sdk.dk2) obj2).b();
            case 2:
                return ((ads_mobile_sdk.mk0) obj2).b();
            case 3:
                return ((ads_mobile_sdk.qf) obj2).b();
            case 4:
                return (ads_mobile_sdk.aj) ((ValueProvider) obj2).get();
            case 5:
                return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) obj2);
            case 6: {
                ParseWarnings parseWarnings = (ParseWarnings) obj2;
                // Reads the registry so that its holder class is initialized
                HashMap registry = ParseRegistry.entries;
                return new ResultWrapper(parseWarnings);
            }
            case 7:
                return IpcManager.execute((IpcManager) obj2);
            default:
                return null;
        }
    }
}
