/*
 * Builds an android.graphics.Path from drawing commands; construction replays a ShaderUniform's
 * commands into it when one is given, and leaves the path empty otherwise. Each command also
 * records its end point in lastX and lastY, because arcTo needs the current point as the arc's
 * start. arcTo forwards to Source2.addArc, which receives this builder as its command sink.
 */
package unnamed;

import android.graphics.Path;

public final class PathBuilder2 implements PathCommandSink {
    public final Path path;
    /**
     * Current pen position, updated by every command except close.
     */
    public float lastX;
    public float lastY;

    public PathBuilder2(ShaderUniform path) {
        Path path2 = new Path();
        this.path = path2;
        if (path == null) {
            return;
        }
        path.replayTo(this);
    }

    @Override
    public final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void close() {
        this.path.close();
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        this.path.quadTo(x1, y1, x2, y2);
        this.lastX = x2;
        this.lastY = y2;
    }

    @Override
    public final void lineTo(float x, float y) {
        this.path.lineTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.cubicTo(x1, y1, x2, y2, x3, y3);
        this.lastX = x3;
        this.lastY = y3;
    }

    @Override
    public final void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
        // The arc starts from the tracked point; its end point is recorded after addArc returns.
        Source2.addArc(this.lastX, this.lastY, rx, ry, angle, largeArc, sweep, x, y, this);
        this.lastX = x;
        this.lastY = y;
    }
}
