/*
 * Listens for window insets and forwards the bottom, left and right insets to a snackbar
 * controller through its static helpers. It then calls the controller's single-argument helper
 * after all three values are set.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import android.view.View;

import com.hihonor.uikit.hnsnackbar.widget.SnackBarController;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final SnackBarController snackbar;

    public SnackbarInsetsListener(SnackBarController snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        SnackBarController.a(this.snackbar, insetsCompat.getBottomInset());
        SnackBarController.b(this.snackbar, insetsCompat.getLeftInset());
        SnackBarController.c(this.snackbar, insetsCompat.getRightInset());
        SnackBarController.a(this.snackbar);
        // The same insets object is returned untouched, so nothing is consumed and later listeners
        // see the same values.
        return insetsCompat;
    }
}
