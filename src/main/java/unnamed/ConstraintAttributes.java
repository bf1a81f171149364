/*
 * Buffers constraint attributes as id/value pairs, with one growable pair of parallel arrays for
 * each value kind (float, int, string and boolean), and later replays them onto a ConstraintEntry.
 * The add methods only append; nothing is looked up or merged until applyAttributes walks each
 * buffer in insertion order and routes every known id to a field in the entry's layout,
 * propertySet, transform or motion part, or to the entry's own id. No array is allocated here, so
 * before the first add the caller must set each pair to non-null, non-empty arrays of equal
 * length.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class ConstraintAttributes {
    /**
     * Ids of buffered float attributes; slot i pairs with floatAttrValues[i], and only the first
     * floatAttrCount slots are in use.
     */
    public int[] floatAttrIds;
    public float[] floatAttrValues;
    /**
     * Number of float pairs appended so far; it is both the next write index and the loop bound in
     * applyAttributes.
     */
    public int floatAttrCount;
    /**
     * Int pairs use the same layout: intAttrIds[i] pairs with intAttrValues[i] for each i below
     * intAttrCount.
     */
    public int[] intAttrIds;
    public int[] intAttrValues;
    public int intAttrCount;
    /**
     * String pairs use the same layout; a null value is accepted and copied onto the entry
     * unchanged.
     */
    public int[] stringAttrIds;
    public String[] stringAttrValues;
    public int stringAttrCount;
    /**
     * Boolean pairs use the same layout and are the last kind applyAttributes writes.
     */
    public int[] boolAttrIds;
    public boolean[] boolAttrValues;
    public int boolAttrCount;

    /**
     * Appends one float pair, taking the value first and the id second, unlike the other add
     * methods. When the count has reached the id array's length, both arrays double together: a
     * full buffer of 4 grows to 8, the pair lands in slot 4 and the count becomes 5. Duplicate ids
     * are kept as separate entries, and the later one wins when applied.
     */
    public final void addFloatAttr(float f, int i) {
        int i2 = this.floatAttrCount;
        int[] iArr = this.floatAttrIds;
        // Only the id array's length is checked, so the value array must be the same length or a
        // later write can run past its end. A zero-length array doubles to zero and the write
        // below then throws.
        if (i2 >= iArr.length) {
            this.floatAttrIds = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.floatAttrValues;
            this.floatAttrValues = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.floatAttrIds;
        int i3 = this.floatAttrCount;
        iArr2[i3] = i;
        float[] fArr2 = this.floatAttrValues;
        this.floatAttrCount = i3 + 1;
        fArr2[i3] = f;
    }

    /**
     * Appends an int pair, id first and value second, with the same doubling growth as
     * addFloatAttr.
     */
    public final void addIntAttr(int i, int i2) {
        int i3 = this.intAttrCount;
        int[] iArr = this.intAttrIds;
        if (i3 >= iArr.length) {
            this.intAttrIds = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr2 = this.intAttrValues;
            this.intAttrValues = Arrays.copyOf(iArr2, iArr2.length * 2);
        }
        int[] iArr3 = this.intAttrIds;
        int i4 = this.intAttrCount;
        iArr3[i4] = i;
        int[] iArr4 = this.intAttrValues;
        this.intAttrCount = i4 + 1;
        iArr4[i4] = i2;
    }

    /**
     * Appends a string pair; growth and duplicate handling match the other add methods.
     */
    public final void addStringAttr(int i, String str) {
        int i2 = this.stringAttrCount;
        int[] iArr = this.stringAttrIds;
        if (i2 >= iArr.length) {
            this.stringAttrIds = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr = this.stringAttrValues;
            this.stringAttrValues = Arrays.copyOf(strArr, strArr.length * 2);
        }
        int[] iArr2 = this.stringAttrIds;
        int i3 = this.stringAttrCount;
        iArr2[i3] = i;
        String[] strArr2 = this.stringAttrValues;
        this.stringAttrCount = i3 + 1;
        strArr2[i3] = str;
    }

    /**
     * Appends a boolean pair in the same way.
     */
    public final void addBoolAttr(int i, boolean z) {
        int i2 = this.boolAttrCount;
        int[] iArr = this.boolAttrIds;
        if (i2 >= iArr.length) {
            this.boolAttrIds = Arrays.copyOf(iArr, iArr.length * 2);
            boolean[] zArr = this.boolAttrValues;
            this.boolAttrValues = Arrays.copyOf(zArr, zArr.length * 2);
        }
        int[] iArr2 = this.boolAttrIds;
        int i3 = this.boolAttrCount;
        iArr2[i3] = i;
        boolean[] zArr2 = this.boolAttrValues;
        this.boolAttrCount = i3 + 1;
        zArr2[i3] = z;
    }

    /**
     * Writes every buffered pair onto the entry in four passes: ints, then floats, then strings,
     * then booleans, each in insertion order. Later writes overwrite earlier ones, so the last
     * entry for an id within one kind wins, and a boolean for id 44 lands after the float for id
     * 44. Unknown ids are logged and skipped without stopping the rest. The buffers are not
     * cleared, so calling this twice writes the same values again.
     */
    public final void applyAttributes(ConstraintEntry constraintSet) {
        for (int i = 0; i < this.intAttrCount; i++) {
            int id = this.intAttrIds[i];
            int value = this.intAttrValues[i];
            // Most int ids go to layout fields. Ids 22 and 78 go to propertySet, 83 goes to
            // transform, and 38 goes to the entry itself.
            switch (id) {
                case 2:
                    constraintSet.layout.horizontalChainStyle = value;
                    break;
                case 6:
                    constraintSet.layout.goneMarginLeft = value;
                    break;
                case 7:
                    constraintSet.layout.goneMarginRight = value;
                    break;
                case 8:
                    constraintSet.layout.circleTarget = value;
                    break;
                case 11:
                    constraintSet.layout.anchorLeft = value;
                    break;
                case 12:
                    constraintSet.layout.anchorRight = value;
                    break;
                case 13:
                    constraintSet.layout.anchorTop = value;
                    break;
                case 14:
                    constraintSet.layout.anchorBottom = value;
                    break;
                case 15:
                    constraintSet.layout.anchorBaseline = value;
                    break;
                case 16:
                    constraintSet.layout.anchorStart = value;
                    break;
                case 17:
                    constraintSet.layout.anchorEnd = value;
                    break;
                case 18:
                    constraintSet.layout.anchorCenter = value;
                    break;
                case 21:
                    constraintSet.layout.widthMode = value;
                    break;
                // Visibility goes to propertySet, not layout.
                case 22:
                    constraintSet.propertySet.visibility = value;
                    break;
                case 23:
                    constraintSet.layout.heightMode = value;
                    break;
                case 24:
                    constraintSet.layout.horizontalBias = value;
                    break;
                case 27:
                    constraintSet.layout.verticalChainStyle = value;
                    break;
                case 28:
                    constraintSet.layout.verticalFlag = value;
                    break;
                case 31:
                    constraintSet.layout.verticalBias = value;
                    break;
                case 34:
                    constraintSet.layout.centerX = value;
                    break;
                // Replaces the entry's own id rather than a layout field.
                case 38:
                    constraintSet.id = value;
                    break;
                case 41:
                    constraintSet.layout.dimensionRatio = value;
                    break;
                case 42:
                    constraintSet.layout.baselineMargin = value;
                    break;
                case 54:
                    constraintSet.layout.marginStart = value;
                    break;
                case 55:
                    constraintSet.layout.marginEnd = value;
                    break;
                case 56:
                    constraintSet.layout.marginTop = value;
                    break;
                case 57:
                    constraintSet.layout.marginBottom = value;
                    break;
                case 58:
                    constraintSet.layout.marginLeft = value;
                    break;
                case 59:
                    constraintSet.layout.marginRight = value;
                    break;
                case 61:
                    constraintSet.layout.circleAngle = value;
                    break;
                case 62:
                    constraintSet.layout.circleRadius = value;
                    break;
                // Ids 64, 66, 76, 82, 84, 88 and 89 write to the motion part.
                case 64:
                    constraintSet.motion.motionType = value;
                    break;
                case 66:
                    constraintSet.motion.pathMode = value;
                    break;
                case 72:
                    constraintSet.layout.layoutMode = value;
                    break;
                case 73:
                    constraintSet.layout.layoutMargin = value;
                    break;
                case 76:
                    constraintSet.motion.curveFit = value;
                    break;
                case 78:
                    constraintSet.propertySet.visibilityMode = value;
                    break;
                case 82:
                    constraintSet.motion.motionTarget = value;
                    break;
                // This is the only int id that writes to the transform part.
                case 83:
                    constraintSet.transform.transformMode = value;
                    break;
                case 84:
                    constraintSet.motion.motionIndex = value;
                    break;
                case 87:
                    // recognised, nothing to apply
                    break;
                case 88:
                    constraintSet.motion.interpolatorType = value;
                    break;
                case 89:
                    constraintSet.motion.interpolatorId = value;
                    break;
                case 93:
                    constraintSet.layout.centerY = value;
                    break;
                case 94:
                    constraintSet.layout.endGoneMargin = value;
                    break;
                case 97:
                    constraintSet.layout.zIndex = value;
                    break;
                // Every id not listed ends here and is dropped after a warning that omits the id.
                // That includes an id valid only for another value kind, such as float id 19 sent
                // as an int.
                default:
                    Log.w("ConstraintSet", "Unknown attribute 0x");
                    break;
            }
        }
        for (int i = 0; i < this.floatAttrCount; i++) {
            int id = this.floatAttrIds[i];
            float f = this.floatAttrValues[i];
            // Float ids split between layout (19, 20, 37, 39, 40, 63, 69, 70), transform (44 to 53
            // and 60), propertySet (43, 68) and motion (67, 79, 85).
            switch (id) {
                case 19:
                    constraintSet.layout.positionPercent = f;
                    break;
                case 20:
                    constraintSet.layout.horizontalRatio = f;
                    break;
                case 37:
                    constraintSet.layout.verticalRatio = f;
                    break;
                case 39:
                    constraintSet.layout.widthPercent = f;
                    break;
                case 40:
                    constraintSet.layout.heightPercent = f;
                    break;
                case 43:
                    constraintSet.propertySet.alpha = f;
                    break;
                // A pivot amount also switches hasPivot on, but a boolean entry for id 44 runs
                // later and can switch it off. For example, float 44 = 0.5 followed by boolean 44
                // = false leaves pivotAmount at 0.5 and hasPivot false.
                case 44: {
                    ConstraintTransform transform = constraintSet.transform;
                    transform.pivotAmount = f;
                    transform.hasPivot = true;
                    break;
                }
                case 45:
                    constraintSet.transform.scaleX = f;
                    break;
                case 46:
                    constraintSet.transform.scaleY = f;
                    break;
                case 47:
                    constraintSet.transform.rotationX = f;
                    break;
                case 48:
                    constraintSet.transform.rotationY = f;
                    break;
                case 49:
                    constraintSet.transform.rotationZ = f;
                    break;
                case 50:
                    constraintSet.transform.cameraDistance = f;
                    break;
                case 51:
                    constraintSet.transform.pivotXOffset = f;
                    break;
                case 52:
                    constraintSet.transform.pivotYOffset = f;
                    break;
                case 53:
                    constraintSet.transform.alphaTransform = f;
                    break;
                case 60:
                    constraintSet.transform.rotation = f;
                    break;
                case 63:
                    constraintSet.layout.circleOffset = f;
                    break;
                case 67:
                    constraintSet.motion.motionOffset = f;
                    break;
                case 68:
                    constraintSet.propertySet.scale = f;
                    break;
                case 69:
                    constraintSet.layout.translationX = f;
                    break;
                case 70:
                    constraintSet.layout.translationY = f;
                    break;
                case 79:
                    constraintSet.motion.motionWeight = f;
                    break;
                case 85:
                    constraintSet.motion.motionRadius = f;
                    break;
                case 87:
                    // recognised, nothing to apply
                    break;
                default:
                    Log.w("ConstraintSet", "Unknown attribute 0x");
                    break;
            }
        }
        for (int i = 0; i < this.stringAttrCount; i++) {
            int id = this.stringAttrIds[i];
            String str = this.stringAttrValues[i];
            // String ids 5, 74 and 77 go to layout, and 65 and 90 go to motion.
            switch (id) {
                case 5:
                    constraintSet.layout.dimensionRatioStr = str;
                    break;
                case 65:
                    constraintSet.motion.motionLabel = str;
                    break;
                // Setting a new tag name clears tagValue, so a value left over from an earlier tag
                // is not kept with the new name.
                case 74: {
                    ConstraintLayoutParams constraintLayoutParams = constraintSet.layout;
                    constraintLayoutParams.tagName = str;
                    constraintLayoutParams.tagValue = null;
                    break;
                }
                case 77:
                    constraintSet.layout.tagTarget = str;
                    break;
                case 87:
                    // recognised, nothing to apply
                    break;
                case 90:
                    constraintSet.motion.motionTag = str;
                    break;
                default:
                    Log.w("ConstraintSet", "Unknown attribute 0x");
                    break;
            }
        }
        // Boolean ids are tested directly: 44 sets the pivot flag, 75, 80 and 81 set layout flags,
        // and 87 is accepted silently.
        for (int i7 = 0; i7 < this.boolAttrCount; i7++) {
            int id = this.boolAttrIds[i7];
            boolean z = this.boolAttrValues[i7];
            if (id == 44) {
                constraintSet.transform.hasPivot = z;
            } else if (id == 75) {
                constraintSet.layout.isEnabled = z;
            } else if (id == 80) {
                constraintSet.layout.isVisibleB = z;
            } else if (id == 81) {
                constraintSet.layout.isVisibleA = z;
            } else if (id != 87) {
                Log.w("ConstraintSet", "Unknown attribute 0x");
            }
        }
    }
}
