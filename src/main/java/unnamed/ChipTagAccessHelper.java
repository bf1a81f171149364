/*
 * Answers every accessibility callback by switching on kind, so each callback has one branch for a
 * Chip and one for a TagsView. For a chip, hit testing, visible-view listing, node filling, click
 * handling and keyboard focus are all keyed on its two virtual ids. For a TagsView each TagItem's
 * id serves as its virtual view id. The constructor shown always sets kind 0 and keeps the Chip in
 * view.
 */
package unnamed;

import com.google.android.material.chip.ChipDrawable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.chip.Chip;
import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.TagsView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ChipTagAccessHelper extends AccessibilityTouchHelper {
    // Kind 0 serves a Chip (virtual view 0 is its body, 1 its close icon); other kinds serve a TagsView.
    public final int kind;
    public final View view;

    public ChipTagAccessHelper(Chip chip, Chip host) {
        super(host);
        this.kind = 0;
        this.view = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.view;
                Rect rect = Chip.w;
                // Any point falls on the body (0) unless chip.d() is true and the point lies
                // inside Chip.a(chip), which makes it the close icon (1); a touch outside that
                // rectangle always reports 0.
                boolean boundsContains = chip.d() && Chip.a(chip).contains(x, y);
                return boundsContains ? 1 : 0;
            default:
                TagItem tag = ((TagsView) this.view).getTagAt(x, y);
                // Integer.MIN_VALUE is returned when no tag lies under the point.
                return tag == null ? Integer.MIN_VALUE : tag.id;
        }
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.view;
                // The body is always listed; the close icon is added only when chip.d() holds, the
                // chip drawable exists with its close icon visible, and chip.h is set.
                virtualViewIds.add(Integer.valueOf(0));
                Rect rect = Chip.w;
                if (chip.d()) {
                    ChipDrawable chipDrawable = chip.e;
                    if ((chipDrawable != null && chipDrawable.closeIconVisible)
                            && chip.h != null) {
                        virtualViewIds.add(Integer.valueOf(1));
                    }
                }
                return;
            default:
                TagsView tagsView = (TagsView) this.view;
                ArrayList virtualViews = tagsView.virtualViews;
                int size = virtualViews.size();
                for (int i = 0; i < size; i++) {
                    Object item = virtualViews.get(i);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    virtualViewIds.add(Integer.valueOf(((TagItem) item).id));
                }
                return;
        }
    }

    @Override
    public final boolean performActionForVirtualView(int virtualViewId, int action) {
        switch (this.kind) {
            case 0:
                View view2 = this.view;
                // 16 is AccessibilityNodeInfo's ACTION_CLICK; any other action, or an id other
                // than 0 or 1, returns false.
                if (action == 16) {
                    if (virtualViewId == 0) {
                        return ((Chip) view2).performClick();
                    }
                    if (virtualViewId == 1) {
                        Chip chip = (Chip) view2;
                        // Sound effect 0 is the standard click sound. The close icon's listener
                        // chip.h then receives the chip itself, and the result is true only if
                        // there was a listener to call.
                        chip.playSoundEffect(0);
                        View.OnClickListener onClickListener = chip.h;
                        boolean clicked = false;
                        if (onClickListener != null) {
                            onClickListener.onClick(view2);
                            clicked = true;
                        }
                        // When chip.s is set, a click event (type 1) is also sent for virtual view
                        // 1.
                        if (chip.s) {
                            chip.r.sendEventForVirtualView(1, 1);
                        }
                        return clicked;
                    }
                }
                return false;
            default:
                LogUtils.INSTANCE.i(
                        "TagsView",
                        "onPerformActionForVirtualView : "
                                + virtualViewId
                                + "  action : "
                                + action);
                boolean handled = false;
                // On a click the view is redrawn and the node for virtualViewId is invalidated,
                // returning true for any id; other actions return false.
                if (action == 16) {
                    TagsView tagsView = (TagsView) this.view;
                    TagsView.findTagById(tagsView, virtualViewId);
                    tagsView.invalidate();
                    invalidateVirtualView(virtualViewId);
                    handled = true;
                }
                return handled;
        }
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat node) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.view;
                // The host node mirrors the chip's checkable state from chip.e(), its
                // clickability, its accessibility class name and its text; other kinds leave the
                // node untouched.
                boolean isCheckable = chip.e();
                node.unwrap().setCheckable(isCheckable);
                boolean isClickable = chip.isClickable();
                node.unwrap().setClickable(isClickable);
                CharSequence className =
                        chip.getAccessibilityClassName();
                node.setClassName(className);
                CharSequence text = chip.getText();
                node.setText(text);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        switch (this.kind) {
            // Only kind 1 adds text, and the text is the tag's own, so the announcement matches
            // the node text set for the same tag; every other kind adds nothing.
            case 1:
                LogUtils.INSTANCE.i(
                        "TagsView",
                        "onPopulateEventForVirtualView, virtualViewId: "
                                + virtualViewId);
                TagItem tag = TagsView.findTagById((TagsView) this.view, virtualViewId);
                event.getText().add(tag.text);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        switch (this.kind) {
            case 0:
                View view = this.view;
                if (virtualViewId == 1) {
                    Chip chip = (Chip) view;
                    CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
                    if (closeIconContentDescription != null) {
                        node.setContentDescription(closeIconContentDescription);
                    } else {
                        CharSequence text = chip.getText();
                        // With no close-icon description, a formatted string is built around the
                        // chip text, or around an empty string when there is no text, and trim
                        // strips any whitespace left at its ends.
                        String string = chip.getContext()
                                .getString(
                                        R.string.mtrl_chip_close_icon_content_description,
                                        !TextUtils.isEmpty(text)
                                                ? text
                                                : "");
                        node.setContentDescription(string.trim());
                    }
                    // The close icon node gets its own bounds from Chip.b(chip), a click action
                    // and the chip's enabled state, so it can be activated apart from the body.
                    node.setBoundsInParent(Chip.b(chip));
                    AccessibilityAction clickAction =
                            AccessibilityAction.ACTION_CLICK;
                    node.addAccessibilityAction(clickAction);
                    boolean isEnabled = chip.isEnabled();
                    node.unwrap().setEnabled(isEnabled);
                    return;
                } else {
                    // Virtual view 0, and any other id, gets an empty description and the bounds
                    // held in Chip.w.
                    node.setContentDescription("");
                    node.setBoundsInParent(Chip.w);
                    return;
                }
            default:
                TagsView tagsView = (TagsView) this.view;
                TagItem tag = TagsView.findTagById(tagsView, virtualViewId);
                LogUtils.INSTANCE.i("TagsView", "onPopulateNodeForVirtualView");
                node.setText(tag.text);
                node.setBoundsInParent(tag.bounds);
                // Actions 4 and 8 are ACTION_SELECT and ACTION_CLEAR_SELECTION; each tag node also
                // takes its text and bounds from its TagItem.
                node.addAction(4);
                node.addAction(8);
                return;
        }
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                View view = this.view;
                if (virtualViewId == 1) {
                    Chip chip = (Chip) view;
                    // Only the close icon's focus is tracked: chip.m takes the new focus state,
                    // and refreshDrawableState makes the chip re-read its drawable states.
                    chip.m = hasFocus;
                    chip.refreshDrawableState();
                }
                return;
            default:
                return;
        }
    }
}
