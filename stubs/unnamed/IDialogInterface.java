// Stand-in for the voice engine's dialog service interface (binder descriptor com.hihonor.voicekit.dm.service.IDialogInterface),
// which the voice kit's DialogInterfaceProxy implements and ServiceCallbackBinder (kind 7) looks up on the engine's binder.
// The voice engine is absent here; its callers reach the calls through DialogInterfaceProxy, so no member is declared.
// No registry serves it.
package unnamed;

import android.os.IInterface;

public interface IDialogInterface extends IInterface {
}
