/*
 * Immutable speed and pitch pair for playback. Both must be positive, the Bundle form uses short
 * base-36 field names, and equality is by value.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.os.Bundle;

import java.util.Locale;

public final class PlaybackParameters implements Bundleable {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters();
    /**
     * The keys are "0" and "1": Integer.toString of 0 and 1 in base 36.
     */
    public static final String FIELD_SPEED;
    public static final String FIELD_PITCH;

    static {
        int sdk = android.os.Build.VERSION.SDK_INT;
        FIELD_SPEED = Integer.toString(0, 36);
        FIELD_PITCH = Integer.toString(1, 36);
    }

    public final float pitch;
    public final float speed;
    /**
     * Speed times 1000, rounded; speed 1.5 gives 1500. It takes no part in equals or hashCode.
     */
    public final int speedMillis;

    public PlaybackParameters() {
        this(1.0f, 1.0f);
    }

    public PlaybackParameters(float speed, float pitch) {
        // Zero, negative or NaN speed or pitch throws IllegalArgumentException, since NaN > 0 is
        // false.
        Preconditions.checkArgument(speed > 0.0f);
        Preconditions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        speedMillis = Math.round(speed * 1000.0f);
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putFloat(FIELD_SPEED, this.speed);
        bundle.putFloat(FIELD_PITCH, this.pitch);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Exact float comparison; the positivity checks keep NaN and negative zero out, so this
        // agrees with the bit-based hashCode.
        if (this.speed != playbackParameters.speed || this.pitch != playbackParameters.pitch) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * (31 * 17 + speedBits) + pitchBits, since 17 * 31 = 527.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        Object[] objArr = {Float.valueOf(this.speed), Float.valueOf(this.pitch)};
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Locale.US keeps the decimal separator a period on every device; speed 1.5 prints as
        // 1.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", objArr);
    }
}
