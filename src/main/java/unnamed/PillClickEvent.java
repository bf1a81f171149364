package unnamed;

import com.hihonor.search.liveeventbus.core.LiveEvent;

/**
 * Event-bus message posted when a pill in an AI answer is tapped (PillTextSpan): the floor position
 * the pill belongs to, the query it opens and the label reported for the click.
 */
public final class PillClickEvent implements LiveEvent {
    public final int position;
    public final String query;
    public final String label;

    public PillClickEvent(int position, String query, String label) {
        this.position = position;
        this.query = query;
        this.label = label;
    }
}
