/*
 * Immutable record of clip start, clip end, position, speed and volume that can be written to a
 * Bundle. UNSET holds the marker values used to mean "not set". Those are Long.MIN_VALUE + 1 for
 * the three long fields and -Float.MAX_VALUE for speed and volume. toBundle writes only the fields
 * that differ from these markers. Equality compares all five fields directly.
 */
package unnamed;

import android.os.Bundle;

public final class PositionSnapshot implements Bundleable {

    public static final PositionSnapshot UNSET = new PositionSnapshot(
            -9223372036854775807L,
            -9223372036854775807L,
            -9223372036854775807L,
            -3.4028235E38f,
            -3.4028235E38f);
    public static final String FIELD_CLIP_START_US;
    public static final String FIELD_CLIP_END_US;
    public static final String FIELD_POSITION_US;
    public static final String FIELD_SPEED;
    public static final String FIELD_VOLUME;

    public final long clipStartUs;
    public final long clipEndUs;
    public final long positionUs;
    public final float speed;
    public final float volume;

    static {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        // Base-36 strings of 0 to 4 give the keys "0" through "4".
        FIELD_CLIP_START_US = Integer.toString(0, 36);
        FIELD_CLIP_END_US = Integer.toString(1, 36);
        FIELD_POSITION_US = Integer.toString(2, 36);
        FIELD_SPEED = Integer.toString(3, 36);
        FIELD_VOLUME = Integer.toString(4, 36);
    }

    public PositionSnapshot(long clipStartUs, long clipEndUs, long positionUs, float speed, float volume) {
        this.clipStartUs = clipStartUs;
        this.clipEndUs = clipEndUs;
        this.positionUs = positionUs;
        this.speed = speed;
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionSnapshot)) {
            return false;
        }
        PositionSnapshot other = (PositionSnapshot) obj;
        // Floats are compared with ==, so NaN never equals itself and 0.0f equals -0.0f.
        return clipStartUs == other.clipStartUs
                && clipEndUs == other.clipEndUs
                && positionUs == other.positionUs
                && speed == other.speed
                && volume == other.volume;
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by XORing its high and low halves before the usual
        // times-31 mixing.
        int result = (int) (clipStartUs ^ (clipStartUs >>> 32));
        result = 31 * result + (int) (clipEndUs ^ (clipEndUs >>> 32));
        result = 31 * result + (int) (positionUs ^ (positionUs >>> 32));
        // Zero maps to 0 here, so 0.0f and -0.0f, which equals treats as equal, also hash alike.
        result = 31 * result + (speed != 0.0f ? Float.floatToIntBits(speed) : 0);
        result = 31 * result + (volume != 0.0f ? Float.floatToIntBits(volume) : 0);
        return result;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // unset values are left out of the bundle
        if (clipStartUs != -9223372036854775807L) {
            bundle.putLong(FIELD_CLIP_START_US, clipStartUs);
        }
        if (clipEndUs != -9223372036854775807L) {
            bundle.putLong(FIELD_CLIP_END_US, clipEndUs);
        }
        if (positionUs != -9223372036854775807L) {
            bundle.putLong(FIELD_POSITION_US, positionUs);
        }
        if (speed != -3.4028235E38f) {
            bundle.putFloat(FIELD_SPEED, speed);
        }
        if (volume != -3.4028235E38f) {
            bundle.putFloat(FIELD_VOLUME, volume);
        }
        return bundle;
    }
}
