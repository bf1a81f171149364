package unnamed;

import kotlin.jvm.functions.Function0;

/** The owner whose callback ConfigSuspendLambda runs when invoked. */
public final class Mapper {
    public Function0 callback;
}
