/*
 * Wraps a possibly null DisplayCutout with value semantics: wrappers are compared through
 * ObjectsUtil.equal on their cutouts, and a null cutout hashes to 0.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat2 {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat2(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisplayCutoutCompat2.class != obj.getClass()) {
            return false;
        }
        return ObjectsUtil.equal(this.cutout, ((DisplayCutoutCompat2) obj).cutout);
    }

    public final int hashCode() {
        DisplayCutout displayCutout = this.cutout;
        if (displayCutout == null) {
            return 0;
        }
        return displayCutout.hashCode();
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
