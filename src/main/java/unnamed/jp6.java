/*
 * An abstract base: subclasses supply b over a kp6 and a suspending c over a dp6, while a()
 * defaults to false.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class jp6 {
    public final kd2 a = new kd2();

    public boolean a() {
        return false;
    }

    public abstract Object b(kp6 state);

    public abstract Object c(dp6 params, Continuation continuation);
}
