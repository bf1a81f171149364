/*
 * Touch listener for a dialog's window that leaves touches inside the content area alone and
 * forwards the rest to the dialog as outside touches. The content rectangle is the
 * android.R.id.content view's position shifted by the anchor's left and top, sized to the
 * content's width and height.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * The anchor offsets are copied once at construction, so later changes to the passed Rect do
     * not affect the listener.
     */
    public final int leftOffset;
    public final int topOffset;

    public OutsideTouchListener(Dialog dialog, Rect anchorRect) {
        this.dialog = dialog;
        this.leftOffset = anchorRect.left;
        this.topOffset = anchorRect.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        int leftBound = contentView.getLeft() + this.leftOffset;
        int topBound = contentView.getTop() + this.topOffset;
        int rightBound = contentView.getWidth() + leftBound;
        int bottomBound = contentView.getHeight() + topBound;

        // E.g. content at (0, 0) sized 300x200 with anchor offset (40, 100) gives (40, 100, 340,
        // 300); a touch at (10, 150) lies outside.
        RectF boundedRect = new RectF(leftBound, topBound, rightBound, bottomBound);

        // Return false if touch is inside the content area
        if (boundedRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // Convert ACTION_UP to ACTION_OUTSIDE
        MotionEvent copiedEvent = MotionEvent.obtain(event);
        // Rewriting a copy leaves the event still in dispatch untouched; other actions, such as
        // ACTION_DOWN, reach the dialog unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copiedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        view.performClick();
        boolean handled = dialog.onTouchEvent(copiedEvent);
        // Returns the pooled copy once the dialog has handled it.
        copiedEvent.recycle();
        return handled;
    }
}
