/*
 * Signals a protocol buffer tag whose wire type is invalid, with a fixed message.
 */
package unnamed;

import ads_mobile_sdk.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
