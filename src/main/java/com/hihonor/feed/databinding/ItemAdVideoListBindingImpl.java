/*
 * Implements the item_ad_video_list binding. It fills the typed fields from the mapped view slots
 * and pushes the PictureTextExpressAd held by the bound MediaAdData into the ad views, author,
 * title and flag visibility. Bits in mDirtyFlags record why a pass is needed: 1 for an
 * included-binding change, 2 for new data, and 4 for a full invalidate. Every setter requests a
 * rebind rather than drawing directly. In executeBindings the bits are consumed, the ad views are
 * written only for bits 2 or 4, and the included six-elements binding is always given its own
 * pass.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAdVideoListBindingImpl extends ItemAdVideoListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Sixteen slots in total. The include inside the slot 2 view (layoutInfo) puts the
        // item_six_elements binding into slot 7.
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"item_six_elements"}, new int[]{7}, new int[]{R.layout.item_six_elements});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Untagged views with ids occupy slots 8 to 15. Here slot 10 holds the loading bar and
        // slot 11 the replay container.
        sparseIntArray.put(R.id.cl_item, 8);
        sViewsWithIds.put(R.id.ad_player_container, 9);
        sViewsWithIds.put(R.id.group_loading, 10);
        sViewsWithIds.put(R.id.ad_replay_container, 11);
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
        // Even when this binding has no dirty bits, the included binding may still report pending
        // work.
        return this.clSixElementsInclude.hasPendingBindings();
    }

    public ItemAdVideoListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings makes one pass over the view tree and returns the 16-entry array used by the
        // private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private ItemAdVideoListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Mapping is 0 adLayout, 1 tvTitleLayout, 2 layoutInfo, 3 tvAuthor, 4 adFlagView, 5
        // adDownload, 6 adCloseView, 7 include, 8 clItem, 9 player, 10 groupLoading, 11 replay, 12
        // icon, 13 clInfo, 14 downRl, 15 divider.
        super(dataBindingComponent, view, 1, (AdFlagCloseView) objArr[6], (HnDownloadButton) objArr[5], (AdFlagCloseView) objArr[4], (PictureTextAdRootView) objArr[0], (AdPlayerContainer) objArr[9], (AdPlayerContainer) objArr[11], (ConstraintLayout) objArr[13], (AdExposureConstraintLayout) objArr[8], (ItemSixElementsBinding) objArr[7], (View) objArr[15], (LinearLayout) objArr[14], (HwProgressBar) objArr[10], (HwImageView) objArr[12], (RelativeLayout) objArr[2], (HwTextView) objArr[3], (HwTextView) objArr[1]);
        this.mDirtyFlags = -1;
        // This removes the binding tags from the tagged views. setRootTag then marks the root so
        // bind can locate this binding again.
        this.adCloseView.setTag(null);
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        // Registers the include as observed local field 0, so its notifications are routed to
        // onFieldChange.
        setContainedBinding(this.clSixElementsInclude);
        this.layoutInfo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitleLayout.setTag(null);
        setRootTag(view);
        // The -1 set above is overwritten with 4 here, and the first pass is scheduled even if no
        // data ever arrives.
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
            // The flags are copied and cleared under the lock. Any bit set during the pass
            // triggers a fresh pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaAdData mediaAdData = this.mData;
        PictureTextExpressAd expressAd = null;
        // Bits 2 and 4 form mask 6. For example, a pass after setData plus invalidateAll has j =
        // 6, so the views update. A pass caused only by the include has j = 1, so they are
        // skipped.
        if ((j & 6) != 0) {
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
            // A flag of 0 hides adFlagView with GONE, and 0 is also what a missing ad produces;
            // any other value shows it with VISIBLE. For example, a flag of 3 gives VISIBLE.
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
            // These helpers receive expressAd even when it is null; the texts below are set to
            // null in that case.
            AdViewBindingKt.updateFlagCloseView(this.adCloseView, expressAd);
            AdViewBindingKt.updateDownLoadView(this.adDownload, expressAd, false);
            this.adFlagView.setVisibility(i);
            AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, expressAd);
            TextViewBindingAdapter.setText(this.tvAuthor, str2);
            TextViewBindingAdapter.setText(this.tvTitleLayout, str);
        }
        // The included binding is refreshed in every pass, independent of the mask above.
        ViewDataBinding.executeBindingsOn(this.clSixElementsInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is overwritten rather than ORed; bit 4 alone is enough for executeBindings
            // to rewrite all tagged views.
            this.mDirtyFlags = 4;
        }
        this.clSixElementsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0, the included binding, is the only observed field.
        if (i != 0) {
            return false;
        }
        return onChangeClSixElementsInclude((ItemSixElementsBinding) obj, i2);
    }

    private boolean onChangeClSixElementsInclude(ItemSixElementsBinding itemSixElementsBinding, int i) {
        // Only BR._all marks bit 1; any other property id is ignored and no rebind is scheduled.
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
        // Forwarding the owner keeps the included binding's observation tied to the same
        // lifecycle.
        this.clSixElementsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the data variable is accepted; any other id returns false. A value of the wrong
        // type makes the cast fail with ClassCastException.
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
        // requestRebind defers the view update to executeBindings rather than applying it at once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
