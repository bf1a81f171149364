/*
 * Float property named overFling that reads and writes the offset of an OverFlingOwner.
 */
package unnamed;

import android.view.View;

public final class OverFlingProperty extends ValueSet {
    public final OverFlingOwner owner;

    public OverFlingProperty(OverFlingOwner overFlingOwner) {
        super("overFling", 8);
        this.owner = overFlingOwner;
    }

    @Override
    public final float scoreOf(Object obj) {
        OverFlingOwner overFlingOwner = this.owner;
        View view = overFlingOwner.target;
        // Reads the target's vertical scroll when a target is set, and the stored offset
        // otherwise.
        if (view != null) {
            return (float) view.getScrollY();
        }
        return (float) overFlingOwner.offset;
    }

    @Override
    public final void setValue(Object obj, float f) {
        // Stores the negated value truncated toward zero, so setValue(12.7) gives offset -12;
        // scoreOf returns the offset without negating it.
        this.owner.offset = (int) (-f);
    }
}
