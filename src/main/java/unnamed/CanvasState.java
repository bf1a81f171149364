/*
 * Links canvas save levels into a chain. Each level keeps its own horizontal and vertical scale,
 * and cloning saves the canvas and points the copy back at the level it came from.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasState implements Cloneable {
    public int saveCount;
    public final Canvas canvas;
    public double scaleX;
    public double scaleY;
    public final CanvasState parent;

    public CanvasState(CanvasState parent, Canvas canvas) {
        // -1 marks a level that never called canvas.save(); only clone stores a real save count.
        this.saveCount = -1;
        this.scaleX = 1.0d;
        this.scaleY = 1.0d;
        this.parent = parent;
        this.canvas = canvas;
    }

    @Override
    public final CanvasState clone() {
        Canvas canvas = this.canvas;
        CanvasState canvasSave = new CanvasState(this, canvas);
        double d = this.scaleX;
        double d2 = this.scaleY;
        canvasSave.scaleX = d;
        canvasSave.scaleY = d2;
        // The copy inherits this level's scales and records the count returned by save(), so it
        // knows the depth it opened.
        canvasSave.saveCount = canvas.save();
        return canvasSave;
    }
}
