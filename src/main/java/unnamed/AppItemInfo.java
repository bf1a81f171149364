/*
 * Plain mutable holder for one app's name, package name, label and icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class AppItemInfo {
    public String name;
    public String packageName;
    public String label;
    public Drawable icon;
}
