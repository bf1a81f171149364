package unnamed;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Small helpers that the decompiled classes share: the hash steps of their hashCode methods, string
 * building, a linear step, the activity's view-model owner of a fragment, a network toast, and the
 * lazy values that a kind number picks (only the kinds that callers name are written).
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Kind 4: OdManager's id state. */
    public static Lazy createLazy(int kind) {
        if (kind == 4) {
            return LazyKt.lazy(OdState::new);
        }
        throw new IllegalArgumentException("no lazy value of kind " + kind);
    }

    /** One hashCode step: (result + hash of value, 0 for null) * multiplier. */
    public static int hashCombine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The same step for an int field (MapFactory.hashCombine holds it). */
    public static int combineHashInt(int value, int result, int multiplier) {
        return MapFactory.hashCombine(value, result, multiplier);
    }

    /** to - from, scaled by t, plus base: lerp(a, b, t) = scaleDifference(b, a, t, a). */
    public static float scaleDifference(float to, float from, float t, float base) {
        return (to - from) * t + base;
    }

    public static String appendStringChar(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendExceptionMessage(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String what) {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String what) {
        return fragment.requireActivity().getViewModelStore();
    }

    /** Shows the string [resId] as a toast of [duration]. */
    public static void notifyWithStringResource(Context context, int resId, String what, ToastUtils2 toast, int duration) {
        ToastUtils2.showToast(duration, context.getString(resId));
    }
}
