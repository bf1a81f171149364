package unnamed;

import android.util.TypedValue;

/**
 * The thread-local scratch TypedValue that AndroidX ResourcesCompat keeps (its sTempTypedValue, private there);
 * ExtendPressImageView reads it where ResourcesCompat.getColor was inlined.
 */
public final class ResourcesSupport {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    private ResourcesSupport() {
    }
}
