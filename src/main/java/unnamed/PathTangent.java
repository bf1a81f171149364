/*
 * Accumulates a direction from a fixed origin. The constructor normalizes the initial direction,
 * and each added point or tangent adds its own unit direction. The exception is an exactly
 * opposite direction, which sets hasCusp and turns the sum to a perpendicular instead.
 */
package unnamed;

public final class PathTangent {
    public final float originX;

    public final float originY;
    public float dirX;
    public float dirY;
    public boolean hasCusp;

    public PathTangent(float originX, float originY, float dirX, float dirY) {
        this.dirX = 0;
        this.dirY = 0;
        this.hasCusp = false;
        this.originX = originX;
        this.originY = originY;

        double len = Math.sqrt(dirY * dirY + dirX * dirX);
        // A zero-length direction leaves the direction at (0, 0).
        if (len != 0) {
            this.dirX = (float) (dirX / len);
            this.dirY = (float) (dirY / len);
        }
    }


    public final void accumulatePoint(float x, float y) {

        float dx = x - originX;
        float dy = y - originY;

        double len = Math.sqrt(dy * dy + dx * dx);
        if (len != 0) {
            dx = (float) (dx / len);
            dy = (float) (dy / len);
        }


        // Uses exact float equality: with origin (0,0) and direction (1,0), point (-2,0)
        // normalizes to (-1,0), sets hasCusp and gives direction (-0.0, -1).
        if (dx == -dirX && dy == -dirY) {
            hasCusp = true;
            dirX = -dy;
            dirY = dx;
        } else {
            // The sum is not renormalized, so direction (1,0) plus point (0,3) gives direction
            // (1,1).
            dirX += dx;
            dirY += dy;
        }
    }


    public final void accumulate(PathTangent direction) {
        if (direction.dirX == -dirX && direction.dirY == -dirY) {
            hasCusp = true;

            dirX = -direction.dirY;
            dirY = direction.dirX;
        } else {
            dirX += direction.dirX;
            dirY += direction.dirY;
        }
    }

    @Override
    public final String toString() {
        return "(" + originX + "," + originY + " " + dirX + "," + dirY + ")";
    }
}
