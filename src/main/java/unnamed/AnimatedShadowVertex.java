/*
 * Shadow vertex that also holds a start time and start coordinates for animation.
 */
package unnamed;

public final class AnimatedShadowVertex extends ShadowVertex {

  public long startTime;
  public float startX;
  public float startY;
  public float startZ;

  public AnimatedShadowVertex(float x, float y, float elevation) {
    super(x, y, elevation);
  }
}
