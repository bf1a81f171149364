/*
 * Builds a rounded-corner path from one quarter arc. The arc sweeps 90 degrees from 180 inside a
 * square at the origin whose side d is twice shadowOffset times shadowRadius. After adding the arc
 * and its shadow, it sets the builder's heading to 270 and moves the pen to the arc's end point.
 */
package unnamed;

public final class QuarterArcCorner extends TextBindingAdapter {
  @Override
  public final void getCornerPath(float shadowRadius, float shadowOffset, ArcPathBuilder pathBuilder) {
    // For radius 10 and offset 0.5 this is 5, and d below is 10.
    float interpolatedRadius = shadowOffset * shadowRadius;
    pathBuilder.reset(interpolatedRadius, 180.0f, 90.0f);
    float d = shadowOffset * 2.0f * shadowRadius;

    ArcEdge arcEdge = new ArcEdge(0.0f, 0.0f, d, d);
    arcEdge.startAngle = 180.0f;
    arcEdge.sweepAngle = 90.0f;

    pathBuilder.commands.add(arcEdge);
    RadialShadowPath radialShadowPath = new RadialShadowPath(arcEdge);

    pathBuilder.rotateTo(180.0f);
    pathBuilder.arcs.add(radialShadowPath);
    pathBuilder.heading = 270.0f;
    // pen ends on the arc's circle at the end angle
    float center = (0.0f + d) * 0.5f;
    float arcRadius = (d - 0.0f) / 2.0f;
    double endAngle = 270.0f;
    // At 270 degrees cos is about 0 and sin is -1, so with d 10 the pen lands near (5, 0), the top
    // of the circle.
    pathBuilder.penX = (float) Math.cos(Math.toRadians(endAngle)) * arcRadius + center;
    pathBuilder.penY = arcRadius * (float) Math.sin(Math.toRadians(endAngle)) + center;
  }
}
