/*
 * A builder that copies an AdsValue's number into the wrapped message.
 */
package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;
import ads_mobile_sdk.AdsMessage;
import ads_mobile_sdk.AdsValue;

public final class ProtoMessageBuilder extends AdsBaseAdapter {
    public final void mergeFrom(AdsValue value) {
        // Runs first so the builder owns its instance before writing. The field is then set, and
        // bit value 8 is ORed into the bit field to mark it present.
        copyOnWrite();
        AdsMessage message = (AdsMessage) this.instance;
        message.getClass();
        AdsMessage.setValue(message, value.number);
        AdsMessage.setBitField(message, AdsMessage.getBitField(message) | 8);
    }

    public ProtoMessageBuilder(AdsHost adsHost) {
        super(adsHost);
    }
}
