/*
 * When run, reflectively calls setMaskColorEnabled of com.hihonor.android.view.WindowManagerEx
 * with a null target and the arguments capsule blur view and true; the pre and post calls bracket
 * this for the NBS instrumentation, whose inspector is nbsHandler.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class MaskColorRunnable implements Runnable {
    final FloatingCapsule capsule;

    public MaskColorRunnable(FloatingCapsule capsule) {
        this.capsule = capsule;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        HwReflectUtil.callMethod(null, "setMaskColorEnabled", new Class[]{View.class, boolean.class}, new Object[]{this.capsule.blurView, true}, "com.hihonor.android.view.WindowManagerEx");
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
}
