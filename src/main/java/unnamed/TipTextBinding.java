/*
 * Data binding for a layout whose root is a ConstraintLayout holding one HwTextView with the id
 * tv_tip. It maps the view tree once, passes the text view to the base binding and marks
 * everything dirty so that a rebind is requested. No variables are bound: executeBindings only
 * clears the dirty flags, setVariable accepts any id, and field changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class TipTextBinding extends FeedSwipeRefreshNoticeBinding {
    /**
     * Maps tv_tip to binding slot 1; slot 0 is the root, which gives the 2 slots requested from
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_tip, 1);
    }

    public TipTextBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    // Bindings are mapped once and shared between the super call and the root setup
    private TipTextBinding(View view, Object[] mapBindings) {
        super(null, view, (HwTextView) mapBindings[1]);
        // All bits stay set until invalidateAll narrows them to 1; any nonzero value means
        // bindings are pending.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
