/*
 * Reads the theme's elevation overlay settings once, at construction, into immutable fields: the
 * enabled flag, the overlay, accent and surface colors, and the screen density. Each color
 * attribute is resolved the same way. If the attribute refers to a color resource (nonzero
 * resourceId), that resource is looked up through ColorResolver. Otherwise the inline data value
 * is used as the color. An attribute absent from the theme leaves the color at 0.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.hihonor.search.R;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Math.round of 5.1 gives 5, so this constant is 5.
     */
    public static final int ELEVATION_DP = ((int) Math.round(5.1000000000000005));
    public final float displayDensity;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final boolean enabled;

    public ElevationOverlayConfig(Context context) {
        int i = 0;
        // The flag defaults to false when the theme does not define the attribute.
        boolean z = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int i2 = 0;
        TypedValue resolveTypedValue2 = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
        int i3;
        // A null TypedValue means the attribute is missing from the theme, so the overlay color
        // stays 0.
        if (resolveTypedValue2 != null) {
            int resourceId = resolveTypedValue2.resourceId;
            // A nonzero resourceId means the attribute points at a color resource, such as a color
            // state list, rather than holding a literal color.
            if (resourceId != 0) {
                Object lock = ColorHolder.lock;
                i3 = ColorResolver.resolve(context, resourceId);
            } else {
                i3 = resolveTypedValue2.data;
            }
        } else {
            i3 = 0;
        }
        TypedValue resolveTypedValue3 = MaterialAttributes.resolve(context, R.attr.elevationOverlayAccentColor);
        if (resolveTypedValue3 != null) {
            int i4 = resolveTypedValue3.resourceId;
            if (i4 != 0) {
                Object lock = ColorHolder.lock;
                i2 = ColorResolver.resolve(context, i4);
            } else {
                i2 = resolveTypedValue3.data;
            }
        }
        TypedValue resolveTypedValue4 = MaterialAttributes.resolve(context, R.attr.colorSurface);
        if (resolveTypedValue4 != null) {
            int i5 = resolveTypedValue4.resourceId;
            if (i5 != 0) {
                Object lock = ColorHolder.lock;
                i = ColorResolver.resolve(context, i5);
            } else {
                i = resolveTypedValue4.data;
            }
        }
        // Pixels per dp for the current display, kept so callers can convert dp values such as
        // elevations.
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = z;
        this.overlayColor = i3;
        this.accentColor = i2;
        this.surfaceColor = i;
        this.displayDensity = f;
    }
}
