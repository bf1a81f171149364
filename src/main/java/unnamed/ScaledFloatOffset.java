/*
 * FloatMapper that shifts a value down by scale times its index; for example, scale 0.5 maps index
 * 4 and value 10 to 8.
 */
package unnamed;

import java.util.Objects;

public final class ScaledFloatOffset implements FloatMapper {
    public float scale;

    public ScaledFloatOffset(float f) {
        this.scale = f;
    }

    @Override
    public final Float mapFloat(int i, Float f) {
        // A null value throws NullPointerException when it is unboxed.
        return f - (this.scale * i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which fits
        // the boxed hash below.
        return obj != null && ScaledFloatOffset.class == obj.getClass() && Float.compare(((ScaledFloatOffset) obj).scale, this.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Float.valueOf(this.scale));
    }
}
