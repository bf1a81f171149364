/*
 * Concrete binding for the mixed video item that maps seventeen views, one of them an included
 * error layout. It keeps a bitmask of what changed, so each rebind touches only the affected
 * views. setItem and the item's property callbacks set bits while holding this. executeBindings
 * later takes and clears the mask, reads only the item fields that the set bits need, pushes them
 * into the views through binding adapters, and then runs the included layout's bindings. Bit 1
 * means the item was replaced, bits 4 to 128 each name one item property, bit 2 marks the error
 * layout, and bit 256 forces everything.
 */
package com.hihonor.feed.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.net.model.AuthorJson;
import com.hihonor.feed.net.model.BodyJson;
import com.hihonor.feed.net.model.InfosJson;
import com.hihonor.feed.ui.viewbinding.UiStateViewBindingKt;
import com.hihonor.feed.videoplay.view.HonorVideoView;
import com.hihonor.feed.videoplay.view.MixMediaSeekBar;
import com.hihonor.feed.widget.HwExpandableTextView;
import com.hihonor.feed.widget.ShadowTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMixVideoBindingImpl extends ItemMixVideoBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 3 container that receives the item's loading state in executeBindings; it has no public
     * field.
     */
    private final LinearLayoutCompat mboundView3;
    private long mDirtyFlags;

    static {
        // Slot 1, the item layout, hosts the play-error include, whose binding lands in slot 10 of
        // the mapped views.
        IncludedLayouts includedLayouts = new IncludedLayouts(17);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_little_video_play_error"}, new int[]{10}, new int[]{R.layout.layout_little_video_play_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views referenced only by id take slots 11 to 16, after slots 0 to 10 used by the
        // constructor, which gives the 17 slots passed to mapBindings.
        sparseIntArray.put(R.id.video_view, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.interact_layout, 13);
        sViewsWithIds.put(R.id.btn_layout, 14);
        sViewsWithIds.put(R.id.icon_share, 15);
        sViewsWithIds.put(R.id.mediaSeekBar, 16);
    }

    public ItemMixVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemMixVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the item and slot 1 the included error binding,
        // matching the ids that onFieldChange dispatches on.
        super(bindingComponent, root, 2, (HwTextView) bindings[6], (HwTextView) bindings[4], (ConstraintLayout) bindings[14], (ExposureConstraintLayout) bindings[0], (HwImageView) bindings[2], (LayoutLittleVideoPlayErrorBinding) bindings[10], (HwImageView) bindings[7], (HwImageView) bindings[15], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (MixMediaSeekBar) bindings[16], (HwProgressBar) bindings[12], (ShadowTextView) bindings[8], (ShadowTextView) bindings[9], (HwExpandableTextView) bindings[5], (HonorVideoView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.aiTag.setTag(null);
        this.author.setTag(null);
        this.contentView.setTag(null);
        this.coverImage.setTag(null);
        // Makes this binding the include's container, so rebind requests from the include go
        // through this one.
        setContainedBinding(this.errorStatus);
        this.iconLike.setTag(null);
        this.itemLayout.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[3];
        this.mboundView3 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        this.textLike.setTag(null);
        this.textShare.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ends with the full-refresh bit set, so the first pass sets every view from the item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        // The include is invalidated as well, otherwise its views would keep their old state after
        // a full refresh.
        this.errorStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Only the item variable is accepted; any other id returns false, so the caller knows the
        // variable was not handled.
        if (BR.item != variableId) {
            return false;
        }
        setItem((LittleVideoData) variableValue);
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItem((LittleVideoData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeErrorStatus((LayoutLittleVideoPlayErrorBinding) object, fieldId);
    }

    private boolean onChangeItem(LittleVideoData item, int fieldId) {
        // BR._all means the whole item changed, so it sets the same bit as replacing the item.
        // Each named property sets only its own bit. An unknown property returns false, and the
        // library then requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == BR.coverState) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == BR.loadingState) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == BR.aiTag) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == BR.likeState) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == BR.diggCount) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId != BR.shareCount) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeErrorStatus(LayoutLittleVideoPlayErrorBinding errorStatus, int fieldId) {
        // Only a whole-object change of the include is tracked. It sets bit 2, which no item mask
        // contains, so executeBindings skips every item read and just runs the include.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setItem(LittleVideoData item) {
        // Registers the new item in slot 0 before storing it, so property changes from that item
        // reach onChangeItem; a null item only ends the observation.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the mask while holding the lock, so changes that arrive during the
            // pass set fresh bits for the next rebind instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LittleVideoData littleVideoData = this.mItem;
        int coverState;
        int loadingState;
        String authorText;
        String aiTag;
        String likeState;
        String shareCount;
        String diggCount;
        String title;
        String coverUrl;
        Bitmap bitmap;
        // 509 is every bit except 2. Each per-field mask below is 256 plus 1 plus that field's
        // bit; for example, 261 = 256 + 4 + 1 for coverState. If only coverState changed, j is 4
        // and the outer test passes. Then 4 & 261 reads the cover state, while 4 & 257 is 0, so
        // the title and cover stay unread and only setCoverState runs below.
        if ((j & 509) != 0) {
            // With a null item these reads give 0 or null, and those values are still passed to
            // the adapters below.
            coverState = ((j & 261) == 0 || littleVideoData == null) ? 0 : littleVideoData.getCoverState();
            if ((j & 257) != 0) {
                InfosJson infoJson;
                if (littleVideoData != null) {
                    title = littleVideoData.getTitle();
                    infoJson = littleVideoData.getInfoJson();
                    coverUrl = littleVideoData.getCoverUrl();
                    bitmap = littleVideoData.getBitmap();
                } else {
                    title = null;
                    infoJson = null;
                    coverUrl = null;
                    bitmap = null;
                }
                // Walks info, body and author one null-checked step at a time, so a missing link
                // gives a null name instead of an exception.
                BodyJson body = infoJson != null ? infoJson.getBody() : null;
                AuthorJson authorJson = body != null ? body.getAuthor() : null;
                String name = authorJson != null ? authorJson.getName() : null;
                authorText = this.author.getResources().getString(R.string.at) + name;
            } else {
                authorText = null;
                title = null;
                coverUrl = null;
                bitmap = null;
            }
            loadingState = ((j & 265) == 0 || littleVideoData == null) ? 0 : littleVideoData.getLoadingState();
            likeState = ((j & 289) == 0 || littleVideoData == null) ? null : littleVideoData.getLikeState();
            shareCount = ((j & 385) == 0 || littleVideoData == null) ? null : littleVideoData.getShareCount();
            aiTag = ((j & 273) == 0 || littleVideoData == null) ? null : littleVideoData.getAiTag();
            diggCount = ((j & 321) == 0 || littleVideoData == null) ? null : littleVideoData.getDiggCount();
        } else {
            loadingState = 0;
            coverState = 0;
            authorText = null;
            coverUrl = null;
            bitmap = null;
            aiTag = null;
            title = null;
            likeState = null;
            diggCount = null;
            shareCount = null;
        }
        if ((j & 273) != 0) {
            TextViewBindingAdapter.setText(this.aiTag, aiTag);
        }
        if ((j & 257) != 0) {
            TextViewBindingAdapter.setText(this.author, authorText);
            // Cover url, bitmap, title and author change only when the item itself changes, so
            // they share the 257 mask.
            UiStateViewBindingKt.setVideoCover(this.coverImage, coverUrl, bitmap);
            UiStateViewBindingKt.setVideoDetailTitle(this.titleView, title);
        }
        if ((j & 261) != 0) {
            UiStateViewBindingKt.setCoverState(this.coverImage, coverState);
        }
        if ((j & 289) != 0) {
            UiStateViewBindingKt.setLikeState(this.iconLike, likeState);
        }
        if ((j & 265) != 0) {
            UiStateViewBindingKt.setLoadingState(this.mboundView3, loadingState);
        }
        if ((j & 321) != 0) {
            UiStateViewBindingKt.setDiggText(this.textLike, diggCount);
        }
        if ((j & 385) != 0) {
            UiStateViewBindingKt.setShareText(this.textShare, shareCount);
        }
        // Called on every pass regardless of the mask, so the include's pending changes are
        // flushed together with this binding's.
        ViewDataBinding.executeBindingsOn(this.errorStatus);
    }
}
