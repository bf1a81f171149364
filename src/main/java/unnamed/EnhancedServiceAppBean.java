/*
 * Immutable value for one app row in a dialog: its icon, title, description, the key of its switch
 * and its package name. equals and hashCode cover all five fields, so two beans built from equal
 * values are interchangeable in sets and maps. The package name also serves as the row's id in the
 * dialog's report. Only switchKey and packageName are required; icon, title and desc may be null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class EnhancedServiceAppBean extends DialogItem {
    public final Drawable icon;
    public final String desc;
    public final String title;
    public final String switchKey;
    public final String packageName;

    /**
     * Kotlin's checkNotNullParameter throws at once if switchKey or packageName is null.
     */
    public EnhancedServiceAppBean(Drawable icon, String title, String desc, String switchKey, String packageName) {
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.switchKey = switchKey;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhancedServiceAppBean)) {
            return false;
        }
        EnhancedServiceAppBean other = (EnhancedServiceAppBean) obj;
        // Intrinsics.areEqual counts two nulls as equal, so beans with no icon, title or desc
        // still compare equal on those fields.
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.switchKey, other.switchKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        return true;
    }

    /** The app's id in the dialog's report (floor_id lists the apps whose switch differs from the click). */
    public final String getFloorId() {
        return this.packageName;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.icon;
        // The hash starts from the icon's hash times 31 plus the title's hash, with 0 for a null,
        // then folds in desc and switchKey through StringHelpers.hashCombine with 31, and adds
        // packageName's hash last. packageName is read without a null check because the
        // constructor already rejects null. For example, a bean with no icon and no title starts
        // from 0.
        return this.packageName.hashCode() + StringHelpers.hashCombine(this.switchKey, StringHelpers.hashCombine(this.desc, ((((drawable == null ? 0 : drawable.hashCode()) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, with the icon shown through the Drawable's own
        // toString.
        StringBuilder sb = new StringBuilder("EnhancedServiceAppBean(iconRes=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", switchKey=");
        sb.append(this.switchKey);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(")");
        return sb.toString();
    }
}
