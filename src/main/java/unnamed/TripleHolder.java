/*
 * Stores one value and three Function3 instances exactly as passed to the constructor, in final
 * fields that never change afterward.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class TripleHolder implements TripleContract {
    public final Object value;
    public final Function3 first;
    public final Function3 second;
    public final Function3 third;

    public TripleHolder(Object obj, Function3 suspendFunction3, Function3 suspendFunction33, Function3 suspendFunction34) {
        this.value = obj;
        this.first = suspendFunction3;
        this.second = suspendFunction33;
        this.third = suspendFunction34;
    }
}
