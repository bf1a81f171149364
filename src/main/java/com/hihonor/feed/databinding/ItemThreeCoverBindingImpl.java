/*
 * Concrete binding for item_three_cover that writes an InfoStream's title and author name into two
 * text views. Construction maps a 12-slot array, passes the cast slots to the parent and calls
 * invalidateAll. setData sets bit 0x1 and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the flags and, when either bit is present, reads the data and
 * updates both texts. The channel-page flag is only stored.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.net.model.AuthorJson;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemThreeCoverBindingImpl extends ItemThreeCoverBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 come from these ids. Slot 0 is the root, slot 1 the title and slot 2 the
     * author, and none of them are listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_cover1, 3);
        sViewsWithIds.put(R.id.iv_cover1, 4);
        sViewsWithIds.put(R.id.fl_cover2, 5);
        sViewsWithIds.put(R.id.iv_cover2, 6);
        sViewsWithIds.put(R.id.fl_cover3, 7);
        sViewsWithIds.put(R.id.iv_cover3, 8);
        sViewsWithIds.put(R.id.iv_cancel, 9);
        sViewsWithIds.put(R.id.iv_cancel_img, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    /**
     * Starts all-ones so the object counts as dirty. The constructor's invalidateAll replaces this
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemThreeCoverBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // The slot count is 12: three slots without an id entry plus nine ids.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemThreeCoverBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (ExposureConstraintLayout) bindings[0],
            (View) bindings[11], (FrameLayout) bindings[3], (FrameLayout) bindings[5],
            (FrameLayout) bindings[7], (RelativeLayout) bindings[9], (HwImageView) bindings[10],
            (RoundedImageView) bindings[4], (RoundedImageView) bindings[6],
            (RoundedImageView) bindings[8], (HwTextView) bindings[2], (HwTextView) bindings[1]);
        // Tags on the three views mapped outside the id table are reset to null.
        this.clItem.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding, so later lookups starting from the view return it.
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
            setData((InfoStream) variable);
        } else if (BR.isChannelPage == variableId) {
            setIsChannelPage((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(InfoStream data) {
        this.mData = data;
        synchronized (this) {
            // Starting from flags 0 this yields 0x1, and 0x1 & 0x5 = 1, so the next pass rewrites
            // both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setIsChannelPage(Boolean isChannelPage) {
        // Stored for getIsChannelPage only. It sets no dirty bit and requests no rebind.
        this.mIsChannelPage = isChannelPage;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under one lock, so a setData after this point
            // re-marks the binding and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoStream data = mData;
        String dataTitle = null;
        String dataAuthorName = null;
        AuthorJson dataAuthor = null;

        // The 0x5 mask covers 0x1 from setData and 0x4 from invalidateAll. For example, flags 0x4
        // give 0x4 & 0x5 = 4, so a full refresh still reads the data.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.title();
                // read data.author
                dataAuthor = data.author();
            }

            // If data or its author is null, the name and title stay null, and the nulls are still
            // written to both text views.
            if (dataAuthor != null) {
                // read data.author.name
                dataAuthorName = dataAuthor.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, dataAuthorName);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which the 0x5 mask in executeBindings accepts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
