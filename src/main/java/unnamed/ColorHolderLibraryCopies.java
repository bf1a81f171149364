/*
 * Holds two resource helpers. checkSelfPermission answers permission checks and treats the
 * notification permission specially below API 33. getColorStateList returns a colour state list
 * from a cache kept per Resources and Theme pair and keyed by resource id. A cache entry is used
 * only while the configuration and theme it was built under still match. On a miss, the helper
 * parses the resource's XML and caches the result, and when parsing gives nothing it leaves the
 * lookup to the framework.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Decompiled copies of androidx ContextCompat.checkSelfPermission and ResourcesCompat's cached
 * getColorStateList, unchanged code of ColorHolder. Their callers call
 * androidx.core.content.ContextCompat itself, so nothing calls these; kept out of the build.
 */
public abstract class ColorHolderLibraryCopies {
    /**
     * Returns 0 when the permission is granted and -1 when it is not; a null permission throws at
     * once.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the answer is whether
        // notifications are enabled: enabled gives 0, disabled gives -1.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return Api33Ext2.areNotificationsEnabled(new NotificationHelper(context).notificationManager) ? 0 : -1;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static ColorStateList getColorStateList(int resourceId, Context context) {
        ColorStateList colorStateList2;
        ColorStateList colorStateList;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesThemeKey resourcesThemeKey = new ResourcesThemeKey(resources, theme);
        synchronized (ResourcesCache.cacheLock) {
            SparseArray<ThemeSnapshot> sparseArray = ResourcesCache.colorStateListCache.get(resourcesThemeKey);
            colorStateList2 = null;
            // A missing or empty array for this Resources and Theme pair means nothing is cached,
            // so the code goes on to load the resource.
            if (sparseArray == null || sparseArray.size() <= 0) {
                colorStateList = null;
            } else {
                ThemeSnapshot themeSnapshot = sparseArray.get(resourceId);
                if (themeSnapshot != null) {
                    // A null theme matches only an entry stored with hash 0. If the configuration
                    // has changed, for example after a rotation, the entry no longer matches and
                    // is removed, so the value parsed below replaces it.
                    if (themeSnapshot.config.equals(resources.getConfiguration()) && ((theme == null && themeSnapshot.themeHash == 0) || (theme != null && themeSnapshot.themeHash == theme.hashCode()))) {
                        colorStateList2 = themeSnapshot.colors;
                    } else {
                        sparseArray.remove(resourceId);
                    }
                }
                colorStateList = colorStateList2;
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        // One TypedValue per thread is made on first use and reused by later calls on that thread.
        ThreadLocal threadLocal = ResourcesCache.typedValue;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(resourceId, typedValue, true);
        int i = typedValue.type;
        // Types 28 to 31 are TypedValue's colour-int range. A plain colour such as #FF0000 has no
        // XML selector to parse, so it goes to the framework at the end.
        if (i >= 28 && i <= 31) {
            colorStateList = null;
        } else {
            XmlResourceParser xml = resources.getXml(resourceId);
            try {
                colorStateList = ColorStateListParser.parse(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                colorStateList = null;
            }
        }
        if (colorStateList != null) {
            synchronized (ResourcesCache.cacheLock) {
                WeakHashMap<ResourcesThemeKey, SparseArray<ThemeSnapshot>> weakHashMap = ResourcesCache.colorStateListCache;
                SparseArray<ThemeSnapshot> sparseArray2 = weakHashMap.get(resourcesThemeKey);
                // The first colour stored for a Resources and Theme pair creates that pair's
                // array.
                if (sparseArray2 == null) {
                    sparseArray2 = new SparseArray<>();
                    weakHashMap.put(resourcesThemeKey, sparseArray2);
                }
                // The entry records the current configuration and theme, which the check near the
                // top compares on later calls.
                sparseArray2.append(resourceId, new ThemeSnapshot(colorStateList, resourcesThemeKey.resources.getConfiguration(), theme));
                colorStateList2 = colorStateList;
            }
            return colorStateList2;
        }
        // Reached for plain colour values and failed parses; these results are not cached.
        return FrameworkResources.getColorStateList(resources, resourceId, theme);
    }
}
