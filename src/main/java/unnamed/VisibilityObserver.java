/*
 * Lifecycle observer that copies into the holder's started flag whether its owner's lifecycle sits
 * between a start and the following stop.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityObserver
implements LifecycleEventObserver {
    public final LifecycleStateHolder owner;

    public VisibilityObserver(LifecycleStateHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleStateHolder holder = this.owner;
        // These checks reject a null holder, owner or event with an exception before any state
        // changes.
        Intrinsics.checkNotNullParameter((Object)holder, "this$0");
        Intrinsics.checkNotNullParameter((Object)lifecycleOwner, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Object)((Object)event), "event");
        // Only ON_START and ON_STOP change the flag, and every other event leaves it alone, so it
        // reads true from ON_START until the next ON_STOP.
        if (event == Lifecycle.Event.ON_START) {
            holder.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            holder.started = false;
        }
    }
}
