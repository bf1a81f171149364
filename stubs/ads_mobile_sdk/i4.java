package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's obfuscated exception base {@code ads_mobile_sdk.i4}, which the app's
 * copy {@code SdkException} extends. The SDK is not served by any registry; a plain exception with the message.
 */
public class i4 extends Exception {
    public i4(String message) {
        super(message);
    }
}
