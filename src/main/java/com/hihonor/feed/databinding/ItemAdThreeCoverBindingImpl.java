/*
 * Fills the three-cover ad item from a MediaAdData and keeps an included six-elements binding in
 * step with it. The constructor maps 18 slots, registers the included binding as contained and
 * invalidates everything. setData, invalidateAll and whole-binding change notices from the
 * included binding set bits in mDirtyFlags. executeBindings snapshots and clears those bits,
 * updates the ad views when data or everything is dirty, and then always runs the included
 * binding. hasPendingBindings, invalidateAll and setLifecycleOwner each also reach the included
 * binding, so the two behave as one unit.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class ItemAdThreeCoverBindingImpl extends ItemAdThreeCoverBinding {
    /**
     * Slot 2 (layoutInfo) holds the included item_six_elements layout, and its binding goes in
     * slot 7. 18 is the total slot count.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Ids of views without expressions map to slots 8–17.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the included binding changed, bit 2 means new data, and bit 8 means
     * invalidateAll. The ad views bind when bit 2 or bit 8 is set (mask 10). This field is guarded
     * by the instance lock.
     */
    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(18);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"item_six_elements"}, new int[]{7}, new int[]{R.layout.item_six_elements});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_item, 8);
        sViewsWithIds.put(R.id.fl_cover1, 9);
        sViewsWithIds.put(R.id.iv_cover1, 10);
        sViewsWithIds.put(R.id.fl_cover2, 11);
        sViewsWithIds.put(R.id.iv_cover2, 12);
        sViewsWithIds.put(R.id.fl_cover3, 13);
        sViewsWithIds.put(R.id.iv_cover3, 14);
        sViewsWithIds.put(R.id.cl_info, 15);
        sViewsWithIds.put(R.id.down_rl, 16);
        sViewsWithIds.put(R.id.divider, 17);
    }

    public ItemAdThreeCoverBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ItemAdThreeCoverBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1 because field 0 is the included binding. Slot 0 is the root view,
        // which is also adLayout.
        super(bindingComponent, view, 1, (AdFlagCloseView) bindings[6], (HnDownloadButton) bindings[5], (AdFlagCloseView) bindings[4], (PictureTextAdRootView) bindings[0], (ConstraintLayout) bindings[15], (AdExposureConstraintLayout) bindings[8], (ItemSixElementsBinding) bindings[7], (View) bindings[17], (LinearLayout) bindings[16], (FrameLayout) bindings[9], (FrameLayout) bindings[11], (FrameLayout) bindings[13], (RoundedImageView) bindings[10], (RoundedImageView) bindings[12], (RoundedImageView) bindings[14], (RelativeLayout) bindings[2], (HwTextView) bindings[3], (HwTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.adCloseView.setTag(null);
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        // Registers the included binding so that it rebinds with this one and reports its changes
        // through onFieldChange with local id 0.
        setContainedBinding(this.clSixElementsInclude);
        this.layoutInfo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        this.clSixElementsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included binding has work left.
        return this.clSixElementsInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any other bits with 8, then invalidates the included binding before
            // requesting a rebind, so both bind in the same pass.
            this.mDirtyFlags = 8L;
        }
        this.clSixElementsInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, and no other id is registered.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeClSixElementsInclude((ItemSixElementsBinding) object, fieldId);
    }

    private boolean onChangeClSixElementsInclude(ItemSixElementsBinding itemSixElementsBinding, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 1. Any other property id is ignored and
        // returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.hihonor.feed.databinding.ItemAdThreeCoverBinding
    public void setData(MediaAdData mediaAdData) {
        this.mData = mediaAdData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // com.hihonor.feed.databinding.ItemAdThreeCoverBinding
    public void setIsChannelPage(Boolean bool) {
        // Stores the value only. With no dirty bit and no rebind, executeBindings is not triggered
        // by this call.
        this.mIsChannelPage = bool;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for BR.data and BR.isChannelPage, and false for any other id.
        if (BR.data == variableId) {
            setData((MediaAdData) variable);
            return true;
        } else if (BR.isChannelPage != variableId) {
            return false;
        } else {
            setIsChannelPage((Boolean) variable);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int adFlag;
        String brand;
        int flagVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaAdData mediaAdData = this.mData;
        // 10 covers bits 2 and 8. Example: after setData the flags hold 2, and 2 & 10 = 2, so the
        // ad views rebind. After only an included change the flags hold 1, and 1 & 10 = 0, so only
        // the included binding runs.
        long dataDirty = 10 & dirtyFlags;
        String title = null;
        PictureTextExpressAd data = null;
        if (dataDirty != 0) {
            // A null MediaAdData or a null ad gives null title and brand and adFlag 0. That clears
            // both texts and sets the flag view to GONE.
            data = mediaAdData != null ? mediaAdData.getData() : null;
            if (data != null) {
                title = data.getTitle();
                adFlag = data.getAdFlag();
                brand = data.getBrand();
            } else {
                adFlag = 0;
                brand = null;
            }
            boolean hideFlag = adFlag == 0;
            if (dataDirty != 0) {
                dirtyFlags |= hideFlag ? 32L : 16L;
            }
            // An ad flag of 0 gives GONE, so the flag view is hidden when there is no ad or no
            // flag.
            flagVisibility = hideFlag ? View.GONE : View.VISIBLE;
        } else {
            // These defaults never reach the views, because the next block uses the same mask.
            flagVisibility = 0;
            brand = null;
        }
        if ((10 & dirtyFlags) != 0) {
            // Each helper receives the same ad object, which may be null. The download helper gets
            // false here, while the little-video item passes true.
            AdViewBindingKt.updateFlagCloseView(this.adCloseView, data);
            AdViewBindingKt.updateDownLoadView(this.adDownload, data, false);
            this.adFlagView.setVisibility(flagVisibility);
            AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, data);
            TextViewBindingAdapter.setText(this.tvAuthor, brand);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Runs outside the mask, so the included binding processes its pending work on every pass,
        // even when only it changed.
        ViewDataBinding.executeBindingsOn(this.clSixElementsInclude);
    }
}
