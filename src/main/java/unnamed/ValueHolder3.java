/*
 * TimelineSource returning a fixed value and the timeline given at construction; scope is public
 * and non-final, so getTimeline reflects any later reassignment.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class ValueHolder3 implements TimelineSource {
    public final Object value;
    public Timeline scope;

    public ValueHolder3(final PlaceholderTimeline2 scope, final Object value) {
        this.value = value;
        this.scope = scope;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline getTimeline() {
        return this.scope;
    }
}
