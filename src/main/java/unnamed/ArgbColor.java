/*
 * Immutable holder for one packed ARGB int, with preset instances built once at class load and
 * constructors taking int or float RGB components.
 */
package unnamed;

import android.graphics.Color;

public final class ArgbColor {
    public static final ArgbColor ALERT;
    public static final ArgbColor BLACK;
    public static final ArgbColor BLUE;
    public static final ArgbColor CYAN;
    public static final ArgbColor DEFAULT;
    public static final ArgbColor GREEN;
    public static final ArgbColor MAGENTA;
    public static final ArgbColor RED;
    public static final ArgbColor WHITE;
    public static final ArgbColor YELLOW;
    public final int argb;

    static {
        // BLACK and DEFAULT share this single instance, and ALERT is the same object as RED, so
        // each pair compares equal by reference.
        ArgbColor argbColor = new ArgbColor(-16777216);
        BLACK = argbColor;
        WHITE = new ArgbColor(-1);
        RED = new ArgbColor(-65536);
        GREEN = new ArgbColor(-16711936);
        BLUE = new ArgbColor(-16776961);
        CYAN = new ArgbColor(Color.parseColor("cyan"));
        MAGENTA = new ArgbColor(Color.parseColor("magenta"));
        YELLOW = new ArgbColor(Color.parseColor("yellow"));
        DEFAULT = argbColor;
        ALERT = RED;
    }

    public ArgbColor(int argb) {
        this.argb = argb;
    }

    public ArgbColor(int i, int i2, int i3) {
        this(Color.rgb(i, i2, i3));
    }

    /**
     * Components from 0 to 1 scale to 0..255 rounded half up: 0.5f gives 127.5 + 0.5 = 128.0,
     * truncated to 128. Color.rgb then sets alpha to 255.
     */
    public ArgbColor(float f, float f2, float f3) {
        this((int) (f * 255.0f + 0.5f), (int) (f2 * 255.0f + 0.5f), (int) (f3 * 255.0f + 0.5f));
    }
}
