/*
 * Receives a loaded bitmap, keeps a reference to it, and posts a message with code 1 that carries
 * this target to the handler; clearing the load drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class BitmapFrameTarget extends SizedTarget {
  public final Handler handler;
  public final long delayMillis;
  public Bitmap resource;
  public final int what;

  public BitmapFrameTarget(Handler handler, int what, long delayMillis) {
    this.handler = handler;
    this.what = what;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void onResourceReady(Object obj, RequestResult transition) {
    this.resource = (Bitmap) obj;
    Handler handler = this.handler;
    // sendMessageAtTime treats delayMillis as an absolute uptime timestamp, not as a delay
    // measured from now.
    handler.sendMessageAtTime(handler.obtainMessage(1, this), this.delayMillis);
  }

  @Override
  public final void onLoadCleared(Drawable drawable) {
    this.resource = null;
  }
}
