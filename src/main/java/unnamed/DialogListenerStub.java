package unnamed;

public final class DialogListenerStub extends BinderStub {

    public final InitCallback3 listener;

    public DialogListenerStub(InitCallback3 listener) {
        // The interface descriptor must match what the remote side uses, or its binder calls will
        // not reach this stub.
        attachInterface(this, "com.hihonor.voicekit.dm.service.IDialogListener");
        if (listener == null) {
            throw new NullPointerException("DialogListener is null");
        }
        this.listener = listener;
    }
}
