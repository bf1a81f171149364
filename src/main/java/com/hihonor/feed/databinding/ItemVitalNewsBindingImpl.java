/*
 * Binds a BaseBody title into the vital news item's text view. setData stores the object, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the mask under the instance lock,
 * then rewrites the title whenever that bit or the full-rebind bit 0x2 is set. No click handling
 * or observable fields are involved.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.BaseBody;
import com.hihonor.feed.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemVitalNewsBindingImpl extends ItemVitalNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the dot view is found by id; the root and title are taken from slots 0 and 1 of the
        // three-slot array used in the constructor.
        sViewsWithIds.put(R.id.view_dot, 2);
    }

    /**
     * -1 lasts only until invalidateAll in the constructor overwrites it with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemVitalNewsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVitalNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExposureRelativeLayout) bindings[0]
            , (HwTextView) bindings[1]
            , (View) bindings[2]
        );
        this.clItem.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; the 0x3 mask in executeBindings treats it the same
            // as a data change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((BaseBody) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable BaseBody Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.hihonor.feed.data.bean.BaseBody data = mData;


        if ((dirtyFlags & 0x3L) != 0) {

                // Example: after setData(null) the flags are 0x1, the 0x3 mask matches, and
                // dataTitle stays null, so null is passed to the text adapter.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }

}
