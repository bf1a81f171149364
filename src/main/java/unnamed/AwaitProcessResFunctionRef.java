/*
 * Singleton three-argument function reference to Job's onAwaitInternalProcessResFunc. Calling
 * invoke casts the first argument to Job and forwards all three arguments to that method's static
 * accessor.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AwaitProcessResFunctionRef extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity of 3 counts the Job receiver plus the two Object parameters named in the signature
     * string.
     */
    public static final AwaitProcessResFunctionRef INSTANCE = new AwaitProcessResFunctionRef(3, Job.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Job._access$onAwaitInternalProcessResFunc((Job) obj, obj2, obj3);
    }

    public AwaitProcessResFunctionRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
