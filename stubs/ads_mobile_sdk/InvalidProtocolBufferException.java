package ads_mobile_sdk;

import java.io.IOException;

/**
 * Stand-in for the next-gen mobile ads SDK's shaded protobuf parse error ({@code ads_mobile_sdk.InvalidProtocolBufferException}),
 * which the app's copy {@code InvalidWireTypeException} extends. The SDK is not served by any registry; this is a
 * plain IOException with the message.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
