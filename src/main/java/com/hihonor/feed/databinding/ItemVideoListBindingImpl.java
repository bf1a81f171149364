/*
 * Implements the video list item binding. It maps the inflated views into the typed fields and
 * tracks which bound values changed in a dirty bit mask. On each pending rebind it copies the item
 * title into the text view and wires a single click callback onto the root layout. Setters store a
 * value, set its bit and request a rebind; executeBindings later reads and clears the mask under
 * the same lock, then touches only the views whose inputs changed. Clicks come back through
 * _internalCallbackOnClick, which reads the current item, position and listener at click time.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.generated.callback.OnClickListener;
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoListAdapter;
import com.hihonor.feed.widget.roundimage.RoundedImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemVideoListBindingImpl extends ItemVideoListBinding implements
    OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression are looked up by id and stored at these slots of the
        // four-slot array, while the constructor takes the root from slot 0 and the text view from
        // slot 1.
        sViewsWithIds.put(R.id.video_content, 2);
        sViewsWithIds.put(R.id.video_bg, 3);
    }

    /**
     * Bits are 0x1 item, 0x2 position, 0x4 listener and 0x8 full rebind; -1 lasts only until the
     * constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final View.OnClickListener mCallback2;

    public ItemVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExposureConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (RoundedImageView) bindings[3]
            , (FrameLayout) bindings[2]
        );
        this.contentView.setTag(null);
        this.contents.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings treats it as covering the item as
            // well through the 0x9 mask.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((InfoStream) variable);
            return true;
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (BR.listener == variableId) {
            setListener((LittleVideoListAdapter.ItemClickListener) variable);
            return true;
        }
        return false;

    }

    @Override
    public void setItem(@Nullable InfoStream Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable LittleVideoListAdapter.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.hihonor.feed.data.bean.InfoStream item = mItem;


        // Example: a later setItem leaves the flags at 0x1, so 0x1 & 0x9 is non-zero and the title
        // is refreshed, while 0x1 & 0x8 is zero and the click listener is not reattached. A null
        // item leaves itemTitle null, and null is then passed to the text adapter.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.title();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.contents, itemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        com.hihonor.feed.data.bean.InfoStream item = mItem;
        java.lang.Integer position = mPosition;
        com.hihonor.feed.ui.littlevideo.adapter.LittleVideoListAdapter.ItemClickListener listener = mListener;

        if (listener != null) {
            // Position and listener changes only set bits that no branch in executeBindings
            // checks. Their new values take effect here because they are read at click time. With
            // no listener the click is dropped, and item and position may reach the listener as
            // null.
            listener.itemClick(callbackArg, item, position);
        }
    }

}
