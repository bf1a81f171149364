/*
 * Callable that stores an array of AppSubServiceData through the owner's primary binder inside one
 * transaction on its host, and returns Unit. Both call and callInternal are wrapped in
 * instrumentation pre-run and post-run hooks.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SaveSubServicesAction implements Callable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final AppSubServiceData[] $subServices;
    final ViewBinderSet this$0;

    public SaveSubServicesAction(ViewBinderSet viewBinderSet, AppSubServiceData[] appSubServiceDataArr) {
        this.this$0 = viewBinderSet;
        this.$subServices = appSubServiceDataArr;
    }

    @Override
    public Object call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        Unit unitCallInternal = callInternal();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return unitCallInternal;
    }

    public Unit callInternal() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        this.this$0.host.beginTransaction();
        try {
            this.this$0.primaryBinder.insert(this.$subServices);
            // The transaction is marked successful only after insert returns. If insert throws,
            // this line is skipped and the transaction ends without being marked successful.
            this.this$0.host.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The finally block ends the transaction and runs the post-run hook on both the
            // success path and the exception path.
            this.this$0.host.endTransaction();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
