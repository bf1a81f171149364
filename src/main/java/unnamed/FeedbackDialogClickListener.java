/*
 * Sends a dialog button click to one of two FeedbackActivity handlers, chosen by buttonIndex. The
 * dialog and the button id are passed through unchanged.
 */
package unnamed;


import android.content.DialogInterface;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
   public final int buttonIndex;
   public final FeedbackActivity activity;

   public FeedbackDialogClickListener(FeedbackActivity activity, int buttonIndex) {
      this.buttonIndex = buttonIndex;
      this.activity = activity;
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      FeedbackActivity activity = this.activity;
      // Index 0 selects the open handler. Any other value, not only 1, selects the cancel handler.
      switch (this.buttonIndex) {
         case 0:
            FeedbackActivity.onCloseLogOpenClick(activity, dialog, which);
            return;
         default:
            FeedbackActivity.onCloseLogCancelClick(activity, dialog, which);
      }
   }
}
