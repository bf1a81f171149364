/*
 * Binds a MediaAdData's ad into the little-cover ad views: title, brand, flag visibility, and the
 * helper updates for the close, download and root views. Setters and the include callback set bits
 * in mDirtyFlags under the lock. executeBindings swaps them out, refreshes its own views only for
 * bit 2 (data) or bit 8 (invalidate), and runs the included six-elements binding last. Unlike the
 * big-cover binding, no data value changes the visibility of the info or six-elements blocks.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.widget.base.AdFlagCloseView;
import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;
import com.hihonor.feed.exposure.view.AdExposureConstraintLayout;
import com.hihonor.feed.ui.viewbinding.AdViewBindingKt;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAdLittleCoverBindingImpl extends ItemAdLittleCoverBinding {
    /**
     * Records that slot 2 (layoutInfo) hosts the item_six_elements include, whose binding lands in
     * slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, placed in slots 8 to 14; clInfo is among them, so nothing here
     * sets its visibility.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the include changed, bit 2 means data was set, and bit 8 means invalidate all.
     * Bits 16 and 32 record the flag branch.
     */
    private long mDirtyFlags;

    static {
        // 15 slots: tagged views 0 to 6 with the include at 7, then id-only views 8 to 14.
        ViewDataBinding.IncludedLayouts layoutIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = layoutIncludes;
        layoutIncludes.setIncludes(2, new String[]{"item_six_elements"}, new int[]{7}, new int[]{R.layout.item_six_elements});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_item, 8);
        sparseIntArray.put(R.id.cl_info, 9);
        sparseIntArray.put(R.id.cl_right_cover, 10);
        sparseIntArray.put(R.id.riv_cover, 11);
        sparseIntArray.put(R.id.layout_down, 12);
        sparseIntArray.put(R.id.down_rl, 13);
        sparseIntArray.put(R.id.divider, 14);
    }

    public ItemAdLittleCoverBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 15-element array from mapBindings is unpacked by index in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) of the include sets bit 1; other field ids are left
     * unhandled.
     */
    private boolean onChangeClSixElementsInclude(ItemSixElementsBinding itemSixElementsBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int adFlagVisibility;
        long dirtyFlags;
        // Copying and clearing under the lock keeps any concurrent setData for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaAdData mediaAdData = this.mData;
        // Mask 10 covers bit 2 (setData) and bit 8 (invalidateAll).
        long dataDirty = dirtyFlags & 10;
        PictureTextExpressAd pictureTextExpressAd = null;
        String title = null;
        String brand = null;
        if (dataDirty != 0) {
            if (mediaAdData != null) {
                pictureTextExpressAd = mediaAdData.getData();
            }
            int adFlag;
            // A null MediaAdData or a null ad leaves title and brand null and the flag at 0.
            if (pictureTextExpressAd != null) {
                title = pictureTextExpressAd.getTitle();
                adFlag = pictureTextExpressAd.getAdFlag();
                brand = pictureTextExpressAd.getBrand();
            } else {
                adFlag = 0;
            }
            // For example, a null ad gives adFlag 0, so noAdFlag is true and the flag view becomes
            // GONE; adFlag 2 makes it VISIBLE.
            boolean noAdFlag = adFlag == 0;
            if (dataDirty != 0) {
                // 32 marks the no-flag branch and 16 the flag branch.
                dirtyFlags |= noAdFlag ? 32L : 16L;
            }
            // Flag 0 hides the flag view.
            adFlagVisibility = noAdFlag ? View.GONE : View.VISIBLE;
        } else {
            // Not applied, since the view block below checks the same mask.
            adFlagVisibility = 0;
        }
        if ((dirtyFlags & 10) != 0) {
            // These helpers receive null when there is no data or no ad.
            AdViewBindingKt.updateFlagCloseView(this.adCloseView, pictureTextExpressAd);
            AdViewBindingKt.updateDownLoadView(this.adDownload, pictureTextExpressAd, false);
            this.adFlagView.setVisibility(adFlagVisibility);
            AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, pictureTextExpressAd);
            TextViewBindingAdapter.setText(this.tvAuthor, brand);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Runs on every pass, so a change recorded only as bit 1 still refreshes the include.
        ViewDataBinding.executeBindingsOn(this.clSixElementsInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own dirty bits answer first; otherwise the include's pending state decides.
        return this.clSixElementsInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 8 alone triggers every binding here; the
            // include is then invalidated on its own.
            this.mDirtyFlags = 8L;
        }
        this.clSixElementsInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the include, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeClSixElementsInclude((ItemSixElementsBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes the same lifecycle.
        this.clSixElementsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.hihonor.feed.databinding.ItemAdLittleCoverBinding
    public void setData(MediaAdData mediaAdData) {
        // Written outside the lock; the dirty bit set next is what makes executeBindings pick it
        // up.
        this.mData = mediaAdData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // com.hihonor.feed.databinding.ItemAdLittleCoverBinding
    public void setIsChannelPage(Boolean bool) {
        // Stored only, because executeBindings never reads it, so no rebind is scheduled.
        this.mIsChannelPage = bool;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Known ids with the wrong object type throw ClassCastException; unknown ids return false.
        if (BR.data == variableId) {
            setData((MediaAdData) obj);
            return true;
        } else if (BR.isChannelPage != variableId) {
            return false;
        } else {
            setIsChannelPage((Boolean) obj);
            return true;
        }
    }

    private ItemAdLittleCoverBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root adLayout, 1 the title, 2 the include host, 3 the author, 4 to 6 the
        // flag, download and close views, 7 the include, and 8 to 14 the id-only views.
        super(bindingComponent, view, 1, (AdFlagCloseView) bindings[6], (HnDownloadButton) bindings[5], (AdFlagCloseView) bindings[4], (PictureTextAdRootView) bindings[0], (ConstraintLayout) bindings[9], (AdExposureConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (ItemSixElementsBinding) bindings[7], (View) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[12], (RelativeLayout) bindings[2], (RoundedImageView) bindings[11], (HwTextView) bindings[3], (HwTextView) bindings[1]);
        // Every bit is set until invalidateAll below replaces it with 8, which still passes mask
        // 10, so the first pass binds every view.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate the bound views.
        this.adCloseView.setTag(null);
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        // Makes this object the containing binding of the include.
        setContainedBinding(this.clSixElementsInclude);
        this.layoutInfo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        // Ties the root view to this binding so it can be retrieved from the view.
        setRootTag(view);
        invalidateAll();
    }
}
