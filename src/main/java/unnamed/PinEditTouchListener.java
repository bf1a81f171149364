/*
 * Touch listener that consumes every touch in mode 0. In any other mode it forwards the touch to
 * HnPinEditText.dispatchTouch along with the stored edit text.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.uikit.hwedittext.widget.HnPinEditText;

public final class PinEditTouchListener implements View.OnTouchListener {
   public final int mode;
   public final KeyEvent.Callback pinEditText;

   public PinEditTouchListener(KeyEvent.Callback pinEditText, int mode) {
      this.mode = mode;
      this.pinEditText = pinEditText;
   }

   @Override
   public final boolean onTouch(final View view, final MotionEvent motionEvent) {
      switch (this.mode) {
         case 0:
            // Returning true marks the touch as handled.
            return true;
         default:
            // Throws ClassCastException if the stored callback is not an HnPinEditText.
            return HnPinEditText.dispatchTouch((HnPinEditText) this.pinEditText, view, motionEvent);
      }
   }
}
