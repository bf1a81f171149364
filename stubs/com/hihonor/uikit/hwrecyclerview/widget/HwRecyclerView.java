// Stand-in for the device maker's uikit HwRecyclerView, which no registry serves: a RecyclerView that adds item click listening and the multi-choice contract.
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import androidx.recyclerview.widget.RecyclerView;

public class HwRecyclerView extends RecyclerView {
    public HwRecyclerView(Context context) {
        super(context);
    }

    public HwRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    private boolean extensible;

    /** The uikit's stretch-on-overscroll: only kept here (no stretch effect on this host). */
    public void setExtensible(boolean extensible) {
        this.extensible = extensible;
    }

    public boolean isExtensible() {
        return extensible;
    }

    private HwOnOverScrollListener overScrollListener;

    /** The listener of the uikit's over-scroll stretch: only kept here (no stretch is drawn on this host). */
    public void setOverScrollListener(HwOnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    private boolean physicalFling = true;
    private boolean scrollTopEnable = true;

    /** Overscroll on or off: the platform overscroll mode (no stretch effect on this host). */
    public void enableOverScroll(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    /** The uikit's fling physics: only kept here; flings use RecyclerView's own. */
    public void enablePhysicalFling(boolean enable) {
        this.physicalFling = enable;
    }

    /** Whether a status-bar tap scrolls this list to the top: only kept here. */
    public void setScrollTopEnable(boolean enable) {
        this.scrollTopEnable = enable;
    }

    public interface OnItemClickListener {
        boolean onItemClick(View view, int position, long id);
    }

    public interface MultiChoiceModeListener extends AbsListView.MultiChoiceModeListener {
    }

    public interface SelectionBoundsAdjuster {
        void adjustListItemSelectionBounds(Rect bounds);
    }

    private OnItemClickListener onItemClickListener;
    private GestureDetector tapDetector;

    /** The simple card effect (plain rounded card backgrounds) is off unless a layout turns it on. */
    public boolean isSimpleCardEffectEnable() {
        return false;
    }

    /** The card background drawable resource; 0 uses the card effect default. */
    public int getCardDrawableId() {
        return 0;
    }

    /** The blur grade of item cards; -1: no blur (this device draws no blur). */
    public int getViewBlurGrade() {
        return -1;
    }

    /** Item card blur is a device effect that is not drawn here. */
    public void setItemViewBlur(View itemView) {
    }

    /** The highest elevation among the child views other than the given one. */
    public float findMaxElevation(View except) {
        float max = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != except) {
                max = Math.max(max, child.getElevation());
            }
        }
        return max;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Taps on an item view are handed to the listener with the item's adapter position and id. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        boolean first = onItemClickListener == null && tapDetector == null;
        onItemClickListener = listener;
        if (!first) {
            return;
        }
        tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child == null || onItemClickListener == null) {
                    return false;
                }
                int position = getChildAdapterPosition(child);
                if (position == NO_POSITION) {
                    return false;
                }
                return onItemClickListener.onItemClick(child, position, getChildItemId(child));
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                tapDetector.onTouchEvent(e);
                return false;
            }
        });
    }

    /** The list's multiple-choice state, kept by the tree's MultiChoiceHelper (no choice mode is set here). */
    private final MultiChoiceHelper choiceHelper = new MultiChoiceHelper(this);

    public void setItemChecked(int position, boolean checked) {
        choiceHelper.setItemCheckedState(position, checked);
    }

    public void clearChoices() {
        choiceHelper.clearChoices();
    }

    /** Long press starts multiple choice unless turned off (while an action mode runs). */
    public void setDetectoredLongpressEnabled(boolean enabled) {
        choiceHelper.longPressEnabled = enabled;
    }

    /** The touch's press state, as the long-press check sets it: 0 pressed, 1 checked for a long press, 2 no long press to come. */
    private int pressState;
    private int longPressState;
    /** The item selector drawn under a pressed item; none on this host. */
    private Drawable selector;

    public static int getPressState(HwRecyclerView view) {
        return view.pressState;
    }

    public static void setPressState(HwRecyclerView view, int state) {
        view.pressState = state;
    }

    public static void setLongPressState(HwRecyclerView view, int state) {
        view.longPressState = state;
    }

    public static Drawable getSelector(HwRecyclerView view) {
        return view.selector;
    }

    /** Shows the item under the touch as pressed. */
    public void setPressedView(View child) {
        child.setPressed(true);
    }

    /** Set when a tap reached the item click listener, or a mouse click was taken (the tap listener's flags). */
    private boolean itemClickHandled;
    private boolean mouseClickHandled = true;

    /** No caller blocks the list's gestures. */
    public static boolean isGestureBlocked(HwRecyclerView view) {
        return false;
    }

    public static boolean isMouseClickHandled(HwRecyclerView view) {
        return view.mouseClickHandled;
    }

    public static void setMouseClickHandled(HwRecyclerView view, boolean handled) {
        view.mouseClickHandled = handled;
    }

    public static void setItemClickHandled(HwRecyclerView view, boolean handled) {
        view.itemClickHandled = handled;
    }

    public static MultiChoiceHelper getChoiceHelper(HwRecyclerView view) {
        return view.choiceHelper;
    }

    public int getChoiceMode() {
        return choiceHelper.choiceMode;
    }

    /** An item click: the choice helper checks the item, or hands the click to the item click listener. */
    public boolean performItemClick(View view, int position, long id) {
        return choiceHelper.performItemCheck(view, position, id);
    }

    /** An item long press starts multiple choice (choice mode 3) unless long press is turned off. */
    public boolean performItemLongClick(View view, int position, long id, float x, float y) {
        return choiceHelper.longPressEnabled && choiceHelper.startChoiceMode(position);
    }

    /** A handled long press ends the press: the list and its items are no longer shown pressed. */
    public void dispatchLongPress() {
        setPressed(false);
    }
}
