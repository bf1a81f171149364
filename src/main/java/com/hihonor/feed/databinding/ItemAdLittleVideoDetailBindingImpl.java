/*
 * Fills the little-video detail ad item from a MediaAdData by tracking dirty bits and copying the
 * ad's title, brand, flag and download state into the views. The constructor maps the inflated
 * views into 23 slots, clears their tags and calls invalidateAll. setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. Later, executeBindings snapshots and clears those bits
 * and updates the views. No observable fields are watched, so changes inside a MediaAdData show up
 * only after a new setData call.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.widget.base.AdFlagCloseView;
import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;
import com.hihonor.feed.exposure.view.AdExposureConstraintLayout;
import com.hihonor.feed.ui.viewbinding.AdViewBindingKt;
import com.hihonor.feed.widget.AdPlayerContainer;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAdLittleVideoDetailBindingImpl extends ItemAdLittleVideoDetailBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to slots 7–22. Slots 0–6 hold the root and the
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks new data and bit 2 marks invalidateAll. executeBindings acts when either is set
     * (mask 3). This field is read and written only under the instance lock.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_layout, 7);
        sViewsWithIds.put(R.id.player_layout, 8);
        sViewsWithIds.put(R.id.ad_player_container, 9);
        sViewsWithIds.put(R.id.ad_big_picture, 10);
        sViewsWithIds.put(R.id.titleLayout, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
        sViewsWithIds.put(R.id.cl_info, 13);
        sViewsWithIds.put(R.id.cl_six_elements, 14);
        sViewsWithIds.put(R.id.tv_apply_name, 15);
        sViewsWithIds.put(R.id.ad_version, 16);
        sViewsWithIds.put(R.id.tv_application_version, 17);
        sViewsWithIds.put(R.id.tv_version, 18);
        sViewsWithIds.put(R.id.tv_privacy, 19);
        sViewsWithIds.put(R.id.tv_permissions, 20);
        sViewsWithIds.put(R.id.tv_source, 21);
        sViewsWithIds.put(R.id.down_rl, 22);
    }

    public ItemAdLittleVideoDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 23 is the slot count: the highest slot, 22, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private ItemAdLittleVideoDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is watched. The slot numbers must match
        // the static block and the tags in the layout.
        super(bindingComponent, view, 0, (HwImageView) bindings[10], (HnDownloadButton) bindings[6], (AdFlagCloseView) bindings[5], (PictureTextAdRootView) bindings[2], (AdPlayerContainer) bindings[9], (PictureTextAdRootView) bindings[1], (LinearLayout) bindings[16], (ConstraintLayout) bindings[13], (AdExposureConstraintLayout) bindings[0], (ConstraintLayout) bindings[14], (LinearLayout) bindings[22], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[11], (HwTextView) bindings[17], (HwTextView) bindings[15], (HwTextView) bindings[4], (HwTextView) bindings[20], (HwTextView) bindings[19], (HwTextView) bindings[21], (HwTextView) bindings[3], (HwTextView) bindings[18]);
        // -1 marks everything dirty until invalidateAll narrows it to bit 2. Either way, the first
        // executeBindings binds every view.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings read to locate these views.
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        this.adRootView.setTag(null);
        this.clItem.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that bind can find it later.
        setRootTag(view);
        invalidateAll();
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with localFieldCount 0, no field is registered that could report a change.
        return false;
    }

    @Override // com.hihonor.feed.databinding.ItemAdLittleVideoDetailBinding
    public void setData(MediaAdData mediaAdData) {
        // The value is stored before the dirty bit is set, so the rebind that the bit triggers
        // reads this value.
        this.mData = mediaAdData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of the data property, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is handled. Any other id returns false, which tells the caller the variable
        // was ignored.
        if (BR.data == variableId) {
            setData((MediaAdData) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean hideFlag;
        int adFlag;
        long dirtyFlags;
        String brand;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setData that arrives
            // during binding sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaAdData mediaAdData = this.mData;
        PictureTextExpressAd pictureTextExpressAd = null;
        String title = null;
        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so the views
        // bind even while mData is null.
        if ((dirtyFlags & 3) != 0) {
            if (mediaAdData != null) {
                pictureTextExpressAd = mediaAdData.getData();
            }
            // A null MediaAdData or a null ad leaves title and brand null and adFlag 0. That
            // clears both texts and hides the flag view.
            if (pictureTextExpressAd != null) {
                title = pictureTextExpressAd.getTitle();
                adFlag = pictureTextExpressAd.getAdFlag();
                brand = pictureTextExpressAd.getBrand();
            } else {
                brand = null;
                adFlag = 0;
            }
            // An ad flag of 0 means the ad-flag view is hidden (GONE); any other value
            // shows it (VISIBLE).
            hideFlag = adFlag == 0;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hideFlag ? 8L : 4L;
            }
        } else {
            hideFlag = false;
            brand = null;
        }
        // Skipped when neither bit is set, so the null defaults from the else branch never reach
        // the views.
        if ((3 & dirtyFlags) != 0) {
            // Every helper receives the same ad object, which may be null. Here the download
            // helper gets true, while the three-cover item passes false.
            AdViewBindingKt.updateDownLoadView(this.adDownload, pictureTextExpressAd, true);
            this.adFlagView.setVisibility(hideFlag ? View.GONE : View.VISIBLE);
            AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, pictureTextExpressAd);
            AdViewBindingKt.updatePictureTextAdRootView(this.adRootView, pictureTextExpressAd);
            TextViewBindingAdapter.setText(this.tvAuthor, brand);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
