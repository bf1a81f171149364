package unnamed;

import android.content.Context;

import com.hihonor.servicecore.utils.Logger;
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a column system for the context; a failed creation is logged and leaves it null.
 */
public final class ColumnSystemHolder {
    /**
     * Null when creation failed; readers must check before use.
     */
    public HwColumnSystem columnSystem;

    public ColumnSystemHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Creation may throw; the failure is caught so a missing column system does not break the
        // caller.
        try {
            columnSystem = new HwColumnSystem(context);
        } catch (Throwable e) {
            Logger.Companion.e("ColumnSystem", e);
        }
    }
}
