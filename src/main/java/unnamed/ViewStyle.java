/*
 * Holds a set of mutable view display settings with defaults, and clone() copies them through
 * Object.clone. The copy is shallow: attributes, anchorView, gestureHandler and contentView refer
 * to the same objects in both copies.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public final class ViewStyle implements Cloneable {

    public int alpha = 0;

    public int strokeColor = -16777216;

    public int fillColor = -16777216;

    public float radiusTopLeft = 0.0F;

    public float radiusTopRight = 0.0F;

    public float radiusBottomLeft = 0.0F;

    public float radiusBottomRight = 0.0F;

    public boolean clipToPadding = false;

    public BarFlag showFlags = BarFlag.FLAG_SHOW_BAR;

    public boolean visibleOnStart = false;

    public boolean dismissOnTouch = false;

    public boolean animated = false;

    public boolean elevated = false;

    public float translationX = 0.0F;

    public float translationY = 0.0F;

    public boolean enabled = true;

    public int tintColor = -16777216;

    public int backgroundColor = -16777216;

    /**
     * Shared with every clone, so changes made through one copy show in the others.
     */
    public final HashMap attributes = new HashMap();

    public View anchorView;

    public GestureHandler gestureHandler;

    public float rotation = 0.0F;

    public boolean hasShadow = false;

    public int offsetX;

    public int offsetY;

    public boolean focusable = true;

    public View contentView;

    public boolean pressed = false;

    public boolean selected = false;

    public int maxLines = 18;

    public boolean inheritStyle = true;

    public boolean visibleOnResume = true;

    public boolean clickable = true;

    @Override
    public final ViewStyle clone() {
        try {
            return (ViewStyle)super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }
}
