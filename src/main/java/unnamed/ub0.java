/*
 * Passes the builder and int straight to AudioAttributesCalls.applyToBuilder.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class ub0 {

    public static void a(AudioAttributes.Builder b, int u) {
        AudioAttributesCalls.applyToBuilder(b, u);
    }
}
