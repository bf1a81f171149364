/*
 * Keeps a TextView redrawn when one of its drawables changes. Invalidations from any thread but
 * the main one are posted back to the view. On the main thread, unchanged bounds only repost an
 * invalidate, while changed bounds call the invalidator and store a copy of the new bounds.
 * Scheduling and unscheduling go through the view's message queue.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

/** Callback to invalidate the text view whenever one of the drawables changes. */
public final class TextViewDrawableCallback implements Drawable.Callback {
  public final TextView textView;
  public final TextViewInvalidator invalidator;
  public Rect bounds;

  public TextViewDrawableCallback(
      TextView textView,
      TextViewInvalidator invalidator,
      Rect bounds) {
    this.textView = textView;
    this.invalidator = invalidator;
    // Copies the rect so later changes to the caller's object do not alter the stored bounds.
    this.bounds = new Rect(bounds);
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      textView.post(new InvalidateDrawableTask(this, who));
      return;
    }
    Rect bounds = who.getBounds();
    // Rect.equals compares the four edges, not object identity.
    if (this.bounds.equals(bounds)) {
      textView.postInvalidate();
    } else {
      this.invalidator.invalidate();
      // Stores a copy, because getBounds may return the drawable's own rect, which it changes in
      // place.
      this.bounds = new Rect(bounds);
    }
  }

  @Override
  public void scheduleDrawable(
      Drawable who, Runnable what, long when) {
    // If when has already passed, the delay is negative and postDelayed runs the action as soon as
    // possible.
    long delay = when - SystemClock.uptimeMillis();
    textView.postDelayed(what, delay);
  }

  @Override
  public void unscheduleDrawable(
      Drawable who, Runnable what) {
    textView.removeCallbacks(what);
  }
}
