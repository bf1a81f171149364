/*
 * Collects parsed segments into entries. name, valueText and extraBuilder form the pending entry,
 * and lastTagEvent flags that one exists. flushEntry turns the pending data into a Segment and
 * resets it; it does not touch delimiter, state or text.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentRecorder {
    public StringBuilder currentBuilder;
    public StringBuilder extraBuilder;
    public char delimiter;
    public boolean lastTagEvent = false;
    public String name = null;
    public String valueText = null;
    public final ArrayList entries = new ArrayList();
    public int state = 1;
    public final StringBuilder text = new StringBuilder();

    // Stores the pending segment, if any, and clears the pending state.
    public final void flushEntry() {
        // Without a pending tag the call does nothing, so two calls in a row add at most one
        // entry.
        if (!this.lastTagEvent) {
            return;
        }
        Segment segment = new Segment();
        segment.name = this.name;
        segment.value = TextNormalizer.normalize(this.valueText);
        StringBuilder sb = this.extraBuilder;
        // extra stays null when extraBuilder was never set.
        segment.extra = sb != null ? TextNormalizer.normalize(sb.toString()) : null;
        this.entries.add(segment);
        // currentBuilder is dropped along with the pending fields.
        this.currentBuilder = null;
        this.lastTagEvent = false;
        this.name = null;
        this.valueText = null;
        this.extraBuilder = null;
    }
}
