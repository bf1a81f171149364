/*
 * Binds one little-video card. It shows the title of the item's body in the contents text view and
 * forwards taps on the content view to a NoDoubleClickAction, along with the card's position and
 * category values. Each setter stores its value in a field inherited from
 * ItemLittleVideoCardBinding, raises its bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits and updates only what they call for. Only the item bit and the
 * full-rebind bit change any view; the other nine values are read only when a click arrives.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.generated.callback.OnClickListener;
import com.hihonor.feed.net.model.BodyJson;
import com.hihonor.feed.net.model.InfosJson;
import com.hihonor.feed.ui.base.NoDoubleClickAction;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLittleVideoCardBindingImpl extends ItemLittleVideoCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: video_content goes to slot 2 and video_bg to
     * slot 3. Slots 0 and 1 (the root and the contents text view) are found through their binding
     * tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_content, 2);
        sViewsWithIds.put(R.id.video_bg, 3);
    }

    // one bit per variable; 0x400 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1 and this object as the listener, so every
     * full rebind attaches this same instance.
     */
    private final View.OnClickListener mCallback1;

    public ItemLittleVideoCardBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // Collects four views from the inflated hierarchy into an array indexed as sViewsWithIds
        // and the tags describe, and hands that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLittleVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the exposure layout used as the clickable contentView and slot 1 the contents
        // text view. Slot 3 is the rounded image with id video_bg and slot 2 the FrameLayout with
        // id video_content.
        super(bindingComponent, root, 0
                , (com.hihonor.feed.exposure.view.ExposureConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (com.hihonor.feed.widget.roundimage.RoundedImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        // The tags that marked these two views for mapping are no longer needed, so they are
        // cleared.
        this.contentView.setTag(null);
        this.contents.setTag(null);
        setRootTag(root);
        // The listener must exist before the first executeBindings, which attaches it because
        // invalidateAll below raises the full-rebind bit.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setter. An unknown id changes nothing and returns
        // false; a value of the wrong type fails its cast with ClassCastException, while null
        // passes through to the setter.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((InfosJson) variable);
        } else if (BR.categoryVersion == variableId) {
            setCategoryVersion((Long) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.categoryDrawId == variableId) {
            setCategoryDrawId((String) variable);
        } else if (BR.tabId == variableId) {
            setTabId((String) variable);
        } else if (BR.categoryDrawVersion == variableId) {
            setCategoryDrawVersion((Long) variable);
        } else if (BR.clickAction == variableId) {
            setClickAction((NoDoubleClickAction) variable);
        } else if (BR.categoryId == variableId) {
            setCategoryId((String) variable);
        } else if (BR.needQuestionnaireCount == variableId) {
            setNeedQuestionnaireCount((Boolean) variable);
        } else if (BR.parentPosition == variableId) {
            setParentPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered by this binding, so every change notification is
        // reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setItem(InfosJson Item) {
        // The field is written before the bit is raised under the lock, so an executeBindings that
        // sees bit 0x1 also reads the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules executeBindings; no view is touched inside the setter.
        super.requestRebind();
    }

    @Override
    public void setCategoryVersion(Long CategoryVersion) {
        this.mCategoryVersion = CategoryVersion;
        synchronized (this) {
            // Bit 0x2 matches neither mask tested in executeBindings, so changing the category
            // version redraws nothing. The same holds for every bit from 0x2 to 0x200; those
            // values matter only when the card is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.categoryVersion);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setCategoryDrawId(String CategoryDrawId) {
        this.mCategoryDrawId = CategoryDrawId;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.categoryDrawId);
        super.requestRebind();
    }

    @Override
    public void setTabId(String TabId) {
        this.mTabId = TabId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tabId);
        super.requestRebind();
    }

    @Override
    public void setCategoryDrawVersion(Long CategoryDrawVersion) {
        this.mCategoryDrawVersion = CategoryDrawVersion;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.categoryDrawVersion);
        super.requestRebind();
    }

    @Override
    public void setClickAction(NoDoubleClickAction ClickAction) {
        this.mClickAction = ClickAction;
        synchronized (this) {
            // Replacing the click action needs no rebind to take effect, because the click
            // callback reads mClickAction at the moment of the tap.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickAction);
        super.requestRebind();
    }

    @Override
    public void setCategoryId(String CategoryId) {
        this.mCategoryId = CategoryId;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.categoryId);
        super.requestRebind();
    }

    @Override
    public void setNeedQuestionnaireCount(Boolean NeedQuestionnaireCount) {
        this.mNeedQuestionnaireCount = NeedQuestionnaireCount;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.needQuestionnaireCount);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(Integer ParentPosition) {
        this.mParentPosition = ParentPosition;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.parentPosition);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside one lock means a setter running meanwhile
            // raises a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfosJson item = mItem;
        String itemBodyTitle = null;

        // 0x401 matches a new item (0x1) or a full rebind (0x400). After setItem alone the flags
        // are 0x1, so the title is re-read and set but the listener is not attached again. After
        // setTabId alone the flags are 0x10, both tests fail and the pass only clears the flags.
        if ((dirtyFlags & 0x401L) != 0) {
            // read item.body
            BodyJson itemBody = (item != null) ? item.getBody() : null;
            // read item.body.title
            if (itemBody != null) {
                // A null item or null body leaves itemBodyTitle null, and that null is what gets
                // passed to setText.
                itemBodyTitle = itemBody.getTitle();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only a full rebind attaches the listener.
            this.contentView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.contents, itemBodyTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads all ten fields at click time, so the action receives the values set most recently,
        // even if no executeBindings has run since.
        InfosJson item = mItem;
        Long categoryVersion = mCategoryVersion;
        Integer position = mPosition;
        String categoryDrawId = mCategoryDrawId;
        String tabId = mTabId;
        Long categoryDrawVersion = mCategoryDrawVersion;
        NoDoubleClickAction clickAction = mClickAction;
        String categoryId = mCategoryId;
        Boolean needQuestionnaireCount = mNeedQuestionnaireCount;
        Integer parentPosition = mParentPosition;

        // With no click action set, a tap is ignored. sourceId and the other values are not
        // checked, so a null item, position or category value is passed on as it is.
        if (clickAction != null) {
            clickAction.onLittleVideoCardClick(view, item, parentPosition, position, categoryId, categoryDrawId, categoryVersion, categoryDrawVersion, tabId, needQuestionnaireCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits for values that change no view. Setting tabId
            // alone therefore makes the binding report pending work until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 and any pending bits. Nothing is
            // lost, because 0x400 alone drives both the title text and the listener.
            mDirtyFlags = 0x400L;
        }
        super.requestRebind();
    }

}
