/*
 * Runs a confirm callback and dismisses the dialog, reporting a click with the data size through
 * one of three tracking paths chosen by kind. The two-argument constructor always selects kind 1.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final Function0 onConfirm;

    public final int dataSize;

    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Function0 onConfirm = this.onConfirm;
        int dataSize = this.dataSize;
        // Order differs by kind: kind 1 dismisses first, then invokes onConfirm, then reports;
        // kind 0 and every other kind report first, invoke onConfirm and dismiss last.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                TrackingReporter2.reportClickEvent$default("19", null, Integer.valueOf(dataSize), null, 8);
                onConfirm.invoke();
                dialogInterface.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                dialogInterface.dismiss();
                onConfirm.invoke();
                CacheUtils.reportClick("H35", "19", null, null, null, String.valueOf(dataSize));
                break;
            default:
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                // size is boxed from an int, so it is never null and the map always carries both
                // keys, e.g. dataSize 3 gives {click_type=26, data_size=3}, kept in insertion
                // order by LinkedHashMap.
                Integer size = Integer.valueOf(dataSize);
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("click_type", "26");
                LinkedHashMap map = MapsKt.linkedMapOf(pairs);
                if (size != null) {
                    map.put("data_size", size.toString());
                }
                Tracking.tracker.onEvent("881301010024", map);
                onConfirm.invoke();
                dialogInterface.dismiss();
                break;
        }
    }

    /**
     * Fixes kind to 1, so instances made this way take the dismiss-then-confirm path.
     */
    public ConfirmDialogClickListener(int dataSize, Function0 onConfirm) {
        this.kind = 1;
        this.onConfirm = onConfirm;
        this.dataSize = dataSize;
    }

    public ConfirmDialogClickListener(int dataSize, int kind, Function0 onConfirm) {
        this.kind = kind;
        this.dataSize = dataSize;
        this.onConfirm = onConfirm;
    }
}
