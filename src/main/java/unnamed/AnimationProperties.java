package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {
    /**
     * Property key 6 carries a Float value.
     */
    public static final PropertyKey2 TRANSLATION_ALPHA =
            new PropertyKey2(6, Float.class, "translationAlpha");

    static {
        // The clip-bounds property is created but not kept.
        new PropertyKey2(7, Rect.class, "clipBounds");
    }
}
