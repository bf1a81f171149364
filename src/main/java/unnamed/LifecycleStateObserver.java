/*
 * Observer that, on each emitted value, calls one of two exit hooks on the owning activity, but
 * only while the activity's lifecycle is at least STARTED. The emitted value itself is ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.Objects;

public final class LifecycleStateObserver implements Observer
{
    /**
     * 0 selects dispatchRecentTaskExit; any other value selects preFinishRequested.
     */
    public final int type;
    public final LifeEventActivity owner;
    
    public LifecycleStateObserver(final LifeEventActivity owner, final int type) {
        this.type = type;
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        final LifeEventActivity owner = this.owner;
        // The branch is fixed at construction, so one instance always calls the same hook.
        switch (type) {
            default: {
                final LogUtils instance = LogUtils.INSTANCE;
                Objects.toString(owner.getLifecycle().getCurrentState());
                final Lifecycle.State state = owner.getLifecycle().getCurrentState();
                // isAtLeast(STARTED) holds for STARTED and RESUMED, so values delivered while the
                // activity is only created are ignored here.
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    owner.preFinishRequested();
                }
                return;
            }
            case 0: {
                final LogUtils instance2 = LogUtils.INSTANCE;
                Objects.toString(owner.getLifecycle().getCurrentState());
                final Lifecycle.State state2 = owner.getLifecycle().getCurrentState();
                if (state2.isAtLeast(Lifecycle.State.STARTED)) {
                    owner.dispatchRecentTaskExit();
                }
                return;
            }
        }
    }
}
