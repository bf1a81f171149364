/*
 * Carries one WindowInsetsWrapper and supplies base answers for inset queries, most of them empty
 * or no-op defaults that a subclass can replace. The start, inner and center insets all delegate
 * to getOuter, so overriding getOuter alone changes all four. equals and hashCode read the same
 * five values: the two orientation flags, outer, end and decoration. This keeps equal objects on
 * equal hash codes.
 */
package unnamed;

import android.view.View;

public class InsetsSet {
    public static final WindowInsetsWrapper DEFAULT = new WindowInsetsWrapper((WindowInsetsWrapper) null).impl.getSpacing().impl.getTopSpacing()
            .impl.getBottomSpacing();
    public final WindowInsetsWrapper spacing;

    public InsetsSet(WindowInsetsWrapper insetsCompat2) {
        this.spacing = insetsCompat2;
    }

    /**
     * getSpacing, getTopSpacing and getBottomSpacing all return the same stored spacing object.
     */
    public WindowInsetsWrapper getSpacing() {
        return this.spacing;
    }

    public WindowInsetsWrapper getTopSpacing() {
        return this.spacing;
    }

    public WindowInsetsWrapper getBottomSpacing() {
        return this.spacing;
    }

    public void applyToView(View view) {
    }

    public void applyTo(WindowInsetsWrapper insetsCompat2) {
    }

    @Override
    public boolean equals(Object obj) {
        // Compares through the getters rather than the fields, so a subclass's overrides take
        // part. ObjectsUtil.equal handles values that can be null, as getDecoration is here.
        return this == obj || ((obj instanceof InsetsSet) && isHorizontal() == ((InsetsSet) obj).isHorizontal() && isVertical() == ((InsetsSet) obj).isVertical() && ObjectsUtil.equal(getOuter(), ((InsetsSet) obj).getOuter()) && ObjectsUtil.equal(getEnd(), ((InsetsSet) obj).getEnd()) && ObjectsUtil.equal(getDecoration(), ((InsetsSet) obj).getDecoration()));
    }

    public DisplayCutoutCompat2 getDecoration() {
        return null;
    }

    public ScreenInsets getSpacingAt(int i) {
        return ScreenInsets.EMPTY;
    }

    public ScreenInsets getStart() {
        return getOuter();
    }

    @Override
    public int hashCode() {
        return ObjectsUtil.hash(Boolean.valueOf(isHorizontal()), Boolean.valueOf(isVertical()), getOuter(), getEnd(), getDecoration());
    }

    public ScreenInsets getEnd() {
        return ScreenInsets.EMPTY;
    }

    public ScreenInsets getInner() {
        return getOuter();
    }

    public ScreenInsets getOuter() {
        return ScreenInsets.EMPTY;
    }

    public ScreenInsets getCenter() {
        return getOuter();
    }

    /**
     * Ignores all four arguments and returns the shared DEFAULT.
     */
    public WindowInsetsWrapper withInsets(int left, int top, int right, int bottom) {
        return DEFAULT;
    }

    public boolean isVertical() {
        return false;
    }

    public boolean isHorizontal() {
        return false;
    }

    /**
     * Every index is reported as enabled.
     */
    public boolean isEnabled(int i) {
        return true;
    }

    public void setSpacings(ScreenInsets[] screenInsetsArr) {
    }

    public void setSpacing(ScreenInsets screenInsets) {
    }

    public void onChanged(WindowInsetsWrapper insetsCompat2) {
    }
}
