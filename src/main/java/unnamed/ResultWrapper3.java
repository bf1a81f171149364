/*
 * Pairs a fixed value with a media Timeline descriptor. The value is final, while the descriptor
 * field stays public and can be replaced after construction.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class ResultWrapper3 implements ValueSource3 {

    public Timeline descriptor;

    public final Object value;

    /**
     * The descriptor starts out as the given PlaceholderTimeline3.
     */
    public ResultWrapper3(PlaceholderTimeline3 predefinedValueSource, Object obj) {
        this.value = obj;
        this.descriptor = predefinedValueSource;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline getDescriptor() {
        return this.descriptor;
    }
}
