/*
 * Implements the item_ad_video binding by mapping the inflated views into fields and copying
 * values from the bound MediaAdData's PictureTextExpressAd into them. Pending work is tracked in
 * mDirtyFlags: setData sets bit 2, invalidateAll sets bit 4, and a whole-binding change in the
 * included six-elements binding sets bit 1. Each of these requests a rebind. executeBindings then
 * takes and clears the flags and refreshes the ad views, texts and flag visibility only when bit 2
 * or 4 is set. In every pass it also lets the included binding run its own pending bindings.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.hihonor.feed.widget.AdPlayerContainer;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAdVideoBindingImpl extends ItemAdVideoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // mapBindings uses sixteen slots. The include inside the view at slot 2 (layoutInfo) fills
        // slot 7 with an item_six_elements binding.
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"item_six_elements"}, new int[]{7}, new int[]{R.layout.item_six_elements});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views located by id rather than by binding tag fill slots 8 to 15. Slots 0 to 6 are the
        // tagged views that executeBindings writes to.
        sparseIntArray.put(R.id.cl_item, 8);
        sViewsWithIds.put(R.id.ad_player_container, 9);
        sViewsWithIds.put(R.id.ad_replay_container, 10);
        sViewsWithIds.put(R.id.riv_cover, 11);
        sViewsWithIds.put(R.id.info_item_video_icon, 12);
        sViewsWithIds.put(R.id.cl_info, 13);
        sViewsWithIds.put(R.id.down_rl, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits of its own, this binding can still have pending work waiting in the
        // included binding.
        return this.clSixElementsInclude.hasPendingBindings();
    }

    public ItemAdVideoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 16-slot array that the private
        // constructor casts into typed fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private ItemAdVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order is 0 adLayout (the root), 1 tvTitle, 2 layoutInfo, 3 tvAuthor, 4 adFlagView,
        // 5 adDownload, 6 adCloseView, 7 the include, then 8 to 15 from sViewsWithIds. The 1 is
        // the count of observed local fields.
        super(dataBindingComponent, view, 1, (AdFlagCloseView) objArr[6], (HnDownloadButton) objArr[5], (AdFlagCloseView) objArr[4], (PictureTextAdRootView) objArr[0], (AdPlayerContainer) objArr[9], (AdPlayerContainer) objArr[10], (ConstraintLayout) objArr[13], (AdExposureConstraintLayout) objArr[8], (ItemSixElementsBinding) objArr[7], (View) objArr[15], (LinearLayout) objArr[14], (HwImageView) objArr[12], (RelativeLayout) objArr[2], (RoundedImageView) objArr[11], (HwTextView) objArr[3], (HwTextView) objArr[1]);
        this.mDirtyFlags = -1;
        // This clears the binding tags from the tagged views. setRootTag below then tags the root
        // with this binding so a later bind call can find it.
        this.adCloseView.setTag(null);
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        // Registers the include for observation as local field 0; its change notifications come
        // back through onFieldChange.
        setContainedBinding(this.clSixElementsInclude);
        this.layoutInfo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 above with 4 and schedules the first pass, so views are
        // filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        String str;
        int i;
        String str2;
        int i2;
        long j2;
        synchronized (this) {
            // The flags are read and reset under the lock. A setData that arrives during the pass
            // sets its bit again and schedules another pass, so the change is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaAdData mediaAdData = this.mData;
        PictureTextExpressAd expressAd = null;
        // Mask 6 covers bits 2 (data set) and 4 (invalidate all). After setData alone, j is 2 and
        // 2 & 6 = 2, so the ad fields are read. After only an include change, j is 1 and 1 & 6 =
        // 0, so these views keep their current values.
        if ((j & 6) != 0) {
            // If the data or its ad is null, title and brand stay null and the flag falls back to
            // 0.
            expressAd = mediaAdData != null ? mediaAdData.getData() : null;
            if (expressAd != null) {
                str = expressAd.getTitle();
                i2 = expressAd.getAdFlag();
                str2 = expressAd.getBrand();
            } else {
                str2 = null;
                str = null;
                i2 = 0;
            }
            // A flag of 0, which includes the missing-ad case, hides adFlagView with GONE; any
            // other value shows it with VISIBLE.
            if (i2 == 0) {
                z = true;
            } else {
                z = false;
            }
            if ((j & 6) != 0) {
                if (z) {
                    j2 = 16;
                } else {
                    j2 = 8;
                }
                j = j | j2;
            }
            if (z) {
                i = View.GONE;
            } else {
                i = View.VISIBLE;
            }
        } else {
            str = null;
            str2 = null;
            i = 0;
        }
        if ((j & 6) != 0) {
            // expressAd can still be null here and is passed as is to the AdViewBindingKt helpers;
            // in that case both texts are set to null.
            AdViewBindingKt.updateFlagCloseView(this.adCloseView, expressAd);
            AdViewBindingKt.updateDownLoadView(this.adDownload, expressAd, false);
            this.adFlagView.setVisibility(i);
            AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, expressAd);
            TextViewBindingAdapter.setText(this.tvAuthor, str2);
            TextViewBindingAdapter.setText(this.tvTitle, str);
        }
        // This call sits outside the mask check, so the included binding gets a chance to refresh
        // on every pass, including passes started only by its own change.
        ViewDataBinding.executeBindingsOn(this.clSixElementsInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. Bit 4 alone still makes
            // executeBindings refresh every tagged view, and the include is invalidated
            // separately.
            this.mDirtyFlags = 4;
        }
        this.clSixElementsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the included binding, is observed, so any other id reports no
        // change.
        if (i != 0) {
            return false;
        }
        return onChangeClSixElementsInclude((ItemSixElementsBinding) obj, i2);
    }

    private boolean onChangeClSixElementsInclude(ItemSixElementsBinding itemSixElementsBinding, int i) {
        // Only a whole-binding notification (BR._all) marks bit 1; notifications about a single
        // property return false and schedule nothing.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding observes with the same lifecycle as
        // this one.
        this.clSixElementsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the data variable is accepted. A value that is not a MediaAdData makes the cast
        // below throw ClassCastException.
        if (BR.data != i) {
            return false;
        }
        setData((MediaAdData) obj);
        return true;
    }

    @Override
    public void setData(@Nullable MediaAdData mediaAdData) {
        this.mData = mediaAdData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // No view is touched here; requestRebind only schedules executeBindings for a later pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
