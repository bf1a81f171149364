/*
 * Filters repeated clicks on a dialog and routes each accepted click to the holder's listener as
 * onShow or onDismiss, depending on which button was tapped and on the holder's kind. The whole
 * handler sits between click-event instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public abstract class DebouncedDialogClickListener implements View.OnClickListener {
  /**
   * Starting at 0 lets the first click through, since the current time minus 0 is far above 800.
   */
  public long lastClickTime = 0;

  @Override
  public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v);

    long currentTime = System.currentTimeMillis();
    // clicks within 800 ms of the last handled one are ignored
    if (Math.abs(currentTime - lastClickTime) > 800) {
      lastClickTime = currentTime;

      // The subclass must be a DialogClickHolder, or this cast throws ClassCastException.
      DialogClickHolder dch = (DialogClickHolder) this;
      switch (dch.kind) {
        case 0:
          if (dch.listener != null) {
            if (dch.confirmButton == v) {
              dch.listener.onShow(dch.dialog);
            } else if (dch.cancelButton == v) {
              dch.listener.onDismiss(dch.dialog);
            }
          }
          break;
        default:
          if (dch.confirmButton == v) {
            if (dch.listener != null) {
              dch.listener.onDismiss(dch.dialog);
            }
          } else if (dch.cancelButton == v && dch.listener != null) {
            dch.listener.onShow(dch.dialog);
          }
      }
    }


    NBSActionInstrumentation.onClickEventExit();
  }
}
