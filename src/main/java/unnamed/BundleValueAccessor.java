/*
 * Moves one value in or out of a Bundle under the single key "leb_ipc_value", with kind fixing the
 * type. Kind 0 is boolean, 1 double, 2 float, 3 int, 4 long, 5 Parcelable, 6 Serializable, and any
 * other kind is String. A writer and a reader must use the same kind, because each read uses the
 * getter for that type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class BundleValueAccessor implements IpcValueConverter {
    /**
     * Kinds outside 0 to 6 all fall through to the String handling.
     */
    public final int kind;

    public BundleValueAccessor(int kind) {
        this.kind = kind;
    }

    /**
     * Primitive reads fall back to the Bundle defaults when the key is missing; reads of object
     * types go through Intrinsics.checkNotNull, which checks that the value is not null.
     */
    public final Object readFromBundle(Bundle bundle) {
        switch (kind) {
            case 0:
                return bundle.getBoolean("leb_ipc_value");
            case 1:
                return bundle.getDouble("leb_ipc_value");
            case 2:
                return bundle.getFloat("leb_ipc_value");
            case 3:
                return bundle.getInt("leb_ipc_value");
            case 4:
                return bundle.getLong("leb_ipc_value");
            case 5:
                {
                    Parcelable parcelable = bundle.getParcelable("leb_ipc_value");
                    Intrinsics.checkNotNull(parcelable);
                    return parcelable;
                }
            case 6:
                {
                    Serializable serializable = bundle.getSerializable("leb_ipc_value");
                    Intrinsics.checkNotNull(serializable);
                    return serializable;
                }
            default:
                {
                    String string = bundle.getString("leb_ipc_value");
                    Intrinsics.checkNotNull(string);
                    return string;
                }
        }
    }

    /**
     * Returns true after storing the value. Returns false and leaves the bundle unchanged when the
     * value has the wrong runtime type. A null value throws before the type check.
     */
    public final boolean writeToBundle(Bundle bundle, Object value) {
        int kind = this.kind;
        boolean result = true;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                if (!(value instanceof Boolean)) {
                    result = false;
                } else {
                    bundle.putBoolean("leb_ipc_value", (Boolean) value);
                }
                return result;
            case 1:
                Intrinsics.checkNotNullParameter(value, "value");
                // No numeric widening is done: an Integer passed to the double kind returns false.
                if (!(value instanceof Double)) {
                    result = false;
                } else {
                    bundle.putDouble("leb_ipc_value", ((Number) value).doubleValue());
                }
                return result;
            case 2:
                Intrinsics.checkNotNullParameter(value, "value");
                if (!(value instanceof Float)) {
                    result = false;
                } else {
                    bundle.putFloat("leb_ipc_value", ((Number) value).floatValue());
                }
                return result;
            case 3:
                Intrinsics.checkNotNullParameter(value, "value");
                if (!(value instanceof Integer)) {
                    result = false;
                } else {
                    bundle.putInt("leb_ipc_value", ((Number) value).intValue());
                }
                return result;
            case 4:
                Intrinsics.checkNotNullParameter(value, "value");
                if (!(value instanceof Long)) {
                    result = false;
                } else {
                    bundle.putLong("leb_ipc_value", ((Number) value).longValue());
                }
                return result;
            case 5:
                Intrinsics.checkNotNullParameter(value, "value");
                if (!(value instanceof Parcelable)) {
                    result = false;
                } else {
                    bundle.putParcelable("leb_ipc_value", (Parcelable) value);
                }
                return result;
            case 6:
                Intrinsics.checkNotNullParameter(value, "value");
                // Any Serializable is accepted here, including String, Boolean and boxed numbers,
                // so a kind 6 round trip returns them through getSerializable.
                if (!(value instanceof Serializable)) {
                    result = false;
                } else {
                    bundle.putSerializable("leb_ipc_value", (Serializable) value);
                }
                return result;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                // The boolean result is all the caller learns; a mismatched type is not reported
                // any other way.
                if (!(value instanceof String)) {
                    result = false;
                } else {
                    bundle.putString("leb_ipc_value", (String) value);
                }
                return result;
        }
    }
}
