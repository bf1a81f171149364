/*
 * Click listener for the buttons of a dialog in the photo viewer activity, whose behaviour is
 * fixed by the action code given at construction. Action 0 dismisses the dialog and reports an
 * event. Any other code dismisses the dialog and launches a PhotoLoadCoroutine for the page the
 * view pager is showing.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AisoPhotoClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final AisoPhotoBigActivity activity;

    public AisoPhotoClickListener(AisoPhotoBigActivity aisoPhotoBigActivity, int i) {
        this.action = i;
        this.activity = aisoPhotoBigActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        AisoPhotoBigActivity aisoPhotoBigActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = AisoPhotoBigActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(aisoPhotoBigActivity, "this$0");
                dialogInterface.dismiss();
                aisoPhotoBigActivity.reportEvent(null, null, "18");
                return;
            default:
                int i4 = AisoPhotoBigActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(aisoPhotoBigActivity, "this$0");
                dialogInterface.dismiss();
                // The pager index is read at click time, after the dismiss, so the coroutine works
                // on whichever page is visible when the button is pressed.
                int currentItem = aisoPhotoBigActivity.getBinding().viewPager.getCurrentItem();
                CoroutineDispatchUtils.launchForActivity(aisoPhotoBigActivity, new PhotoLoadCoroutine(aisoPhotoBigActivity, currentItem));
                return;
        }
    }
}
