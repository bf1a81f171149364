package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touches on a view inside a list row (kind 4: the AI history row's image strip): a tap, a touch
 * that ends within the touch slop of where it began, is handed to the row as its click, so tapping
 * the images opens the entry as tapping the row does; a drag stays with the strip.
 */
public final class ItemTouchListener implements View.OnTouchListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;
    private float downX;
    private float downY;

    public ItemTouchListener(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    return holder.itemView.performClick();
                }
                return false;
            default:
                return false;
        }
    }
}
