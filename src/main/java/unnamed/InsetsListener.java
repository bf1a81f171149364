package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * Adapts a framework insets callback to a compat OnApplyWindowInsetsListener, remembering the last
 * insets seen. Below API 30 it also runs helper calls around each dispatch.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyWindowInsetsListener applier;

    public WindowInsetsCompat lastInsets;

    public InsetsListener(View view, OnApplyWindowInsetsListener insetsApplier) {
        this.view = view;
        this.applier = insetsApplier;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.of(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        OnApplyWindowInsetsListener insetsApplier = this.applier;
        // Below API 30, InsetsCompatHelper runs first. Insets equal to the last ones skip the
        // store and the requestInsets call, and go straight to the applier.
        if (i < 30) {
            InsetsCompatHelper.applyInsets(windowInsets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                return insetsApplier.onApplyWindowInsets(view, compatInsets).toWindowInsets();
            }
        }
        // Recorded before applying, so the next identical dispatch below API 30 takes the short
        // path.
        this.lastInsets = compatInsets;
        WindowInsetsCompat result = insetsApplier.onApplyWindowInsets(view, compatInsets);
        if (i >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap weakHashMap = TagRegistry.registry;
        // Runs only below API 30, after the applier, before the result is converted back.
        WindowInsetsHelper.requestInsets(view);
        return result.toWindowInsets();
    }
}
