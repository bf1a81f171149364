package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.AdsMessage}): a message holding one value number and the bits of the fields set. */
public class AdsMessage {
    private int value;
    private int bitField;

    public static void setValue(AdsMessage message, int value) {
        message.value = value;
    }

    public static int getBitField(AdsMessage message) {
        return message.bitField;
    }

    public static void setBitField(AdsMessage message, int bitField) {
        message.bitField = bitField;
    }
}
