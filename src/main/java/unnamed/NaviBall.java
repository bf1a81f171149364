package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

/**
 * One dot of NaviPointEffect: its tag, centre, radius and colour (HnFusionView creates and restyles them).
 */
public final class NaviBall {
    public final String key;
    public PointF position;
    public float radius;
    public Color color;

    public NaviBall(String key, PointF position, float radius, Color color) {
        this.key = key;
        this.position = position;
        this.radius = radius;
        this.color = color;
    }
}
