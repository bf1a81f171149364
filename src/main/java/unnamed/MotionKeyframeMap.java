/*
 * Looks up float attributes in a two-level map from key to attribute name to float array,
 * returning the array's first element. A missing key, attribute or array, or an empty array,
 * yields NaN. Example: {k: {"x": [2, 5]}} gives 2 for ("x", k).
 */
package unnamed;

import java.util.HashMap;

public final class MotionKeyframeMap {
    public final HashMap keyframes = new HashMap();

    public final float getFloatAttribute(String attributeName, Object key) {
        float f;
        HashMap hashMap = this.keyframes;
        if (!hashMap.containsKey(key)) {
            return Float.NaN;
        }
        HashMap hashMap2 = (HashMap) hashMap.get(key);
        if (hashMap2 == null || !hashMap2.containsKey(attributeName)) {
            return Float.NaN;
        }
        float[] fArr = (float[]) hashMap2.get(attributeName);
        if (fArr == null) {
            f = Float.NaN;
        } else {
            f = fArr.length > 0 ? fArr[0] : Float.NaN;
        }
        return f;
    }
}
