/*
 * Applies window insets to one view by adding the top inset to its top padding and, when
 * extraHeight is non-negative, also to its height.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.view.View;
import android.view.ViewGroup;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int extraHeight;
    public final View targetView;
    public final int basePaddingTop;

    public InsetsPaddingListener(int extraHeight, View targetView, int basePaddingTop) {
        this.extraHeight = extraHeight;
        this.targetView = targetView;
        this.basePaddingTop = basePaddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Top edge of the insets for type mask 7.
        int topInset = insetsCompat.mImpl.getInsets(7).top;
        // A negative extraHeight leaves the height unchanged; otherwise the height becomes
        // extraHeight plus the inset, so 56 plus 24 gives 80.
        if (this.extraHeight >= 0) {
            ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
            layoutParams.height = this.extraHeight + topInset;
            this.targetView.setLayoutParams(layoutParams);
        }
        View view2 = this.targetView;
        View view3 = this.targetView;
        int paddingLeft = view3.getPaddingLeft();
        int basePadding = this.basePaddingTop;
        // The top padding is rebuilt from basePaddingTop rather than from the current padding, so
        // repeated inset passes do not add up; the left, right and bottom padding keep their
        // values.
        view2.setPadding(paddingLeft, basePadding + topInset, view3.getPaddingRight(), view3.getPaddingBottom());
        // Returns the same insets object it received.
        return insetsCompat;
    }
}
