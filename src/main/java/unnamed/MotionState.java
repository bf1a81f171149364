/*
 * Holds one keyframe of a widget's motion: its bounds, its position in the transition, easing and
 * custom attributes. copyFrom loads settings from a ConstraintEntry and setBounds sets the
 * rectangle. setupRelative can turn x and y into a radius and angle around another state, and
 * getPathPosition turns them back into a center point with the MotionPath. getValues packs chosen
 * properties by index, and compareTo orders states by position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionState implements Comparable {
    /**
     * The order matches the indices getValues reads: 0 position, 1 x, 2 y, 3 width, 4 height, 5
     * pathRotate, and codes 1 to 4 mean the same in calcCenterPosition and getPathPosition.
     */
    public static final String[] PROPERTY_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};

    public EasingCurve curve;
    public int interpolationType;
    public int transitionType;
    public LinkedHashMap customAttributes;
    public float height;
    public int phase;
    public double[] tempValues;
    public double[] tempDerivatives;
    public float pathRotate;
    public int visibility;
    public MotionPath path;
    public float position;
    public float elevation;
    public float rotation;
    public float width;
    public float x;
    public float y;

    public MotionState() {
        visibility = 0;
        // NaN means unset, and setupRelative checks rotation for NaN to choose between atan2 and
        // the stored angle.
        pathRotate = Float.NaN;
        interpolationType = -1;
        transitionType = -1;
        rotation = Float.NaN;
        path = null;
        customAttributes = new LinkedHashMap();
        phase = 0;
        tempValues = new double[18];
        tempDerivatives = new double[18];
    }

    public static boolean isDifferent(float f1, float f2) {
        // Two NaNs count as equal, NaN against a number as different, and two numbers differ only
        // beyond 1e-6, so 1.0f and 1.0000005f count as equal.
        return (Float.isNaN(f1) || Float.isNaN(f2)) ? Float.isNaN(f1) != Float.isNaN(f2) : Math.abs(f1 - f2) > 1.0E-6f;
    }

    public static void calcCenterPosition(float weightX, float weightY, float[] out, int[] toUse, double[] values, double[] derivatives) {
        float x = 0.0f;
        float y = 0.0f;
        float width = 0.0f;
        float height = 0.0f;
        for (int i = 0; i < toUse.length; i++) {
            float value = (float) values[i];
            double derivative = derivatives[i];
            int type = toUse[i];
            if (type == 1) {
                x = value;
            } else if (type == 2) {
                y = value;
            } else if (type == 3) {
                width = value;
            } else if (type == 4) {
                height = value;
            }
        }
        // The width term is multiplied by zero, so startX and startY equal x and y.
        float startX = x - ((0.0f * width) / 2.0f);
        float startY = y - ((0.0f * height) / 2.0f);
        // With weightX 0.5, x 10 and width 20, out[0] is 30 × 0.5 + 0.5 × 10 = 20, the horizontal
        // center.
        out[0] = ((width * 1.0f) + startX) * weightX + ((1.0f - weightX) * startX) + 0.0f;
        out[1] = ((height * 1.0f) + startY) * weightY + ((1.0f - weightY) * startY) + 0.0f;
    }

    public final void copyFrom(ConstraintEntry constraint) {
        this.curve = EasingCurve.get(constraint.attrs.fontName);
        TypedAttrParser attrs = constraint.attrs;
        this.interpolationType = attrs.fontWeight;
        this.transitionType = attrs.align;
        this.pathRotate = attrs.lineSpacing;
        this.visibility = attrs.fontStyle;
        float layoutElevation = constraint.layout.elevation;
        this.rotation = constraint.transform.rotation;
        for (String str : (Set<String>) constraint.customAttributes.keySet()) {
            KeyFrameValue attribute = (KeyFrameValue) constraint.customAttributes.get(str);
            if (attribute != null) {
                int iDecrementNonZero = CommonUtils.decrementNonZero(attribute.type);
                // Null attributes and those whose decremented type is 4, 5 or 7 are skipped, and
                // the rest are stored by key, replacing any entry of the same name.
                if (iDecrementNonZero != 4 && iDecrementNonZero != 5 && iDecrementNonZero != 7) {
                    this.customAttributes.put(str, attribute);
                }
            }
        }
    }

    /**
     * Fills data from the front with the properties coded in toUse, skipping codes of 6 or more;
     * for example toUse {1, 2, 9, 3} writes x, y and width into data[0..2], and a negative code
     * throws.
     */
    public final void getValues(double[] data, int[] toUse) {
        float[] values = new float[6];
        values[0] = this.position;
        values[1] = this.x;
        values[2] = this.y;
        values[3] = this.width;
        values[4] = this.height;
        values[5] = this.pathRotate;
        int count = 0;
        for (int index : toUse) {
            if (index < 6) {
                data[count] = values[index];
                count++;
            }
        }
    }

    @Override
    public final int compareTo(Object o) {
        MotionState motionState = (MotionState) o;
        // Only position is compared, so states at the same position count as equal whatever their
        // bounds, and Float.compare sorts NaN last.
        return Float.compare(this.position, motionState.position);
    }

    public final void getPathPosition(double progress, int[] toUse, double[] data, float[] out, int offset) {
        // Starts from the stored bounds, and the loop overrides only those coded in toUse, so
        // unlisted properties keep their stored values.
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        for (int i = 0; i < toUse.length; i++) {
            float value = (float) data[i];
            int type = toUse[i];
            if (type == 1) {
                x = value;
            } else if (type == 2) {
                y = value;
            } else if (type == 3) {
                width = value;
            } else if (type == 4) {
                height = value;
            }
        }
        MotionPath motionPath = this.path;
        if (motionPath != null) {
            // x、y 此时为相对参照中心的半径与角度
            float[] center = new float[2];
            // Only the first output array is used, as the center; the second is thrown away.
            motionPath.getPosition(progress, center, new float[2]);
            float centerX = center[0];
            float centerY = center[1];
            double radius = x;
            double angle = y;
            // With radius 10, angle 0, center (50, 50) and size 20×20, x becomes 40 and y becomes
            // 30, for a center of (50, 40), so angle 0 points up and larger angles turn clockwise.
            x = (float) (Math.sin(angle) * radius + centerX - width / 2.0f);
            y = (float) (centerY - Math.cos(angle) * radius - height / 2.0f);
        }
        // out gets the rectangle center at offset and offset+1, not its top-left corner.
        out[offset] = width / 2.0f + x + 0.0f;
        out[offset + 1] = height / 2.0f + y + 0.0f;
    }

    public final void getCustomValue(String name, double[] out) {
        KeyFrameValue attribute = (KeyFrameValue) this.customAttributes.get(name);
        // A name that is missing leaves out untouched, and otherwise out must hold getCount()
        // slots.
        if (attribute == null) {
            return;
        }
        int count = attribute.getCount();
        if (count == 1) {
            out[0] = attribute.getValue();
            return;
        }
        int valueCount = attribute.getCount();
        float[] values = new float[valueCount];
        attribute.fill(values);
        int i = 0;
        while (i < valueCount) {
            out[i] = values[i];
            i++;
        }
    }

    public final void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // 改为以半径（x）和角度（y）表示相对于参照状态中心的位置
    public final void setupRelative(MotionPath motionPath, MotionState relative) {
        float x = this.x;
        // dx and dy form the vector from the center of relative to this state's center.
        double dx = width / 2.0f + x - relative.x - relative.width / 2.0f;
        float y = this.y;
        double dy = height / 2.0f + y - relative.y - relative.height / 2.0f;
        this.path = motionPath;
        this.x = (float) Math.hypot(dy, dx);
        if (Float.isNaN(this.rotation)) {
            // Adding π/2 makes a vector pointing straight up (dx 0, dy -10, atan2 = -π/2) give
            // angle 0, the same convention getPathPosition uses; a set rotation in degrees
            // replaces the computed angle.
            this.y = (float) (Math.atan2(dy, dx) + 1.5707963267948966d);
        } else {
            this.y = (float) Math.toRadians(this.rotation);
        }
    }

    // 不初始化任何字段
    public MotionState(int i) {}
}
