/*
 * Stores two corner points multiplied by one scale, with alpha unscaled. For example, (1, 2, 3, 4)
 * at scale 2 stores 2, 4, 6, 8.
 */
package unnamed;

public final class Quad {
   public final float alpha;
   public final float x1;
   public final float x2;
   public final float y1;
   public final float y2;

   public Quad(float x1, float y1, float x2, float y2, float scale, float alpha) {
      this.x1 = x1 * scale;
      this.y1 = y1 * scale;
      this.x2 = x2 * scale;
      this.y2 = y2 * scale;
      this.alpha = alpha;
   }
}
