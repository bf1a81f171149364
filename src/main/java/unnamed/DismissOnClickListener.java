/*
 * Click listener that runs the wrapped listener and then dismisses the snackbar with
 * dispatchDismiss(1). Both kind branches do the same thing, so kind does not change the behavior.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hnsnackbar.widget.HnSnackBar;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;
    public final HnSnackBar snackBar;
    public final View.OnClickListener listener;

    public DismissOnClickListener(HnSnackBar hnSnackBar, View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.snackBar = hnSnackBar;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HnSnackBar snackBar = this.snackBar;
        View.OnClickListener onClickListener = this.listener;
        switch (kind) {
            case 0:
                // The wrapped listener runs first and must be non-null, or the dismiss is never
                // reached.
                onClickListener.onClick(view);
                snackBar.dispatchDismiss(1);
                return;
            default:
                onClickListener.onClick(view);
                snackBar.dispatchDismiss(1);
                return;
        }
    }
}
