/*
 * Exception that carries only a message, which it passes to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.i4;

public final class SdkException extends i4 {
    public SdkException(String message) {
        super(message);
    }
}
