/*
 * Kotlin function reference to Job.registerSelectForOnJoin of arity 3: invoke casts its first
 * argument to Job and its second to SelectInstance, passes the third through, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectJoinFunctionReference extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared instance carries arity 3, owner Job, the member name and its JVM signature for
     * FunctionReferenceImpl.
     */
    public static final SelectJoinFunctionReference INSTANCE = new SelectJoinFunctionReference(3, Job.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectJoinFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Job._access$registerSelectForOnJoin((Job) obj, (SelectInstance) obj2, obj3);
        return Unit.INSTANCE;
    }
}
