/*
 * Concrete binding for the two-card row that writes each InfoStream's title and author name into
 * that side's text views. setLeftData and setRightData each set their own bit in mDirtyFlags under
 * the object lock and request a rebind, while invalidateAll sets a bit that covers both sides.
 * executeBindings takes and clears the bits and masks them per side. It reads and writes only the
 * side whose bit, or the full-rebind bit, is set. A missing item or a missing author yields null
 * text for that view. The cover, mask and play-icon views are only looked up and are never written
 * here.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class ItemDoubleCoverCardListBindingImpl extends ItemDoubleCoverCardListBinding {

    /**
     * No included layouts, so mapBindings fills no include slots.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 5 to 16; slots 0 to 4 (root and the four texts) are not listed here,
     * yet the constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * Root LinearLayout taken from slot 0; kept only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.exposure_layout, 5);
        sViewsWithIds.put(R.id.cl_item_left, 6);
        sViewsWithIds.put(R.id.fl_cover_left, 7);
        sViewsWithIds.put(R.id.riv_cover_left, 8);
        sViewsWithIds.put(R.id.riv_mask_left, 9);
        sViewsWithIds.put(R.id.iv_play_ic_left, 10);
        sViewsWithIds.put(R.id.cl_item_right, 11);
        sViewsWithIds.put(R.id.fl_cover_right, 12);
        sViewsWithIds.put(R.id.riv_cover_right, 13);
        sViewsWithIds.put(R.id.riv_mask_right, 14);
        sViewsWithIds.put(R.id.iv_play_ic_right, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }

    public ItemDoubleCoverCardListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 17 is the array size, one past the highest slot used (16, the divider).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String rightAuthorName;
        String rightTitle;
        String leftAuthorName = null;
        String leftTitle;
        // Taking and clearing the bits under the lock keeps a setter on another thread from being
        // lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InfoStream rightData = this.mRightData;
        InfoStream leftData = this.mLeftData;
        // Flag 1 is the right item, flag 2 the left item, flag 4 a full rebind.
        long rightDirty = dirtyFlags & 5;
        // Example: after only setRightData, bits are 1, so rightDirty is 1 and leftDirty is 1 & 6
        // = 0; only the right views are written.
        if (rightDirty != 0) {
            AuthorJson rightAuthor;
            if (rightData != null) {
                rightTitle = rightData.title();
                rightAuthor = rightData.author();
            } else {
                rightAuthor = null;
                rightTitle = null;
            }
            if (rightAuthor != null) {
                rightAuthorName = rightAuthor.getName();
            } else {
                rightAuthorName = null;
            }
        } else {
            rightAuthorName = null;
            rightTitle = null;
        }
        long leftDirty = dirtyFlags & 6;
        // Example: after only setLeftData, bits are 2, so leftDirty is 2 & 6 = 2 and rightDirty is
        // 2 & 5 = 0.
        if (leftDirty != 0) {
            AuthorJson leftAuthor;
            if (leftData != null) {
                leftAuthor = leftData.author();
                leftTitle = leftData.title();
            } else {
                leftAuthor = null;
                leftTitle = null;
            }
            // leftAuthorName keeps its null start value when the item or its author is missing.
            if (leftAuthor != null) {
                leftAuthorName = leftAuthor.getName();
            }
        } else {
            leftTitle = null;
        }
        // Each side is written only when its own bit or bit 4 is set, so an unchanged side keeps
        // whatever text it already shows.
        if (leftDirty != 0) {
            TextViewBindingAdapter.setText(this.tvAuthorLeft, leftAuthorName);
            TextViewBindingAdapter.setText(this.tvTitleLeft, leftTitle);
        }
        if (rightDirty != 0) {
            TextViewBindingAdapter.setText(this.tvAuthorRight, rightAuthorName);
            TextViewBindingAdapter.setText(this.tvTitleRight, rightTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks (5 and 6), so one full rebind rewrites both cards.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setLeftData(InfoStream infoStream) {
        this.mLeftData = infoStream;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding that BR.left_data changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.left_data);
        super.requestRebind();
    }

    @Override
    public void setRightData(InfoStream infoStream) {
        this.mRightData = infoStream;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.right_data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Checks right_data first and then left_data; any other id returns false.
        if (BR.right_data == variableId) {
            setRightData((InfoStream) variable);
        } else {
            if (BR.left_data != variableId) {
                return false;
            }
            setLeftData((InfoStream) variable);
        }
        return true;
    }

    private ItemDoubleCoverCardListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 are the left title and author, 3 and 4 the right title and author;
        // clItemLeft is slot 6 and not the root.
        super(dataBindingComponent, view, 0, (ExposureConstraintLayout) bindings[6], (ExposureConstraintLayout) bindings[11], (View) bindings[16], (LinearLayout) bindings[5], (FrameLayout) bindings[7], (FrameLayout) bindings[12], (HwImageView) bindings[10], (HwImageView) bindings[15], (RoundedImageView) bindings[8], (RoundedImageView) bindings[13], (RoundedImageView) bindings[9], (RoundedImageView) bindings[14], (HwTextView) bindings[2], (HwTextView) bindings[4], (HwTextView) bindings[1], (HwTextView) bindings[3]);
        // -1 marks every bit dirty; invalidateAll below replaces it with 4.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tags mapBindings used to find these views, leaving them free for other use.
        linearLayout.setTag(null);
        this.tvAuthorLeft.setTag(null);
        this.tvAuthorRight.setTag(null);
        this.tvTitleLeft.setTag(null);
        this.tvTitleRight.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(view);
        invalidateAll();
    }
}
