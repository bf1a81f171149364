/*
 * Binds a FeedVideoDetailListData object to a video detail list item by writing its title, author
 * name and AI tag text into three text views. setData and invalidateAll set bits in mDirtyFlags
 * and request a rebind. The library later calls executeBindings, which takes and clears those bits
 * under the object lock and updates only the views the bits select. The data object is observed as
 * local field 0, so onFieldChange turns its property notifications into more dirty bits through
 * onChangeData.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.exposure.view.AdExposureConstraintLayout;
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData;
import com.hihonor.feed.videoplay.view.HonorVideoView;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFeedVideoDetailListBindingImpl extends ItemFeedVideoDetailListBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot indices for the views looked up by id. Slots 0 to 3 are not listed here; the
     * constructor reads them as the root layout and three text views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 marks the data object replaced or fully changed, 2 a change of its aiTag property,
     * and 4 a full invalidation.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.honor_video_view_layout, 4);
        sViewsWithIds.put(R.id.honor_video_view, 5);
        sViewsWithIds.put(R.id.iv_play_ic, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.riv_avatar, 8);
        sViewsWithIds.put(R.id.author_layout, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
    }

    public ItemFeedVideoDetailListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eleven slots cover indices 0 to 10, because 10 is the highest index put in
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ItemFeedVideoDetailListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (HwTextView) bindings[3], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[7], (AdExposureConstraintLayout) bindings[0], (HonorVideoView) bindings[5], (FrameLayout) bindings[4], (RelativeLayout) bindings[10], (HwImageView) bindings[6], (RoundedImageView) bindings[8], (HwTextView) bindings[2], (HwTextView) bindings[1]);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 4,
        // so the first executeBindings pass writes all three texts.
        this.mDirtyFlags = -1L;
        this.aiTag.setTag(null);
        this.clItem.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitleLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true only for BR._all and BR.aiTag. Any other property id sets no bit and returns
     * false, so that notification alone does not refresh the texts.
     */
    private boolean onChangeData(FeedVideoDetailListData feedVideoDetailListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == BR.aiTag) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String aiTagText;
        String title;
        // The flags are copied and cleared together under the lock, so bits set by another thread
        // while binding runs stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedVideoDetailListData feedVideoDetailListData = this.mData;
        // Masking with 7 covers bits 1, 2 and 4, and any of them means the AI tag text is
        // rewritten.
        long dataDirty = dirtyFlags & 7;
        String authorName = null;
        if (dataDirty != 0) {
            // Title and author are read only for bits 1 or 4. An aiTag-only change has flags 2,
            // and 2 & 5 = 0, so those two views are left as they are and only aiTag is set.
            if ((dirtyFlags & 5) == 0 || feedVideoDetailListData == null) {
                title = null;
            } else {
                title = feedVideoDetailListData.getTitle();
                authorName = feedVideoDetailListData.getAuthorName();
            }
            // A null data object yields null for every text, and that null is still passed to the
            // adapters when the matching bits are set.
            aiTagText = feedVideoDetailListData != null ? feedVideoDetailListData.getAiTag() : null;
        } else {
            aiTagText = null;
            title = null;
        }
        if (dataDirty != 0) {
            TextViewBindingAdapter.setText(this.aiTag, aiTagText);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, authorName);
            TextViewBindingAdapter.setText(this.tvTitleLayout, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces pending bits instead of OR-ing them, because bit 4 alone
            // already selects every view in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data object registered in setData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((FeedVideoDetailListData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is accepted, and the cast throws ClassCastException if the value has
        // another type.
        if (BR.data == variableId) {
            setData((FeedVideoDetailListData) variable);
            return true;
        }
        return false;
    }

    @Override // com.hihonor.feed.databinding.ItemFeedVideoDetailListBinding
    public void setData(FeedVideoDetailListData feedVideoDetailListData) {
        // Registers the new object as local field 0, so its later property notifications reach
        // onFieldChange.
        updateRegistration(0, feedVideoDetailListData);
        this.mData = feedVideoDetailListData;
        synchronized (this) {
            // Bit 1 selects all three texts on the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
