package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the settings scope rows' switches (kinds 4, 5) and on the hot search popup's content and
 * anchor views (kinds 2, 3): swallows drag moves, so the view reacts to taps (its click listener)
 * and not to a swipe across it. Every other event goes on to the view. Kinds 0 and 1 (the hot
 * search floor's content and list while its feedback popup is open, SearchItemLongClickListener)
 * swallow every touch.
 */
public final class SwallowTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwallowTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return kind <= 1 || event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
