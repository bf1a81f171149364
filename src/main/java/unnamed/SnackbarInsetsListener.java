package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import android.view.View;

import com.hihonor.uikit.hnsnackbar.widget.e;

/**
 * Passes the bottom, left and right window insets to the snackbar, then calls its one-argument
 * update.
 */
public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final e snackbar;

    public SnackbarInsetsListener(e snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        e.a(this.snackbar, insetsCompat.getBottomInset());
        e.b(this.snackbar, insetsCompat.getLeftInset());
        e.c(this.snackbar, insetsCompat.getRightInset());
        e.a(this.snackbar);
        // The insets are returned unchanged, so views further down still receive them.
        return insetsCompat;
    }
}
