/*
 * Chooses a downscale factor by type. The first pair of arguments is the source size and the
 * second the target size, since each ratio is target over source. Type 2 caps the fallback scale
 * at 1, type 3 fills the target, type 4 fits it, and every other type keeps scale 1.
 */
package unnamed;

public final class ScaleStrategy extends BaseScaleStrategy {
    public final int type;

    public ScaleStrategy(int type) {
        this.type = type;
    }

    @Override
    public final float computeScale(int i, int i2, int i3, int i4) {
        switch (this.type) {
            case 2:
                return Math.min(1.0f, BaseScaleStrategy.FALLBACK.computeScale(i, i2, i3, i4));
            case 3:
                // The larger ratio makes both target sides covered.
                return Math.max((float) i3 / i, (float) i4 / i2);
            case 4:
                if (BaseScaleStrategy.EXACT_SCALING) {
                    return Math.min((float) i3 / i, (float) i4 / i2);
                }
                // without exact scaling only power-of-two reductions are possible
                int max = Math.max(i2 / i4, i / i3);
                return max != 0 ? 1.0f / Integer.highestOneBit(max) : 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final int sampleSize(int i, int i2, int i3, int i4) {
        switch (this.type) {
            case 2:
                // Defers to the fallback sample size only when the capped scale is not 1;
                // otherwise returns 2.
                return computeScale(i, i2, i3, i4) != 1.0f ? BaseScaleStrategy.FALLBACK.sampleSize(i, i2, i3, i4) : 2;
            case 4:
                return !BaseScaleStrategy.EXACT_SCALING ? 1 : 2;
            default:
                return 2;
        }
    }
}
