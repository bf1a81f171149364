/*
 * Maps a module name and two optional flags to an int code. "0" and "26" give 10 when the first
 * flag is true, else 1; "12" gives 12 when the second flag is true, else 11; every other name
 * gives 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ModuleCodeResolver implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String moduleName = (String) obj;
        Boolean isCard = (Boolean) obj2;
        Boolean secondFlag = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        // Switches on String.hashCode (48 for "0", 1569 for "12", 1604 for "26"); the equals check
        // then rules out other strings that share the hash.
        switch (moduleName.hashCode()) {
            case 48:
                if (!moduleName.equals("0")) {
                    return 1;
                }
                // areEqual against true treats a null flag as false.
                return Intrinsics.areEqual(isCard, (Object) true) ? 10 : 1;
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 1567:
            default:
                return 1;
            case 1569:
                if (!moduleName.equals("12")) {
                    return 1;
                }
                return Intrinsics.areEqual(secondFlag, (Object) true) ? 12 : 11;
            case 1604:
                if (!moduleName.equals("26")) {
                    return 1;
                }
                return Intrinsics.areEqual(isCard, (Object) true) ? 10 : 1;
        }
    }
}
