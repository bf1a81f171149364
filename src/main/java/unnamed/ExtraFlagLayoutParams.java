/*
 * Margin layout params that carry an extra int of flags. Only the copy constructor from this same
 * type keeps the flags; every other constructor leaves them at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class ExtraFlagLayoutParams extends ViewGroup.MarginLayoutParams {
    public int extraFlags;

    public ExtraFlagLayoutParams(ExtraFlagLayoutParams extraFlagLayoutParams) {
        // The cast selects the MarginLayoutParams super constructor, so the source's margins are
        // copied as well.
        super((ViewGroup.MarginLayoutParams) extraFlagLayoutParams);
        this.extraFlags = 0;
        this.extraFlags = extraFlagLayoutParams.extraFlags;
    }

    public ExtraFlagLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.extraFlags = 0;
    }

    public ExtraFlagLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtraFlagLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
