/*
 * Pushes a MediaAdData's ad fields into the big-cover short ad views and keeps the included
 * six-elements binding in step. Setters and the include's change callback OR bits into mDirtyFlags
 * under the object's lock. executeBindings takes and clears those bits at once, then updates its
 * own views only when bit 2 (data set) or bit 8 (full invalidation) is present. The promotion
 * purpose decides whether the info block or the six-elements block is shown, and the ad flag shows
 * or hides the flag view. The included binding runs after this one's views on every pass.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAdBigCoverShortBindingImpl extends ItemAdBigCoverShortBinding {
    /**
     * Records that slot 2 (layoutInfo) hosts the item_six_elements include, whose binding lands in
     * slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are reached only by id to slots 9 to 13; they get references but no bound
     * values.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the include changed, bit 2 means data was set, and bit 8 means invalidate all.
     * Higher bits record which branch executeBindings chose.
     */
    private long mDirtyFlags;

    static {
        // 14 is the total slot count given to mapBindings: tagged views 0 to 7, include slot 8 and
        // id-only views 9 to 13.
        ViewDataBinding.IncludedLayouts layoutIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = layoutIncludes;
        layoutIncludes.setIncludes(2, new String[]{"item_six_elements"}, new int[]{8}, new int[]{R.layout.item_six_elements});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_item, 9);
        sparseIntArray.put(R.id.fl_cover, 10);
        sparseIntArray.put(R.id.riv_cover, 11);
        sparseIntArray.put(R.id.down_rl, 12);
        sparseIntArray.put(R.id.divider, 13);
    }

    public ItemAdBigCoverShortBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 14-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) of the included binding sets bit 1; any other field id
     * is reported as not handled.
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
        int promotionPurpose;
        int adFlag;
        int sixElementsVisibility;
        int infoVisibility;
        int adFlagVisibility;
        String title;
        String brand;
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass is kept
        // for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaAdData mediaAdData = this.mData;
        // Mask 10 is bits 2 and 8, so either setData or invalidateAll makes the ad views refresh.
        long dataDirty = dirtyFlags & 10;
        PictureTextExpressAd pictureTextExpressAd = null;
        boolean noAdFlag = false;
        if (dataDirty != 0) {
            if (mediaAdData != null) {
                pictureTextExpressAd = mediaAdData.getData();
            }
            // A null MediaAdData or a null ad leaves both texts null and treats purpose and flag
            // as 0.
            if (pictureTextExpressAd != null) {
                promotionPurpose = pictureTextExpressAd.getPromotionPurpose();
                title = pictureTextExpressAd.getTitle();
                adFlag = pictureTextExpressAd.getAdFlag();
                brand = pictureTextExpressAd.getBrand();
            } else {
                title = null;
                brand = null;
                promotionPurpose = 0;
                adFlag = 0;
            }
            // For example, promotionPurpose 0 with adFlag 3 gives clInfo GONE, six-elements
            // VISIBLE and the flag view VISIBLE. promotionPurpose 1 with adFlag 0 gives clInfo
            // VISIBLE, six-elements GONE and the flag view GONE.
            boolean noPromotionPurpose = promotionPurpose == 0;
            if (adFlag == 0) {
                noAdFlag = true;
            }
            if (dataDirty != 0) {
                // 160 sets bits 32 and 128, and 80 sets bits 16 and 64, marking which purpose
                // branch this pass took.
                dirtyFlags |= noPromotionPurpose ? 160L : 80L;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= noAdFlag ? 512L : 256L;
            }
            infoVisibility = noPromotionPurpose ? View.GONE : View.VISIBLE;
            sixElementsVisibility = noPromotionPurpose ? View.VISIBLE : View.GONE;
            adFlagVisibility = noAdFlag ? View.GONE : View.VISIBLE;
        } else {
            title = null;
            brand = null;
            // These zeros are not applied, because the view block below is guarded by the same
            // mask.
            adFlagVisibility = 0;
            sixElementsVisibility = 0;
            infoVisibility = 0;
        }
        if ((dirtyFlags & 10) != 0) {
            // These helpers receive null when there is no data or no ad.
            AdViewBindingKt.updateFlagCloseView(this.adCloseView, pictureTextExpressAd);
            AdViewBindingKt.updateDownLoadView(this.adDownload, pictureTextExpressAd, false);
            this.adFlagView.setVisibility(adFlagVisibility);
            AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, pictureTextExpressAd);
            this.clInfo.setVisibility(infoVisibility);
            // The visibility is set on the included layout's root, not on a view inside it.
            this.clSixElementsInclude.getRoot().setVisibility(sixElementsVisibility);
            TextViewBindingAdapter.setText(this.tvAuthor, brand);
            TextViewBindingAdapter.setText(this.tvTitleLayout, title);
        }
        // Runs even when only bit 1 was set, so a change inside the include refreshes it without
        // touching this binding's own views.
        ViewDataBinding.executeBindingsOn(this.clSixElementsInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any dirty bit here already means pending work; otherwise the include's pending state
        // decides.
        return this.clSixElementsInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone covers every binding here; the include
            // is invalidated on its own next.
            this.mDirtyFlags = 8L;
        }
        this.clSixElementsInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0, the include, is the only observed slot, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeClSixElementsInclude((ItemSixElementsBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner.
        this.clSixElementsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.hihonor.feed.databinding.ItemAdBigCoverShortBinding
    public void setData(MediaAdData mediaAdData) {
        // The field is written outside the lock; it is the dirty bit that makes the next
        // executeBindings read it.
        this.mData = mediaAdData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies property listeners, then schedules executeBindings instead of running it at
        // once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // com.hihonor.feed.databinding.ItemAdBigCoverShortBinding
    public void setIsChannelPage(Boolean bool) {
        // The value is only stored: executeBindings never reads it, so no rebind is requested.
        this.mIsChannelPage = bool;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // A known id with the wrong object type throws ClassCastException; unknown ids return
        // false.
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

    private ItemAdBigCoverShortBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root adLayout, 1 the title, 2 the include host, 3 clInfo, 4 the author, 5
        // to 7 the flag, download and close views, 8 the include, and 9 to 13 the id-only views.
        super(bindingComponent, view, 1, (AdFlagCloseView) bindings[7], (HnDownloadButton) bindings[6], (AdFlagCloseView) bindings[5], (PictureTextAdRootView) bindings[0], (ConstraintLayout) bindings[3], (AdExposureConstraintLayout) bindings[9], (ItemSixElementsBinding) bindings[8], (View) bindings[13], (LinearLayout) bindings[12], (FrameLayout) bindings[10], (RelativeLayout) bindings[2], (HwImageView) bindings[11], (HwTextView) bindings[4], (HwTextView) bindings[1]);
        // Sets every bit during construction; invalidateAll below replaces this with 8, which
        // still passes mask 10, so the first pass binds every view.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.adCloseView.setTag(null);
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        this.clInfo.setTag(null);
        // Registers this object as the containing binding of the include.
        setContainedBinding(this.clSixElementsInclude);
        this.layoutInfo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitleLayout.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }
}
