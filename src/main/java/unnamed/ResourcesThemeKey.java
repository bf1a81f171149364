/*
 * Pairs a Resources with a Theme so the two can serve as one hash key; equals and hashCode both
 * use both fields.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This compares exact classes rather than using instanceof, so a subclass instance never
        // equals this one. resources is compared with its own equals and must be non-null, while
        // theme goes through ObjectsUtil.equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey) obj;
        return this.resources.equals(resourcesThemeKey.resources) && ObjectsUtil.equal(this.theme, resourcesThemeKey.theme);
    }

    @Override
    public final int hashCode() {
        return ObjectsUtil.hash(this.resources, this.theme);
    }
}
