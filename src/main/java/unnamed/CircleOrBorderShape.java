/*
 * Describes an image effect that either crops to a circle or draws a border, and turns that
 * description into a BorderTransformation when asked. The constructor decodes the width and mask
 * into three immutable fields, and createResult picks the transformation mode from them. equals,
 * hashCode and toString all read the same three fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 圆形或带边框的图片变换配置
 */
public final class CircleOrBorderShape implements ImageEffect {
    /**
     * Set to 0 by the only constructor, so every instance built here uses color 0.
     */
    public final int     borderColor;
    public final int     borderWidth;
    public final boolean isCircle;

    /**
     * Mask bit 1 turns the circle off, and mask bit 2 forces border width 0. For example, mask 3
     * gives no circle and width 0, so createResult returns null.
     */
    public CircleOrBorderShape(int boderWidth, int mask) {
        boolean isCircle = (mask & 1) == 0;
        int borderWidth = (mask & 2) != 0 ? 0 : boderWidth;
        this.isCircle = isCircle;
        this.borderWidth = borderWidth;
        this.borderColor = 0;
    }


    @Override
    public final ResourceTransformer createResult(EffectParams params, ArrayList list) {
        int borderWidth         = this.borderWidth;
        ResourceTransformer nullTransformation;
        // With no circle and no positive width there is nothing to draw, so no transformation is
        // made. A negative width counts the same as 0.
        if (!this.isCircle && borderWidth <= 0) {
            return null;
        }
        int borderColor = this.borderColor;
        // Mode 1 is used for the circle and 0 otherwise. The width is passed even for a circle, so
        // mask 0 with width 4 gives BorderTransformation(4, 0, 1).
        if (this.isCircle) {
            nullTransformation = new BorderTransformation(borderWidth, borderColor, 1);
        } else {
            nullTransformation = new BorderTransformation(borderWidth, borderColor, 0);
        }
        return nullTransformation;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircleOrBorderShape)) {
            return false;
        }
        CircleOrBorderShape other = (CircleOrBorderShape) obj;
        if (this.isCircle != other.isCircle) {
            return false;
        }
        if (this.borderWidth != other.borderWidth) {
            return false;
        }
        if (this.borderColor != other.borderColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.borderColor) +
                MapFactory.hashCombine(this.borderWidth,
                        Boolean.hashCode(this.isCircle) * 31,
                        31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TfCircleOrBorder(isCircle=");
        sb.append(this.isCircle);
        sb.append(", borderWidth=");
        sb.append(this.borderWidth);
        sb.append(", borderColor=");
        return StringUtils3.appendIntAndBuild(sb, this.borderColor, ")");
    }
}
