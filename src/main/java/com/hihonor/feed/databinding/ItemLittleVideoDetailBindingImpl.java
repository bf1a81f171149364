/*
 * Binds a LittleVideoData item to the detail layout: the AI tag text, the cover state and cover
 * image, the title, and the loading state of an inner LinearLayoutCompat. An included play-error
 * layout comes with its own binding. The item is observed, so coverState, loadingState and aiTag
 * notifications each raise one dirty bit and refresh only the views that depend on them. Replacing
 * the item or invalidating everything refreshes them all. The error binding is rebound on every
 * pass, invalidated together with this one, counted in hasPendingBindings and given the same
 * lifecycle owner.
 */
package com.hihonor.feed.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.ui.viewbinding.UiStateViewBindingKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLittleVideoDetailBindingImpl extends ItemLittleVideoDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Nine slots. The view in slot 1, the ConstraintLayout itemLayout, contains
        // layout_little_video_play_error, whose binding fills slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_little_video_play_error"}, new int[]{6}
                , new int[]{R.layout.layout_little_video_play_error});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        // video_view and progressBar are found by id in slots 7 and 8; the other slots come from
        // binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    /**
     * Bits: 0x1 for a new item or a change to all its properties, 0x2 for the error binding, 0x4
     * for coverState, 0x8 for loadingState, 0x10 for aiTag and 0x20 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    public ItemLittleVideoDetailBindingImpl(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemLittleVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects: local field 0 is the item and local field 1 the error binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
                , (com.hihonor.feed.exposure.view.ExposureConstraintLayout) bindings[0]
                , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
                , (LayoutLittleVideoPlayErrorBinding) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar) bindings[8]
                , (com.hihonor.feed.widget.HwExpandableTextView) bindings[4]
                , (com.hihonor.feed.videoplay.view.HonorVideoView) bindings[7]
        );
        this.aiTag.setTag(null);
        this.contentView.setTag(null);
        this.coverImage.setTag(null);
        // Marks errorStatus as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.errorStatus);
        this.itemLayout.setTag(null);
        // The LinearLayoutCompat in slot 3 has no public field; it only receives the loading
        // state.
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((LittleVideoData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((LittleVideoData) object, fieldId);
            case 1:
                return onChangeErrorStatus((LayoutLittleVideoPlayErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(LittleVideoData Item, int fieldId) {
        // Each recognised property raises its own bit and returns true so that a rebind follows.
        // Any other property id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.coverState) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.loadingState) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.aiTag) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorStatus(LayoutLittleVideoPlayErrorBinding ErrorStatus, int fieldId) {
        // Bit 0x2 is in none of the masks in executeBindings; the error layout is refreshed by
        // executeBindingsOn at the end of every pass instead.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(LittleVideoData Item) {
        // Called before the field is assigned so that observation moves from the previous item to
        // this one; a null item only drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared in one lock so a notification arriving during the pass raises a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LittleVideoData item = mItem;
        // With a null item these defaults stay: 0 for both states and null for the strings and
        // bitmap, and they are what the view setters receive.
        int itemCoverState = 0;
        int itemLoadingState = 0;
        java.lang.String itemAiTag = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCoverUrl = null;
        Bitmap itemBitmap = null;
        // 0x3d covers every bit that can change a view (0x1, 0x4, 0x8, 0x10, 0x20), so a pass with
        // only 0x2 set skips all item reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // For example, when the item reports coverState the flags are 0x4 and only 0x25
            // matches. The cover state is re-read and applied, while the title, cover URL, bitmap,
            // loading state and AI tag are neither read nor applied.
            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {
                    // read item.coverState
                    itemCoverState = item.getCoverState();
                }
            }
            // Title, cover URL and bitmap have no property bits of their own, so they refresh only
            // for a new item, a change to all properties or a full rebind.
            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                }
                if (item != null) {
                    // read item.bitmap
                    itemBitmap = item.getBitmap();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    // read item.loadingState
                    itemLoadingState = item.getLoadingState();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    // read item.aiTag
                    itemAiTag = item.getAiTag();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.aiTag, itemAiTag);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            UiStateViewBindingKt.setCoverState(this.coverImage, itemCoverState);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            UiStateViewBindingKt.setVideoCover(this.coverImage, itemCoverUrl, itemBitmap);
            UiStateViewBindingKt.setVideoDetailTitle(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            UiStateViewBindingKt.setLoadingState(this.mboundView3, itemLoadingState);
        }
        // The included error layout is run on every pass, whatever the dirty bits.
        ViewDataBinding.executeBindingsOn(errorStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so this binding reports pending until
        // both are bound.
        if (errorStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone selects every branch in executeBindings, since each mask includes it.
            mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so the next pass redraws it completely.
        errorStatus.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe under one lifecycle.
        errorStatus.setLifecycleOwner(lifecycleOwner);
    }
}
