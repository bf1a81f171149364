/*
 * Turns taps, double taps and long presses on the recycler view into item clicks and long clicks.
 * Each handler returns without acting when the event is null or gestures are blocked. A tap finds
 * the child under the touch point and its adapter position and id. It offers these to the item
 * click listener, unless multiple choice mode is on with a choice helper, and then to
 * performItemClick. onDown and both tap paths share the mouse-click flag, and the tap paths share
 * the helper's multiChoiceEnabled and stableIdsEnabled switches.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GestureListener class
 * It is used to handle click and finger up event.
 *
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * HwRecyclerView recyclerView.
     */
    public final HwRecyclerView recyclerView;

    /**
     * Constructor TapGestureListener.
     *
     * @param recyclerView HwRecyclerView object.
     */
    public TapGestureListener(HwRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (motionEvent == null || HwRecyclerView.isGestureBlocked(recyclerView)) {
            return false;
        }
        // While the mouse-click flag is false, a tap from a pointer-class source (touch screen or
        // mouse) is consumed with no click and the flag is set. Later taps then go through; onDown
        // clears the flag only for a secondary-button press.
        if (!HwRecyclerView.isMouseClickHandled(recyclerView)
                && motionEvent.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
            HwRecyclerView.setMouseClickHandled(recyclerView, true);
            return true;
        }

        if (HwRecyclerView.getChoiceHelper(recyclerView) != null) {
            MultiChoiceHelper helper = HwRecyclerView.getChoiceHelper(recyclerView);
            // If either helper switch is on, this tap only turns both off and performs no click.
            if (helper.multiChoiceEnabled || helper.stableIdsEnabled) {
                helper.multiChoiceEnabled = false;
                helper.stableIdsEnabled = false;
                return super.onSingleTapUp(motionEvent);
            }
        }
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            final int position = recyclerView.getChildAdapterPosition(child);
            final RecyclerView.Adapter mAdapter = recyclerView.getAdapter();
            if (mAdapter == null) {
                return false;
            }
            // Positions outside 0 to itemCount - 1, such as RecyclerView.NO_POSITION (-1), end the
            // tap with false.
            if (position < 0 || position >= mAdapter.getItemCount()) {
                return false;
            }
            final long id = mAdapter.getItemId(position);
            // In multiple choice mode with a helper, the item click listener is skipped and only
            // performItemClick runs.
            if (HwRecyclerView.getChoiceHelper(recyclerView) == null
                    || recyclerView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
                if (recyclerView.getOnItemClickListener() != null
                        && recyclerView.getOnItemClickListener().onItemClick(child, position, id)) {
                    // Only the single-tap path records that the listener handled the click; the
                    // double-tap path returns true without setting it.
                    HwRecyclerView.setItemClickHandled(recyclerView, true);
                    return true;
                }
            }
            if (recyclerView.performItemClick(child, position, id)) {
                return true;
            }
        }
        // A tap off any child, or one that neither click path handles, returns the superclass
        // result.
        return super.onSingleTapUp(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        if (motionEvent == null || HwRecyclerView.isGestureBlocked(recyclerView)) {
            return false;
        }

        // A secondary-button press clears the mouse-click flag, so the next pointer tap is
        // consumed by the tap handlers.
        if (motionEvent.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
            HwRecyclerView.setMouseClickHandled(recyclerView, false);
        }
        return super.onDown(motionEvent);
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        if (motionEvent == null || HwRecyclerView.isGestureBlocked(recyclerView)) {
            return;
        }
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // For a child under the touch, the long click is given its adapter position, its item id
        // and the touch coordinates.
        if (child != null && motionEvent.getButtonState() != MotionEvent.BUTTON_SECONDARY) {
            final int position = recyclerView.getChildAdapterPosition(child);
            final long id = recyclerView.getChildItemId(child);
            // Mouse's right key contains OnLongClickListener, should be ignored.
            if (recyclerView.performItemLongClick(child, position, id, motionEvent.getX(), motionEvent.getY())) {
                // A handled long click sets press state -1 and dispatches the long press; an
                // unhandled one sets press state 2.
                HwRecyclerView.setPressState(recyclerView, -1);
                recyclerView.dispatchLongPress();
            } else {
                HwRecyclerView.setPressState(recyclerView, 2);
            }
        }
        super.onLongPress(motionEvent);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        if (motionEvent == null || HwRecyclerView.isGestureBlocked(recyclerView)) {
            return false;
        }
        // Only the ACTION_UP of the double tap counts as a click; down and move events go straight
        // to the superclass.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onDoubleTapEvent(motionEvent);
        }

        // Same pointer rule as onSingleTapUp: while the flag is false, this up event is consumed
        // and the flag is set.
        if (!HwRecyclerView.isMouseClickHandled(recyclerView)
                && motionEvent.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
            HwRecyclerView.setMouseClickHandled(recyclerView, true);
            return true;
        }

        if (HwRecyclerView.getChoiceHelper(recyclerView) != null) {
            MultiChoiceHelper helper = HwRecyclerView.getChoiceHelper(recyclerView);
            if (helper.multiChoiceEnabled || helper.stableIdsEnabled) {
                helper.multiChoiceEnabled = false;
                helper.stableIdsEnabled = false;
                return super.onDoubleTapEvent(motionEvent);
            }
        }
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            final int position = recyclerView.getChildAdapterPosition(child);
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return false;
            }
            if (position < 0 || position >= adapter.getItemCount()) {
                return false;
            }
            final long id = adapter.getItemId(position);
            if (HwRecyclerView.getChoiceHelper(recyclerView) == null
                    || recyclerView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
                if (recyclerView.getOnItemClickListener() != null
                        && recyclerView.getOnItemClickListener().onItemClick(child, position, id)) {
                    return true;
                }
            }
            if (recyclerView.performItemClick(child, position, id)) {
                return true;
            }
        }
        return super.onDoubleTapEvent(motionEvent);
    }
}
