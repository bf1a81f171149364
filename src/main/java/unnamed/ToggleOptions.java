/*
 * An immutable set of flags with three nested ToggleOptions references, built by a constructor
 * whose int mask swaps chosen arguments for defaults. The static defaults instance nests a second
 * instance built with every default bit set.
 */
package unnamed;

public final class ToggleOptions {

    public static final ToggleOptions defaults;
    public final boolean visible;
    public final boolean enabled;
    public final boolean focused;
    public final boolean pressed;
    public final boolean checked;
    public final ToggleOptions parent;
    public final boolean dismissible;
    public final ToggleOptions primary;
    public final ToggleOptions secondary;
    public final boolean animated;

    static {
        // Mask 1023 sets all ten bits: visible, enabled and dismissible become true, the other
        // flags false, and the parent and both children null.
        ToggleOptions toggleOptions = new ToggleOptions(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 is 4+8+16+64+128+256+512. So visible and enabled stay false as passed, the
        // parent stays the inner instance, and primary and secondary both point to that same
        // parent.
        defaults = new ToggleOptions(false, false, false, false, false, toggleOptions, false, null, null, false, 988);
    }

    // Each set bit of i replaces the matching argument with its default value.
    public ToggleOptions(boolean visible, boolean enabled, boolean focused, boolean pressed, boolean checked, ToggleOptions toggleOptions, boolean dismissible, ToggleOptions toggleOptions2, ToggleOptions toggleOptions3, boolean animated, int i) {
        if ((i & 1) != 0) {
            visible = true;
        }
        if ((i & 2) != 0) {
            enabled = true;
        }
        if ((i & 4) != 0) {
            focused = false;
        }
        if ((i & 8) != 0) {
            pressed = false;
        }
        if ((i & 16) != 0) {
            checked = false;
        }
        if ((i & 32) != 0) {
            toggleOptions = null;
        }
        boolean dismissibleValue = (i & 64) != 0 ? true : dismissible;
        // Defaulted primary and secondary take the parent as it stands after bit 32 handling, not
        // null.
        ToggleOptions primaryValue = (i & 128) != 0 ? toggleOptions : toggleOptions2;
        ToggleOptions secondaryValue = (i & 256) != 0 ? toggleOptions : toggleOptions3;
        boolean animatedValue = (i & 512) != 0 ? false : animated;
        this.visible = visible;
        this.enabled = enabled;
        this.focused = focused;
        this.pressed = pressed;
        this.checked = checked;
        this.parent = toggleOptions;
        this.dismissible = dismissibleValue;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.animated = animatedValue;
    }
}
