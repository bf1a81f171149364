/*
 * Layout-change listener whose target type depends on kind. Every kind other than 0 forwards each
 * layout change of the watched view to the blur pattern's search-view handler and ignores the
 * coordinates.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public SearchViewLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BottomAppBar.Behavior) target).getClass();
                throw null;
            default:
                // For any kind other than 0, the target must be an HnBlurBasePattern or this cast
                // throws ClassCastException.
                HnBlurBasePattern.accessSearchViewLayoutChange((HnBlurBasePattern) target);
                return;
        }
    }
}
