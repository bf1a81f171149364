/*
 * Converts path commands replayed from a ShaderUniform into a list of PathTangent entries, each
 * holding a vertex and its incoming direction. moveTo starts a subpath and remembers its start
 * point and the index its first entry will take. The drawing calls add outgoing control points to
 * the current entry, store it, and start the next entry at the end point. close draws back to the
 * start and sets needsReplace, so the next moveTo, or the end of the constructor, merges the final
 * entry into the subpath's first entry.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Records path commands as a list of tangent segments; a closed subpath's last
 * segment is merged into the segment that started it.
 */
public final class PathBuilder implements PathCommandSink {

  public final ArrayList subpaths = new ArrayList();
  public PathTangent current = null;
  public boolean smoothPending = false;
  public boolean smoothEnabled = true;
  public float startX;
  public float startY;
  public int currentIndex = -1;
  public boolean needsReplace;

  public PathBuilder(Source2 path, ShaderUniform src) {
    if (src == null) return;
    src.replayTo(this);
    // Same merge as in moveTo, for a closed last subpath.
    if (needsReplace) {
      current.accumulate((PathTangent) subpaths.get(currentIndex));
      subpaths.set(currentIndex, current);
      needsReplace = false;
    }
    if (current != null) {
      subpaths.add(current);
    }
  }

  @Override
  public final void close() {
    subpaths.add(current);
    lineTo(startX, startY);
    needsReplace = true;
  }

  @Override
  public final void moveTo(float x, float y) {
    if (needsReplace) {
      current.accumulate((PathTangent) subpaths.get(currentIndex));
      subpaths.set(currentIndex, current);
      needsReplace = false;
    }
    if (current != null) {
      subpaths.add(current);
    }
    startX = x;
    startY = y;
    current = new PathTangent(x, y, 0.0f, 0.0f);
    // The next stored entry, the subpath's first one, lands at this index.
    currentIndex = subpaths.size();
  }

  @Override
  public final void lineTo(float x1, float y1) {
    current.accumulatePoint(x1, y1);
    subpaths.add(current);
    // The direction runs from the previous vertex; for example, from (0,0), lineTo(3,4) creates an
    // entry at (3,4) with direction (3,4).
    current = new PathTangent(x1, y1, x1 - current.originX, y1 - current.originY);
    needsReplace = false;
  }

  @Override
  public final void quadTo(float x1, float y1, float x2, float y2) {
    current.accumulatePoint(x1, y1);
    subpaths.add(current);
    current = new PathTangent(x2, y2, x2 - x1, y2 - y1);
    needsReplace = false;
  }

  @Override
  public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    // While an arc is being expanded, smoothEnabled is off, so only the first cubicTo after arcTo
    // stores the current entry.
    if (smoothEnabled || smoothPending) {
      current.accumulatePoint(x1, y1);
      subpaths.add(current);
      smoothPending = false;
    }
    current = new PathTangent(x3, y3, x3 - x2, y3 - y2);
    needsReplace = false;
  }

  @Override
  public final void arcTo(float width, float height, float startAngle, boolean sweep, boolean shape, float direction, float x1) {
    smoothPending = true;
    smoothEnabled = false;
    Source2.arcTo(current.originX, current.originY, width, height, startAngle, sweep, shape, direction, x1, this);
    smoothEnabled = true;
    needsReplace = false;
  }

}
