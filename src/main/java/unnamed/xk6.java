package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class xk6 extends v82 {
    /**
     * Built once in this order and never changed afterwards.
     */
    public static final List n;

    static {
        o51[] checks = new o51[19];
        checks[0] = new o51(yk6.i, new e51[]{c06.c, new hp9(1, 0)});
        checks[1] = new o51(yk6.j, new e51[]{c06.c, new hp9(2, 0)}, uk6.i);
        checks[2] = new o51(yk6.a, new e51[]{c06.c, xd6.a, new hp9(2, 0), up4.a});
        checks[3] = new o51(yk6.b, new e51[]{c06.c, xd6.a, new hp9(3, 0), up4.a});
        checks[4] = new o51(yk6.c, new e51[]{c06.c, xd6.a, new hp9(2, 1), up4.a});
        checks[5] = new o51(yk6.g, new e51[]{c06.c});
        checks[6] = new o51(yk6.f, new e51[]{c06.c, jp9.c, xd6.a, xp7.c});
        checks[7] = new o51(yk6.h, new e51[]{c06.c, ip9.c});
        checks[8] = new o51(yk6.k, new e51[]{c06.c, ip9.c});
        checks[9] = new o51(yk6.l, new e51[]{c06.c, ip9.c, xp7.c});
        checks[10] = new o51(yk6.p, new e51[]{c06.c, jp9.c, xd6.a});
        checks[11] = new o51(yk6.q, new e51[]{c06.c, jp9.c, xd6.a});
        checks[12] = new o51(yk6.d, new e51[]{b06.c}, vk6.i);
        checks[13] = new o51(yk6.e, new e51[]{c06.c, zp7.c, jp9.c, xd6.a});
        checks[14] = new o51(yk6.s, new e51[]{c06.c, jp9.c, xd6.a});
        checks[15] = new o51(yk6.r, new e51[]{c06.c, ip9.c});
        // Entry 16 applies the same check to two names at once.
        checks[16] = new o51((Collection) CollectionsKt.listOf(new Name[]{yk6.n, yk6.o}), new e51[]{c06.c}, wk6.i);
        checks[17] = new o51(yk6.t, new e51[]{c06.c, bq7.c, jp9.c, xd6.a});
        xc7 regex = yk6.m;
        Intrinsics.checkNotNullParameter(regex, "regex");
        // Entry 18 matches names against the regex yk6.m instead of a fixed name.
        e51[] regexChecks = Arrays.copyOf(new e51[]{c06.c, ip9.c}, 2);
        checks[18] = new o51(null, regex, null, m51.i, regexChecks);
        n = CollectionsKt.listOf(checks);
    }
}
