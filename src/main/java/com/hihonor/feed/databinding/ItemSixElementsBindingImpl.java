/*
 * Concrete binding for item_six_elements that maps ten views into a bindings array and passes them
 * to the parent fields. Both setters only store their values: neither sets a dirty bit nor
 * requests a rebind. executeBindings just clears the flags and touches no view. invalidateAll and
 * hasPendingBindings still run the same flag cycle as the other bindings here, using bit 0x4.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSixElementsBindingImpl extends ItemSixElementsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 9. Slot 0 is the root LinearLayout, which has no entry here.
        sViewsWithIds.put(R.id.tv_apply_name, 1);
        sViewsWithIds.put(R.id.tv_application_version, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.text_divider_version, 4);
        sViewsWithIds.put(R.id.tv_privacy, 5);
        sViewsWithIds.put(R.id.text_divider_privacy, 6);
        sViewsWithIds.put(R.id.tv_permissions, 7);
        sViewsWithIds.put(R.id.text_divider_permissions, 8);
        sViewsWithIds.put(R.id.tv_source, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemSixElementsBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // The slot count is 10: the root plus the nine ids above.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemSixElementsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (HwTextView) bindings[8],
            (HwTextView) bindings[6], (HwTextView) bindings[4], (HwTextView) bindings[2],
            (HwTextView) bindings[1], (HwTextView) bindings[7], (HwTextView) bindings[5],
            (HwTextView) bindings[9], (HwTextView) bindings[3]);
        // Only the root's tag is reset, because every other view was found through the id table.
        this.clSixElements.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((MediaAdData) variable);
        } else if (BR.isChannelPage == variableId) {
            setIsChannelPage((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only. There is no dirty bit, no notification and no rebind, so no view
     * changes from this call.
     */
    public void setData(MediaAdData data) {
        this.mData = data;
    }

    public void setIsChannelPage(Boolean isChannelPage) {
        this.mIsChannelPage = isChannelPage;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every pending bit. After this, hasPendingBindings returns false until
        // invalidateAll sets 0x4 again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
