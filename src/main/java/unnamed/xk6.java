/*
 * Builds the static list n of 19 Checks. Each one ties a Kotlin operator name, group of names or
 * name pattern from OperatorNameConventions to the Check rules for it. Most entries start with
 * c06.c and add further rules, and four also pass an extra argument: uk6.i, vk6.i, wk6.i or m51.i.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.util.Check;
import kotlin.reflect.jvm.internal.impl.util.Checks;
import kotlin.reflect.jvm.internal.impl.util.OperatorNameConventions;

public abstract class xk6 extends v82 {
    public static final List n;

    static {
        Checks[] checks = new Checks[19];
        // Entries differ in their hp9 arguments: (1, 0) for GET, (2, 0) for SET and GET_VALUE, (3,
        // 0) for SET_VALUE and (2, 1) for PROVIDE_DELEGATE.
        checks[0] = new Checks(OperatorNameConventions.GET, new Check[]{c06.c, new hp9(1, 0)});
        checks[1] = new Checks(OperatorNameConventions.SET, new Check[]{c06.c, new hp9(2, 0)}, uk6.i);
        checks[2] = new Checks(OperatorNameConventions.GET_VALUE, new Check[]{c06.c, xd6.a, new hp9(2, 0), up4.a});
        checks[3] = new Checks(OperatorNameConventions.SET_VALUE, new Check[]{c06.c, xd6.a, new hp9(3, 0), up4.a});
        checks[4] = new Checks(OperatorNameConventions.PROVIDE_DELEGATE, new Check[]{c06.c, xd6.a, new hp9(2, 1), up4.a});
        checks[5] = new Checks(OperatorNameConventions.INVOKE, new Check[]{c06.c});
        checks[6] = new Checks(OperatorNameConventions.CONTAINS, new Check[]{c06.c, jp9.c, xd6.a, xp7.c});
        checks[7] = new Checks(OperatorNameConventions.ITERATOR, new Check[]{c06.c, ip9.c});
        checks[8] = new Checks(OperatorNameConventions.NEXT, new Check[]{c06.c, ip9.c});
        checks[9] = new Checks(OperatorNameConventions.HAS_NEXT, new Check[]{c06.c, ip9.c, xp7.c});
        checks[10] = new Checks(OperatorNameConventions.RANGE_TO, new Check[]{c06.c, jp9.c, xd6.a});
        checks[11] = new Checks(OperatorNameConventions.RANGE_UNTIL, new Check[]{c06.c, jp9.c, xd6.a});
        // EQUALS is the only entry whose rules leave out c06.c; it uses b06.c alone.
        checks[12] = new Checks(OperatorNameConventions.EQUALS, new Check[]{b06.c}, vk6.i);
        checks[13] = new Checks(OperatorNameConventions.COMPARE_TO, new Check[]{c06.c, zp7.c, jp9.c, xd6.a});
        checks[14] = new Checks(OperatorNameConventions.BINARY_OPERATION_NAMES, new Check[]{c06.c, jp9.c, xd6.a});
        checks[15] = new Checks(OperatorNameConventions.SIMPLE_UNARY_OPERATION_NAMES, new Check[]{c06.c, ip9.c});
        // INC and DEC share one entry by passing both names as a collection.
        checks[16] = new Checks((Collection) CollectionsKt.listOf(new Name[]{OperatorNameConventions.INC, OperatorNameConventions.DEC}), new Check[]{c06.c}, wk6.i);
        checks[17] = new Checks(OperatorNameConventions.ASSIGNMENT_OPERATIONS, new Check[]{c06.c, bq7.c, jp9.c, xd6.a});
        xc7 regex = OperatorNameConventions.COMPONENT_REGEX;
        // Throws if the regex is null, before the last entry is built.
        Intrinsics.checkNotNullParameter(regex, "regex");
        Check[] regexChecks = Arrays.copyOf(new Check[]{c06.c, ip9.c}, 2);
        // This entry has no fixed name or name list and is matched by COMPONENT_REGEX instead,
        // with its two rules copied into a new array.
        checks[18] = new Checks(null, regex, null, m51.i, regexChecks);
        n = CollectionsKt.listOf(checks);
    }
}
