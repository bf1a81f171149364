/*
 * Concrete binding for item_big_cover that copies a BaseBody's title and author name into two text
 * views. setData and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. The library later calls executeBindings, which takes and clears the bits and reads the
 * body only when bit 1 or 2 is set. It then writes both texts. Bits 4 and 8 are added only during
 * that pass, to record whether the body has an author. The other views are only looked up once and
 * are never written here.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.BaseBody;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.net.model.AuthorJson;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBigCoverBindingImpl extends ItemBigCoverBinding {

    /**
     * The layout has no included layouts, so mapBindings fills no include slots.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots of the bindings array; slots 0 to 2 (root, title, author) are not
     * listed here, yet the constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means setData was called and bit 2 means a full rebind; bits 4 and 8 exist only inside
     * one executeBindings pass.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_cover, 3);
        sViewsWithIds.put(R.id.riv_cover, 4);
        sViewsWithIds.put(R.id.riv_mask, 5);
        sViewsWithIds.put(R.id.iv_play_ic, 6);
        sViewsWithIds.put(R.id.tv_video_duration, 7);
        sViewsWithIds.put(R.id.group_video, 8);
        sViewsWithIds.put(R.id.iv_cancel, 9);
        sViewsWithIds.put(R.id.iv_cancel_img, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    public ItemBigCoverBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 12 is the array size, one past the highest slot used (11, the divider).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String authorName;
        AuthorJson author;
        boolean authorIsNull;
        String title;
        // Taking and clearing the bits under the lock lets a setData from another thread start a
        // new pending pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String dataTitle = null;
        BaseBody baseBody = this.mData;
        long dataDirty = dirtyFlags & 3;
        AuthorJson dataAuthor = null;
        if (dataDirty != 0) {
            if (baseBody != null) {
                dataTitle = baseBody.title();
                dataAuthor = baseBody.author();
            }
            authorIsNull = dataAuthor == null;
            // Flag 8 marks a missing author, flag 4 that the author name has to be read.
            if (dataDirty != 0) {
                if (authorIsNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            AuthorJson resolvedAuthor = dataAuthor;
            title = dataTitle;
            author = resolvedAuthor;
        } else {
            authorIsNull = false;
            title = null;
            author = null;
        }
        // Example: setData with a body whose author is null gives bits 1, then 1|8; bit 4 stays
        // clear, so getName is never called and authorName stays null.
        if ((dirtyFlags & 4) != 0 && author != null) {
            authorName = author.getName();
        } else {
            authorName = null;
        }
        // Texts are written only after setData or invalidateAll; a null body writes null to both
        // views.
        if ((dirtyFlags & 3) != 0) {
            if (authorIsNull) {
                authorName = null;
            }
            TextViewBindingAdapter.setText(this.tvAuthor, authorName);
            TextViewBindingAdapter.setText(this.tvTitle, title);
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
            // Assigns instead of OR-ing, which loses nothing because bit 2 alone makes
            // executeBindings rewrite both texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void setData(BaseBody baseBody) {
        this.mData = baseBody;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that BR.data changed before the rebind is requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.data returns false, telling the caller this layout has no such
        // variable.
        if (BR.data == variableId) {
            setData((BaseBody) variable);
        } else {
            return false;
        }
        return true;
    }

    private ItemBigCoverBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root clItem, 1 the title and 2 the author; the remaining slots come from
        // sViewsWithIds.
        super(dataBindingComponent, view, 0, (ExposureConstraintLayout) bindings[0], (View) bindings[11], (FrameLayout) bindings[3], (Group) bindings[8], (RelativeLayout) bindings[9], (HwImageView) bindings[10], (HwImageView) bindings[6], (RoundedImageView) bindings[4], (RoundedImageView) bindings[5], (HwTextView) bindings[2], (HwTextView) bindings[1], (HwTextView) bindings[7]);
        // -1 marks every bit dirty; invalidateAll below then replaces it with 2.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views, leaving their tags free for other
        // use.
        this.clItem.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(view);
        invalidateAll();
    }
}
