package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Typed flags entry that carries a parsable payload, always created with type 1.
 */
public final class PayloadState extends TypedFlags {

    /**
     * The Payload.
     */
    public final ParsableByteArray payload;

    /**
     * Instantiates a new Payload state.
     *
     * @param createMs the create ms
     * @param payload  the payload
     */
    public PayloadState(int createMs, ParsableByteArray payload) {
        // The second argument is fixed at 1, so every payload state has the same type.
        super(createMs, 1);
        this.payload = payload;
    }
}
