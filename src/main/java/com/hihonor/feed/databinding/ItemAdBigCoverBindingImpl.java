/*
 * Binds a big-cover picture-text ad item: the title, brand text, ad flag, close and download views
 * and root ad view are filled from the PictureTextExpressAd held in MediaAdData, and its promotion
 * purpose chooses between an info block and an included six-elements layout. setData stores the
 * data and sets bit 0x2; executeBindings reads the ad once, derives three visibilities and hands
 * the ad object to AdViewBindingKt helpers. The included six-elements binding is contained:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on it,
 * and its whole-binding changes set bit 0x1 here.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemAdBigCoverBindingImpl extends ItemAdBigCoverBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the included six-elements layout fills slot 8 inside the info container
        // at slot 2, and slots 9 to 13 are found only by view id.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[] {"item_six_elements"}, new int[] {8}, new int[] {R.layout.item_six_elements});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 9);
        sViewsWithIds.put(R.id.fl_cover, 10);
        sViewsWithIds.put(R.id.riv_cover, 11);
        sViewsWithIds.put(R.id.down_rl, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }

    private long mDirtyFlags = -1L;

    public ItemAdBigCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemAdBigCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the one observed field, slot 0, which holds the included binding and routes
        // its changes to onFieldChange.
        super(bindingComponent, root, 1
                , (com.hihonor.adsdk.base.widget.base.AdFlagCloseView) bindings[7]
                , (com.hihonor.adsdk.base.widget.download.HnDownloadButton) bindings[6]
                , (com.hihonor.adsdk.base.widget.base.AdFlagCloseView) bindings[5]
                , (com.hihonor.adsdk.picturetextad.PictureTextAdRootView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.hihonor.feed.exposure.view.AdExposureConstraintLayout) bindings[9]
                , (com.hihonor.feed.databinding.ItemSixElementsBinding) bindings[8]
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.hihonor.feed.widget.roundimage.RoundedImageView) bindings[11]
                , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
                , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
                );
        this.adCloseView.setTag(null);
        this.adDownload.setTag(null);
        this.adFlagView.setTag(null);
        this.adLayout.setTag(null);
        this.clInfo.setTag(null);
        // Registering the included binding lets it share this binding's rebind scheduling and
        // lifecycle owner.
        setContainedBinding(this.clSixElementsInclude);
        this.layoutInfo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind; the included binding is invalidated as well so both
                // redraw.
                mDirtyFlags = 0x8L;
        }
        clSixElementsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clSixElementsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClSixElementsInclude((com.hihonor.feed.databinding.ItemSixElementsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClSixElementsInclude(com.hihonor.feed.databinding.ItemSixElementsBinding ClSixElementsInclude, int fieldId) {
        // Only a whole-binding change of the included binding sets bit 0x1, which alone does not
        // pass the 0xa test in executeBindings, so only the included binding is rebound.
        if (fieldId == com.hihonor.feed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clSixElementsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.hihonor.feed.BR.data == variableId) {
            setData((com.hihonor.feed.data.bean.MediaAdData) variable);
        }
        else if (com.hihonor.feed.BR.isChannelPage == variableId) {
            setIsChannelPage((java.lang.Boolean) variable);
        }
        else {
            // Ids other than data and isChannelPage return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.hihonor.feed.data.bean.MediaAdData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.hihonor.feed.BR.data);
        super.requestRebind();
    }
    @Override
    public void setIsChannelPage(java.lang.Boolean IsChannelPage) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mIsChannelPage = IsChannelPage;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that changes made while binding mark
            // a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hihonor.feed.data.bean.MediaAdData data = mData;
        com.hihonor.adsdk.base.api.feed.PictureTextExpressAd dataData = null;
        java.lang.String dataTitle = null;
        java.lang.String dataBrand = null;
        int adFlagViewVisibility = 0;
        int clInfoVisibility = 0;
        int sixElementsVisibility = 0;

        // 0xa is data (0x2) or full rebind (0x8); flags of 0x1 from the included binding alone
        // skip every view update below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (data != null) {
                // read data.data
                dataData = data.getData();
            }

            int dataPromotionPurpose = 0;
            int dataAdFlag = 0;
            // With null data or a null ad, promotion purpose and ad flag stay 0 and title and
            // brand stay null, so clInfo is hidden, the six-elements layout is shown and the ad
            // flag view is hidden.
            if (dataData != null) {
                // read data.data.promotionPurpose
                dataPromotionPurpose = dataData.getPromotionPurpose();
                // read data.data.title
                dataTitle = dataData.getTitle();
                // read data.data.adFlag
                dataAdFlag = dataData.getAdFlag();
                // read data.data.brand
                dataBrand = dataData.getBrand();
            }

            // read data.data.promotionPurpose == 0
            boolean promotionPurposeIsZero = dataPromotionPurpose == 0;
            // read data.data.adFlag == 0
            boolean adFlagIsZero = dataAdFlag == 0;
            // These bits go only into the local copy and do not change mDirtyFlags: 0xa0 adds 0x20
            // and 0x80 when promotion purpose is zero, 0x50 adds 0x10 and 0x40 otherwise.
            if ((dirtyFlags & 0xaL) != 0) {
                if (promotionPurposeIsZero) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (adFlagIsZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The info block and the six-elements layout are always opposite: for a promotion
            // purpose of 2, clInfo is VISIBLE and the six-elements root is GONE.
            clInfoVisibility = promotionPurposeIsZero ? View.GONE : View.VISIBLE;
            sixElementsVisibility = promotionPurposeIsZero ? View.VISIBLE : View.GONE;
            // Any nonzero ad flag, say 1, shows the ad flag view; zero hides it.
            adFlagViewVisibility = adFlagIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.hihonor.feed.ui.viewbinding.AdViewBindingKt.updateFlagCloseView(this.adCloseView, dataData);
            com.hihonor.feed.ui.viewbinding.AdViewBindingKt.updateDownLoadView(this.adDownload, dataData, false);
            this.adFlagView.setVisibility(adFlagViewVisibility);
            com.hihonor.feed.ui.viewbinding.AdViewBindingKt.updatePictureTextAdRootView(this.adLayout, dataData);
            this.clInfo.setVisibility(clInfoVisibility);
            // Visibility goes on the included layout's root view, since the included binding
            // object is not itself a view.
            this.clSixElementsInclude.getRoot().setVisibility(sixElementsVisibility);
            TextViewBindingAdapter.setText(this.tvAuthor, dataBrand);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        // Runs outside the 0xa test so the included binding's pending work is done on every pass,
        // including passes started only by bit 0x1.
        executeBindingsOn(clSixElementsInclude);
    }
    /* flag mapping
        flag 0 (0x1L): clSixElementsInclude
        flag 1 (0x2L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
