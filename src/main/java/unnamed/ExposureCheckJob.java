package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.FlowLayout;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Runnable that logs and then, if the FlowLayout has an exposure checker, calls checkExposure with
 * "1". The work sits between the NBS instrumentation pre-run and post-run hooks.
 */
public final class ExposureCheckJob implements Runnable {
    final FlowLayout flowLayout;

    public ExposureCheckJob(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);

        LogUtils.INSTANCE.i("FlowLayout", "checkExposureJob history");
        ICheckExposureByUser iCheckExposureByUser = flowLayout.exposureChecker;
        // With no checker set, the job only writes the log line.
        if (iCheckExposureByUser != null) {
            iCheckExposureByUser.checkExposure("1");
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
