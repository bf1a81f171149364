/*
 * Adapts one j82 decoder to two source types chosen by kind: 0 takes a ByteBuffer, and any other
 * value takes a ParcelFileDescriptor. a reports whether a source is accepted. b wraps the source
 * in tu with the decoder's d and c fields, then calls decoder.a with width, height, options and
 * j82.j.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoderFactory implements wg7 {
    public final int kind;
    public final j82 decoder;

    public ImageDecoderFactory(j82 decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final boolean a(Object source, cl6 options) {
        int kind = this.kind;
        j82 decoder = this.decoder;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                decoder.getClass();
                return true;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                // && binds before ||, so other makers always pass the size test, while HUAWEI or
                // HONOR (any case) need a stat size of at most 536870912 bytes. Example: a
                // 600000000-byte file on HONOR returns false. A getStatSize of -1 passes.
                String manufacturer = Build.MANUFACTURER;
                // Large files are not decoded on these devices.
                if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer) || parcelFileDescriptor.getStatSize() <= 536870912) {
                    decoder.getClass();
                    // Every file source is rejected when Build.FINGERPRINT is exactly
                    // "robolectric".
                    return !"robolectric".equals(Build.FINGERPRINT);
                }
                return false;
        }
    }

    @Override
    public final sg7 b(Object source, int width, int height, cl6 options) throws IOException {
        int kind = this.kind;
        j82 decoder = this.decoder;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return decoder.a(new tu(byteBuffer, decoder.d, decoder.c, 22), width, height, options, j82.j);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                return decoder.a(new tu(parcelFileDescriptor, decoder.d, decoder.c), width, height, options, j82.j);
        }
    }
}
