/*
 * Chooses an input class and a rewinder-style wrapper by kind. Kind 1 wraps a ParcelFileDescriptor
 * in ParcelFileDescriptorRewinder. Kinds other than 0 and 1 wrap a ByteBuffer in ActionCallback2
 * with 17. Kind 0 wraps any input in a DefaultRewinder, but asking it for its input class throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class kp1 implements ClassBoundConverter {
    public final int kind;

    public kp1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getInputClass() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Not implemented");
            case 1:
                return ParcelFileDescriptor.class;
            default:
                return ByteBuffer.class;
        }
    }

    @Override
    public final ValueProvider convert(Object input) {
        switch (kind) {
            case 0:
                return new com.bumptech.glide.load.data.DataRewinderRegistry.DefaultRewinder(input);
            case 1:
                {
                    // The input must match the class reported by getInputClass, or the cast
                    // throws.
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) input;
                    return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
                }
            default:
                {
                    ByteBuffer buffer = (ByteBuffer) input;
                    return new ActionCallback2(buffer, 17);
                }
        }
    }
}
