/*
 * Measurable that wraps another in a StyledItem and rebuilds its measured result as a FixedSegment
 * with selected parts set to zero. Each keep flag decides whether offsetX, offsetY or width passes
 * through, while height always does. Intrinsic sizes come from the StyledItem, and onEvent stores
 * its source in the StyledItem's f field.
 */
package unnamed;

public final class SideFlagModifier extends Measurable implements EventListener2 {

    public final StyledItem inner;
    public boolean keepFirst;
    public boolean keepSecond;
    public boolean keepThird;

    public SideFlagModifier(Measurable measurable, boolean z, boolean z2, boolean z3) {
        this.keepFirst = true;
        this.keepSecond = true;
        this.keepThird = true;

        // A null measurable gives an empty StyledItem instead of an error.
        if (measurable == null) {
            this.inner = new StyledItem();
        } else {
            this.inner = new StyledItem(measurable);
        }

        this.keepFirst = z;
        this.keepSecond = z2;
        this.keepThird = z3;
    }

    @Override
    public final void onEvent(ConditionalSource source) {
        this.inner.f = source;
    }

    @Override
    public final Bounds measure(RequestArgs requestArgs) {
        Bounds measure = this.inner.measure(requestArgs);

        // For example, with keepSecond false and a result of offsetX 4, offsetY 6, width 8 and
        // height 2, the segment is built from 4, 0, 8, 2.
        float f2 = this.keepFirst ? measure.offsetX : 0.0F;
        float f3 = this.keepSecond ? measure.offsetY : 0.0F;
        float f4 = this.keepThird ? measure.width : 0.0F;
        float f5 = measure.height;

        Bounds aRect = new FixedSegment(f2, f3, f4, f5);

        return aRect;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.inner.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.inner.getIntrinsicHeight();
    }
}
