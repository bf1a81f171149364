/*
 * Supplies one of four values, chosen by variant, each time get() runs: one of two configuration
 * objects built with fixed arguments, or a fresh random token.
 */
package unnamed;

import android.util.Base64;

public final class ProviderSupplier implements zs8 {
    public final int variant;

    public ProviderSupplier(int variant) {
        this.variant = variant;
    }

    @Override // unnamed.zs8
    public final Object get() {
        // Variants 0 and 2 differ in the type built and in fs1's first argument. Variant 1 and any
        // other value draw bytes from different random sources.
        switch (this.variant) {
            case 0:
                return new uw1(new fs1(0, 0), 50000, 50000, 2500, 5000, -1, false, 0, false);
            case 1: {
                // Twelve bytes is a multiple of three, so the Base64 text is exactly 16 characters
                // with no padding.
                byte[] bytes = new byte[12];
                ux1.h.nextBytes(bytes);
                // URL_SAFE | NO_WRAP
                return Base64.encodeToString(bytes, 10);
            }
            case 2:
                return new tw1(new fs1(1, 0), 50000, 50000, 2500, 5000, -1, false, 0, false);
            default: {
                byte[] bytes = new byte[12];
                // Same token shape as variant 1, but the bytes come from tx1.h.
                tx1.h.nextBytes(bytes);
                return Base64.encodeToString(bytes, 10);
            }
        }
    }
}
