/*
 * Records a path as drawing commands while building a parallel list of shadow pieces. Each lineTo
 * adds a command and a line shadow, preceded by an arc piece when the heading turns by at most
 * half a circle. Pen position and heading advance with every segment, drawTo replays only the
 * commands onto a Path, and reset restarts both lists.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {
    public float endHeading;
    public float heading;
    public float originX;
    public float originY;
    public float penX;
    public float penY;
    /**
     * Only commands reach drawTo; arcs gathers the turn and line shadow pieces in the order
     * segments were added.
     */
    public final ArrayList commands = new ArrayList();
    public final ArrayList arcs = new ArrayList();

    public ArcPathBuilder() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void rotateTo(float angle) {
        float current = this.heading;
        if (current == angle) {
            return;
        }
        // Adding 360 keeps the sweep non-negative: turning from 270 to 0 gives 90 and is recorded,
        // while 0 to 270 gives 270 and returns early, leaving heading unchanged.
        float sweep = ((angle - current) + 360.0f) % 360.0f;
        // only turns of at most half a circle are recorded
        if (sweep > 180.0f) {
            return;
        }
        ArcEdge arcEdge = new ArcEdge(this.penX, this.penY, this.penX, this.penY);
        arcEdge.startAngle = this.heading;
        arcEdge.sweepAngle = sweep;
        this.arcs.add(new RadialShadowPath(arcEdge));
        this.heading = angle;
    }

    public final void drawTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.commands;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathCommand) arrayList.get(i)).apply(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LineCommand lineCommand = new LineCommand();
        lineCommand.x = x;
        lineCommand.y = y;
        this.commands.add(lineCommand);
        LineShadow lineShadow = new LineShadow(lineCommand, this.penX, this.penY);
        float angle = 270.0f + lineShadow.getAngle();
        float endAngle = 270.0f + lineShadow.getAngle();
        // Called before the shadow is added, so any turn arc precedes this segment's shadow in
        // arcs.
        rotateTo(angle);
        this.arcs.add(lineShadow);
        // Set even when rotateTo skipped the turn, so heading always follows the last segment.
        this.heading = endAngle;
        this.penX = x;
        this.penY = y;
    }

    public final void reset(float startY, float startAngle, float sweep) {
        this.originX = 0.0f;
        this.originY = startY;
        this.penX = 0.0f;
        this.penY = startY;
        this.heading = startAngle;
        // The constructor's reset(0, 270, 0) gives endHeading (270 + 0) % 360 = 270.
        this.endHeading = (startAngle + sweep) % 360.0f;
        this.commands.clear();
        this.arcs.clear();
    }
}
