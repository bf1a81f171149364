/*
 * Wraps a platform WindowInsets with display-cutout support. consumeDisplayCutout returns a new
 * wrapper around the platform's consumed insets, and getDisplayCutout wraps the platform cutout or
 * returns null when there is none. Equality compares platformInsets and extraInsets, while
 * hashCode uses only platformInsets, which still gives equal objects equal hashes.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsBase extends WindowInsetsCompatImpl {
    public WindowInsetsBase(WindowInsetsWrapper insetsCompat2, WindowInsets windowInsets) {
        super(insetsCompat2, windowInsets);
    }

    public WindowInsetsBase(WindowInsetsWrapper insetsCompat2, WindowInsetsBase windowInsetsBase) {
        super(insetsCompat2, windowInsetsBase);
    }

    @Override
    public WindowInsetsWrapper consumeDisplayCutout() {
        return WindowInsetsWrapper.toWindowInsetsCompat(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only WindowInsetsBase instances, subclasses included, can be equal to this one.
        if (!(obj instanceof WindowInsetsBase)) {
            return false;
        }
        WindowInsetsBase windowInsetsBase = (WindowInsetsBase) obj;
        return Objects.equals(this.platformInsets, windowInsetsBase.platformInsets) && Objects.equals(this.extraInsets, windowInsetsBase.extraInsets);
    }

    @Override
    public DisplayCutoutCompat2 getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat2(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
