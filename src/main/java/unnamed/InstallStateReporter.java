/*
 * Callback that takes a Boolean install result and writes it into the map under is_installed as
 * "1" or "0". The type picks the variant, and only type 1 then reports the filled map as an event
 * through AnalyticsHolder.reporter.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InstallStateReporter implements Function1 {
    public final int type;
    public final LinkedHashMap map;

    public InstallStateReporter(int type, LinkedHashMap map) {
        this.type = type;
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                // obj must be a non-null Boolean, or unboxing fails.
                z = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(map, "$map");
                map.put("is_installed", z ? "1" : "0");
                return unit;
            case 1:
                z = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(map, "$this_apply");
                map.put("is_installed", z ? "1" : "0");
                AnalyticsHolder.reporter.reportEvent("881301138", map);
                return unit;
            // Any type other than 0 and 1 acts like type 0: the map is filled but not reported.
            default:
                z = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(map, "$map");
                map.put("is_installed", z ? "1" : "0");
                return unit;
        }
    }
}
