/*
 * Adapts ResultConsumer to ChildSourceOwner.dispatch. Each MediaSourceConfig and Timeline it
 * receives is forwarded together with the argument fixed at construction.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class ForwardingListener implements ResultConsumer {
    public final ChildSourceOwner owner;
    public final Object argument;

    public ForwardingListener(final ChildSourceOwner m, final Object o) {
        super();
        this.owner = m;
        this.argument = o;
    }

    @Override
    public final void onResult(final MediaSourceConfig mediaSourceConfig, final Timeline timeline) {
        this.owner.dispatch(this.argument, mediaSourceConfig, timeline);
    }
}
