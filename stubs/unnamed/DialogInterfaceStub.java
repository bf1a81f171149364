// Stand-in for the voice engine's dialog service stub class (IDialogInterface's service side), of which the voice kit's
// DialogInterfaceProxy and ServiceCallbackBinder (kind 7) only read the fallback code, 0 as in the kit's other stubs
// (RemoteServiceStub, PluginServiceStub). The voice engine is absent here. No registry serves it.
package unnamed;

public final class DialogInterfaceStub {
    public static final int fallbackCode = 0;

    private DialogInterfaceStub() {
    }
}
