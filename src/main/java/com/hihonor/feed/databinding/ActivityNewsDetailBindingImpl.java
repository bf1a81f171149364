/*
 * Maps the news detail screen's layout views into typed fields and tracks whether a rebind is
 * pending, without binding any data. The public constructor runs mapBindings over the root view
 * using the id-to-slot table built in the static block. The private constructor then casts each
 * slot to its widget type and hands them to the superclass. One dirty-flag word, guarded by
 * synchronizing on the instance, links invalidateAll, hasPendingBindings and executeBindings:
 * invalidateAll raises it and requests a rebind, and executeBindings clears it.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.hihonor.feed.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the ids fill slots 1 to 19; for example, a view with id tv_author lands in slot 8 and is
     * later cast to a text view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hn_blur_pattern, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.cl_title_bar, 5);
        sViewsWithIds.put(R.id.riv_avatar, 6);
        sViewsWithIds.put(R.id.riv_label, 7);
        sViewsWithIds.put(R.id.tv_author, 8);
        sViewsWithIds.put(R.id.tv_publish_time, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.content_view, 11);
        sViewsWithIds.put(R.id.web_container, 12);
        sViewsWithIds.put(R.id.web_view_wrapper, 13);
        sViewsWithIds.put(R.id.fl_ad, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.empty_layer, 16);
        sViewsWithIds.put(R.id.notice_view, 17);
        sViewsWithIds.put(R.id.full_container, 18);
        sViewsWithIds.put(R.id.hn_blur_bottom_container, 19);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 20 must equal the highest slot plus one, covering the root at 0 and the 19
        // mapped ids; sIncludes is null because no included layouts are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; each cast throws
        // ClassCastException if the view found at that slot is of another type.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.hihonor.feed.ui.newsdetailpage.DetailsNestedConstraintLayout) bindings[11]
                , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[16]
                , (com.hihonor.feed.widget.WebNestedFrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[18]
                , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer) bindings[19]
                , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern) bindings[1]
                , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
                , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
                , (com.dorbebex.feed.noticeview.NoticeView) bindings[17]
                , (com.hihonor.feed.webview.base.nested.NestSNewsRecyclerView) bindings[15]
                , (com.hihonor.feed.widget.roundimage.RoundedImageView) bindings[6]
                , (com.hihonor.feed.widget.roundimage.RoundedImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer) bindings[2]
                , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
                , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
                , (com.hihonor.feed.widget.WebNestedFrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
        );
        // Clears the tag the root view carried from the layout file before the binding records
        // itself on the root.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing bindings only clears the dirty state and the
            // views keep what the layout gave them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after leaving the synchronized block, so the rebind request is not made while
        // holding the instance lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }
}
