/*
 * Glide missing-component error whose message names the class that lacks an encoder.
 */
package unnamed;

import com.bumptech.glide.Registry;

public final class EncoderNotFoundException extends Registry.MissingComponentException {
    public EncoderNotFoundException(int resourceEncoder, Class clazz) {
        // A value of 3 selects the short source-encoder message for a data class. Any other value
        // gives the result-encoder message with its registration and cache-strategy advice.
        super(resourceEncoder != 3
                ? "Failed to find result encoder for resource class: " +
                clazz +
                ", you may need to consider registering a new Encoder for the requested type or" +
                " DiskCacheStrategy.DATA/DiskCacheStrategy.NONE if caching your transformed resource" +
                " is unnecessary."
                : StringFormat.concat("Failed to find source encoder for data class: ", clazz));
    }

    public EncoderNotFoundException(String message) {
        super(message);
    }
}
