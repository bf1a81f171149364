/*
 * Wraps platform WindowInsets and converts the system gesture, mandatory system gesture and
 * tappable element insets into ScreenInsets lazily, caching each one on first request. Both
 * constructors start with all three caches empty, so a wrapper built from another one recomputes
 * the values from platformInsets instead of sharing the source's cached objects. insetWindow
 * builds a new wrapper from the platform's shrunken insets and caches nothing on this instance.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureAwareWindowInsets extends WindowInsetsBase {
    public ScreenInsets mandatorySystemGestureInsets;
    public ScreenInsets systemGestureInsets;
    public ScreenInsets tappableElementInsets;

    public GestureAwareWindowInsets(WindowInsetsWrapper insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    public GestureAwareWindowInsets(WindowInsetsWrapper insetsCompat, GestureAwareWindowInsets insetsWrapper) {
        super(insetsCompat, insetsWrapper);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public ScreenInsets getMandatorySystemGestureInsets() {
        // null means not yet computed; the platform value is converted once and the same object is
        // returned on later calls.
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = ScreenInsets.fromInsets(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public ScreenInsets getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            // Same lazy pattern as the mandatory gesture insets, with its own cache field.
            this.systemGestureInsets = ScreenInsets.fromInsets(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public ScreenInsets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = ScreenInsets.fromInsets(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper insetWindow(int left, int top, int right, int bottom) {
        // WindowInsets.inset returns new insets reduced by the four amounts, and they are wrapped
        // fresh on each call.
        return WindowInsetsWrapper.toWindowInsetsCompat(null, this.platformInsets.inset(left, top, right, bottom));
    }
}
