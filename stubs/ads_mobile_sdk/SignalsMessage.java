package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's class that the app's copies name {@code ads_mobile_sdk.SignalsMessage} (no registry serves the SDK): only the members its callers use. The signals message that AdRequestBuilderLambda builds: a builder on a fresh message ({@code newBuilder()}), its presence bits ({@code getBitField}/{@code setBitField}) and its enabled flag ({@code setEnabled}), which it keeps; nothing reads or sends it. */
public final class SignalsMessage extends MessageBase {
    private int bitField;
    private boolean enabled;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new SignalsMessage());
    }

    public static int getBitField(SignalsMessage message) {
        return message.bitField;
    }

    public static void setBitField(SignalsMessage message, int bitField) {
        message.bitField = bitField;
    }

    public static void setEnabled(SignalsMessage message) {
        message.enabled = true;
    }
}
