package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.webview.news.FeedBridgeWebView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.dorbebex.feed.noticeview.NoticeView;

import androidx.databinding.DataBindingComponent;

public class ActivityFeedWebViewBindingImpl extends ActivityFeedWebViewBinding {

    /**
     * The layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 are views found by id; slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.custom_action_title, 3);
        sViewsWithIds.put(R.id.web_container, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.notice_view, 6);
    }

    public ActivityFeedWebViewBindingImpl(DataBindingComponent bindingComponent,
            View view) {
        // The count 7 is the highest slot plus one.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFeedWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] viewBindings) {
        // Zero local fields: nothing here is observed.
        super(bindingComponent, root, 0, (HwTextView) viewBindings[3],
                (HwImageView) viewBindings[2], (LinearLayout) viewBindings[1],
                (NoticeView) viewBindings[6], (FrameLayout) viewBindings[0],
                (LinearLayout) viewBindings[4], (FeedBridgeWebView) viewBindings[5]);
        this.rootFl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since no variable sets its own bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is updated from data.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
