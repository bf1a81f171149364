/*
 * Element reporting the tag name pattern, holding nullable fill and stroke flags, a Matrix, four
 * FontSize values and one string.
 */
package unnamed;

import android.graphics.Matrix;

public final class PatternElement extends BaseBinder implements Provider3 {
    public Boolean fillEnabled;
    public Boolean strokeEnabled;
    public Matrix getTransformation;
    public FontSize location;
    public FontSize servicePath;
    public FontSize ratelimits;
    public FontSize authorization;
    public String iconResources;

    @Override
    public String getTagName() {
        return "pattern";
    }
}
