/*
 * Accessibility delegate shared by several widgets, where kind fixes what target is and how the
 * callbacks behave: 1 a cancelable dialog, 2 a toggle group's buttons, 3 a checkable image button,
 * 4 a navigation menu item, 5 a snackbar controller, and 6 a paged view. Event setup handles kinds
 * 3 and 6, node setup handles 1 to 5 and treats every other kind as the pager, and action handling
 * covers 1, 5 and 6. Each callback either calls the base implementation first or falls back to it,
 * then adds state read from target.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.hihonor.uikit.hnsnackbar.widget.SnackBarController;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

public final class MultiAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    /**
     * Cast to a different class in each branch, so target must match the kind given to the
     * constructor or the cast fails.
     */
    public final Object target;

    public MultiAccessibilityDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        int i = this.kind;
        Object obj = this.target;
        boolean z = false;
        switch (i) {
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) obj).isChecked());
                return;
            case 6:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Reporting the ViewPager class name lets accessibility services treat the view as
                // a standard pager.
                accessibilityEvent.setClassName(ViewPager.class.getName());
                HwViewPager hwViewPager = (HwViewPager) obj;
                // Scrollable only with an adapter holding more than one page; one page or no
                // adapter gives false.
                if (HwViewPager.adapterOf(hwViewPager) != null && HwViewPager.adapterOf(hwViewPager).getCount() > 1) {
                    z = true;
                }
                accessibilityEvent.setScrollable(z);
                // 4096 is TYPE_VIEW_SCROLLED: for scroll events the item count is the page count,
                // and from and to both equal the current page, e.g. page 2 of 5 gives count 5,
                // from 2, to 2.
                if (accessibilityEvent.getEventType() == 4096 && HwViewPager.adapterOf((HwViewPager) obj) != null) {
                    accessibilityEvent.setItemCount(HwViewPager.adapterOf((HwViewPager) obj).getCount());
                    accessibilityEvent.setFromIndex(HwViewPager.currentItemOf((HwViewPager) obj));
                    accessibilityEvent.setToIndex(HwViewPager.currentItemOf((HwViewPager) obj));
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeBuilder) {
        int i = this.kind;
        int i2 = -1;
        Object obj = this.target;
        int i3 = 0;
        switch (i) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                if (((CancelableDialog) obj).cancelable) {
                    // 1048576 is ACTION_DISMISS; it is offered, and dismissable set, only while
                    // the dialog is cancelable.
                    accessibilityNodeBuilder.addAction(1048576);
                    accessibilityNodeBuilder.unwrap().setDismissable(true);
                    return;
                } else {
                    accessibilityNodeBuilder.unwrap().setDismissable(false);
                    return;
                }
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                int i4 = MaterialButtonToggleGroup.DEF_STYLE_RES;
                materialButtonToggleGroup.getClass();
                // position of the button among the visible buttons
                if (view instanceof MaterialButton) {
                    // Example: children A visible, B hidden, C visible; for view C only A is
                    // counted, so C gets column 1. A view that is not found, or is not a
                    // MaterialButton, keeps column -1.
                    int i5 = 0;
                    while (true) {
                        if (i3 >= materialButtonToggleGroup.getChildCount()) {
                            break;
                        } else if (materialButtonToggleGroup.getChildAt(i3) == view) {
                            i2 = i5;
                            break;
                        } else {
                            if ((materialButtonToggleGroup.getChildAt(i3) instanceof MaterialButton) && materialButtonToggleGroup.isChildVisible(i3)) {
                                i5++;
                            }
                            i3++;
                        }
                    }
                }
                // Each button becomes one cell in row 0 of a one-row collection, marked selected
                // when checked.
                accessibilityNodeBuilder.unwrap().setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, i2, 1, false, ((MaterialButton) view).isChecked()));
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                // Copies the button's own checkable flag and checked state, so the node reports it
                // as a toggle.
                accessibilityNodeBuilder.unwrap().setCheckable(checkableImageButton.checkable);
                accessibilityNodeBuilder.unwrap().setChecked(checkableImageButton.isChecked());
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                accessibilityNodeBuilder.unwrap().setCheckable(((NavigationMenuItemView) obj).checkable);
                return;
            case 5:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                // Always offers dismiss, unlike kind 1, which depends on cancelable.
                accessibilityNodeBuilder.addAction(1048576);
                accessibilityNodeBuilder.unwrap().setDismissable(true);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                accessibilityNodeBuilder.setClassName(ViewPager.class.getName());
                HwViewPager hwViewPager = (HwViewPager) obj;
                accessibilityNodeBuilder.setScrollable((HwViewPager.adapterOf(hwViewPager) == null || HwViewPager.adapterOf(hwViewPager).getCount() <= 1) ? false : true);
                // 4096 and 8192 are scroll forward and backward; each is added only if the pager
                // can move that way along its axis, horizontal or vertical as
                // isPageScrollHorizontal says.
                if ((((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollHorizontally(1)) || (!((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollVertically(1))) {
                    accessibilityNodeBuilder.addAction(4096);
                }
                if ((((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollHorizontally(-1)) || (!((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollVertically(-1))) {
                    accessibilityNodeBuilder.addAction(8192);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int i2 = this.kind;
        Object obj = this.target;
        boolean z = true;
        switch (i2) {
            case 1:
                if (i == 1048576) {
                    CancelableDialog cancelableDialog = (CancelableDialog) obj;
                    // Dismiss on a non-cancelable dialog, and every other action, goes to the base
                    // class.
                    if (cancelableDialog.cancelable) {
                        cancelableDialog.cancel();
                        return true;
                    }
                }
                z = super.performAccessibilityAction(view, i, bundle);
                return z;
            case 5:
                if (i != 1048576) {
                    z = super.performAccessibilityAction(view, i, bundle);
                    return z;
                }
                ((SnackBarController) obj).dismiss();
                return true;
            case 6:
                // The base class gets the first chance; if it handles the action, the pager is not
                // moved.
                if (!super.performAccessibilityAction(view, i, bundle)) {
                    if (i != 4096) {
                        if (i == 8192 && ((((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollHorizontally(-1)) || (!((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollVertically(-1)))) {
                            // Moves one page, using the same axis check that offered the action;
                            // e.g. current page 3 goes to 2 backward or 4 forward. The scroll flag
                            // is false only during setCurrentItem and is restored before returning
                            // true.
                            HwViewPager.setScrollFlag((HwViewPager) obj, false);
                            ((HwViewPager) obj).setCurrentItem(HwViewPager.currentItemOf((HwViewPager) obj) - 1);
                            HwViewPager.setScrollFlag((HwViewPager) obj, true);
                            return true;
                        }
                    } else if ((((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollHorizontally(1)) || (!((HwViewPager) obj).isPageScrollHorizontal() && ((HwViewPager) obj).canScrollVertically(1))) {
                        HwViewPager.setScrollFlag((HwViewPager) obj, false);
                        ((HwViewPager) obj).setCurrentItem(HwViewPager.currentItemOf((HwViewPager) obj) + 1);
                        HwViewPager.setScrollFlag((HwViewPager) obj, true);
                        return true;
                    }
                    // Unknown actions, or a move in a direction the pager cannot scroll, report
                    // false.
                    z = false;
                }
                return z;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
