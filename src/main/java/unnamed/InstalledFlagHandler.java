/*
 * Callback that takes a Boolean, records it in the shared map as is_installed set to "1" or "0",
 * and reports the map under eventId through Tracking.tracker. All five switch branches run the
 * same steps, so mode does not change the outcome. The map is written in place, so the caller's
 * map keeps the is_installed entry after each invocation.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InstalledFlagHandler implements Function1 {
    public final int mode;
    public final LinkedHashMap data;
    public final String eventId;

    public InstalledFlagHandler(int mode, String eventId, LinkedHashMap data) {
        this.mode = mode;
        this.data = data;
        this.eventId = eventId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit.INSTANCE is returned to satisfy the Kotlin function contract; callers get no
        // result.
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        String installed = "0";
        String eventId = this.eventId;
        LinkedHashMap data = this.data;
        switch (mode) {
            case 0:
                // An argument that is not a Boolean fails the cast, and a null fails unboxing;
                // both happen before the map is touched.
                boolean installedFlag = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                // put replaces any earlier is_installed value, so repeated calls report only the
                // latest flag. For example, true followed by false leaves "0".
                data.put("is_installed", installedFlag ? "1" : installed);
                Tracking.tracker.report(eventId, data);
                break;
            case 1:
                installedFlag = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                data.put("is_installed", installedFlag ? "1" : installed);
                Tracking.tracker.report(eventId, data);
                break;
            case 2:
                installedFlag = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                data.put("is_installed", installedFlag ? "1" : installed);
                Tracking.tracker.report(eventId, data);
                break;
            case 3:
                installedFlag = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                data.put("is_installed", installedFlag ? "1" : installed);
                Tracking.tracker.report(eventId, data);
                break;
            default:
                installedFlag = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                data.put("is_installed", installedFlag ? "1" : installed);
                Tracking.tracker.report(eventId, data);
        }

        return result;
    }
}
