/*
 * Concrete binding for item_right_cover that writes an InfoStream's title and author name into two
 * text views. The constructor maps the view tree into a 13-slot array, passes the cast slots to
 * the parent fields, then calls invalidateAll. setData and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and rewrites
 * both texts. Only the data variable drives any view, and onFieldChange observes no field changes.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class ItemRightCoverBindingImpl extends ItemRightCoverBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The ids fill slots 3 to 12, while slots 0, 1
     * and 2 (root, title, author) have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_author, 3);
        sViewsWithIds.put(R.id.tv_video_watch_count, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.iv_cancel_img, 6);
        sViewsWithIds.put(R.id.spaceView, 7);
        sViewsWithIds.put(R.id.cl_right_cover, 8);
        sViewsWithIds.put(R.id.riv_cover, 9);
        sViewsWithIds.put(R.id.riv_mask, 10);
        sViewsWithIds.put(R.id.iv_play_ic, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    /**
     * Bit 0x1 means the data changed and 0x2 means a full refresh. The starting value of -1 marks
     * everything dirty until invalidateAll in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemRightCoverBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // The slot count is 13: the three slots without an id entry plus the ten ids in
        // sViewsWithIds.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemRightCoverBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (ExposureConstraintLayout) bindings[0],
            (FrameLayout) bindings[8], (View) bindings[12], (RelativeLayout) bindings[5],
            (HwImageView) bindings[6], (HwImageView) bindings[11], (LinearLayout) bindings[3],
            (RoundedImageView) bindings[9], (RoundedImageView) bindings[10], (View) bindings[7],
            (HwTextView) bindings[2], (HwTextView) bindings[1], (HwTextView) bindings[4]);
        // These three views are the ones mapped without an id entry, and their tags are reset to
        // null once mapping is done.
        this.clItem.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding, so later lookups starting from the view find this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, so a pending 0x1 is absorbed. 0x2 on its
            // own still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(InfoStream data) {
        this.mData = data;
        synchronized (this) {
            // ORed in under the lock so that a pending full refresh is not lost. Starting from
            // flags 0 this gives 0x1, and 0x1 & 0x3 is non-zero, so the next pass rewrites both
            // texts.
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
            // Snapshots and clears the flags under one lock. A setData arriving after this point
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoStream data = mData;
        String dataTitle = null;
        String dataAuthorName = null;
        AuthorJson dataAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // If data or its author is null, the matching strings stay null, and those nulls are
            // still written to the text views below.
            if (data != null) {
                // read data.title
                dataTitle = data.title();
                // read data.author
                dataAuthor = data.author();
            }

            if (dataAuthor != null) {
                // read data.author.name
                dataAuthorName = dataAuthor.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, dataAuthorName);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
}
