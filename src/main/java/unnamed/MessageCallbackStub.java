/*
 * Binder callback stub registered under the IMessageCallback descriptor, holding the
 * VoiceAISwitchClient it was built with.
 */
package unnamed;

public final class MessageCallbackStub extends BaseMessageCallbackStub {
    public final VoiceAISwitchClient callback;

    public MessageCallbackStub(VoiceAISwitchClient callback) {
        this.callback = callback;
        attachInterface(this, "com.hihonor.magicvoice.IMessageCallback");
    }
}
