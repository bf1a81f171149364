/*
 * Accumulates trace items and a running total, printing each item followed by a space and then the
 * total in brackets.
 */
package unnamed;

import java.util.ArrayList;

public final class TraceList {
    public ArrayList items = null;
    public int total = 0;

    /**
     * Adds 1000 per call, so three calls take the total from 0 to 3000.
     */
    public final void addThousand() {
        this.total += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        for (TraceItem item : (ArrayList<TraceItem>) this.items) {
            builder.append(item);
            builder.append(' ');
        }

        return MapFactory.appendAndBuild(builder.append('['), this.total, ']');
    }
}
