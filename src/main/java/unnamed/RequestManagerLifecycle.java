/*
 * Lifecycle callbacks that, when the lifecycle is destroyed, remove it as a key from the
 * retriever's map so its entry is dropped; start and stop do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public final class RequestManagerLifecycle implements LifecycleCallbacks {

    public final com.bumptech.glide.manager.LifecycleRequestManagerRetriever manager;

    public final Lifecycle lifecycle;

    public RequestManagerLifecycle(com.bumptech.glide.manager.LifecycleRequestManagerRetriever manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        ((Map) this.manager.a).remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
