/*
 * Cancels the fragment's reload job if it is still active, then launches a new BlankCheckCoroutine
 * for the same fragment and stores the returned job in the fragment's reloadJob. Any throwable
 * from these steps is wrapped as a Kotlin Result failure and logged instead of escaping run. NBS
 * instrumentation calls bracket the work.
 */
package unnamed;

import kotlin.Unit;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import kotlin.ResultKt;

public final class BlankCheckRunnable implements Runnable {
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
   final ResultWebFragment fragment;

   public BlankCheckRunnable(final ResultWebFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      NBSRunnableInstrumentation.preRunMethod(this);
      ResultWebFragment fragment = this.fragment;
      Object result;
      try {
         LogUtils.INSTANCE.i("ResultWebFragment", "blankCheckRunnable running");
         // Cancelling before relaunching keeps at most one job from this runnable alive, because
         // each new job replaces the one stored in reloadJob.
         kotlinx.coroutines.Job job = fragment.reloadJob;
         if (job != null && job.isActive()) {
            kotlinx.coroutines.Job runningJob = fragment.reloadJob;
            if (runningJob != null) {
               runningJob.cancel(null);
            }
         }
         // getViewLifecycleOwner throws IllegalStateException when the fragment has no view; the
         // catch below turns that into a logged failure and no job is launched.
         LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
         LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
         kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CommonConstants.defaultSpec;
         // The job is tied to the view lifecycle scope, so it is cancelled when the fragment's
         // view is destroyed.
         fragment.reloadJob = CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new BlankCheckCoroutine(this.fragment, null), 2);
         result = Unit.INSTANCE;
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // The exception is read back from the captured result and logged under the fragment's tag.
      Throwable error = ResultValue.exceptionOrNull(result);
      if (error != null) {
         LogUtils.INSTANCE.e("ResultWebFragment", error);
      }

      NBSRunnableInstrumentation.sufRunMethod(this);
   }
}
