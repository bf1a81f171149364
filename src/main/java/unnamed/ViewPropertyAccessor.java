/*
 * Reads, writes and compares one accessibility property of a View, chosen by variant, with the
 * work done by AccessibilityViewHelper and StateDescriptionHelper. Tracing the nested switches
 * gives this mapping: variant 0 is screen-reader-focusable, 1 is pane title, 2 is state
 * description, and any other value is the heading flag. The two constructors pass CharSequence or
 * Boolean as the value type to the superclass.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends ViewTagProperty {
    /**
     * Selects the property as traced above; 0 and values above 2 take Booleans, while 1 and 2 take
     * CharSequences.
     */
    public final int variant;

    @Override
    public final Object getFrom(View view) {
        // Each inner switch tests the same value as the outer one, so exactly one inner branch can
        // run per variant.
        int i = this.variant;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        return AccessibilityViewHelper.isScreenReaderFocusable(view);
                    default:
                        return AccessibilityViewHelper.isAccessibilityHeading(view);
                }
            case 1:
                switch (i) {
                    case 1:
                        return AccessibilityViewHelper.getAccessibilityPaneTitle(view);
                    default:
                        return StateDescriptionHelper.getStateDescription(view);
                }
            // Variant 2 misses inner case 1 and reaches the default, so it reads the state
            // description, not the pane title.
            case 2:
                switch (i) {
                    case 1:
                        return AccessibilityViewHelper.getAccessibilityPaneTitle(view);
                    default:
                        return StateDescriptionHelper.getStateDescription(view);
                }
            // Variants such as 3 or -1 miss inner case 0 and reach the default, reading the
            // heading flag.
            default:
                switch (i) {
                    case 0:
                        return AccessibilityViewHelper.isScreenReaderFocusable(view);
                    default:
                        return AccessibilityViewHelper.isAccessibilityHeading(view);
                }
        }
    }

    @Override
    public final void setOn(View view, Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                // Throws ClassCastException if obj is not a Boolean; a null passes through to the
                // helper.
                Boolean bool = (Boolean) obj;
                switch (i) {
                    case 0:
                        AccessibilityViewHelper.setScreenReaderFocusable(view, bool);
                        return;
                    default:
                        AccessibilityViewHelper.setAccessibilityHeading(view, bool);
                        return;
                }
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                switch (i) {
                    case 1:
                        AccessibilityViewHelper.setAccessibilityPaneTitle(view, charSequence);
                        return;
                    default:
                        StateDescriptionHelper.setStateDescription(view, charSequence);
                        return;
                }
            case 2:
                // Variant 2 reaches the inner default, so it writes the state description.
                CharSequence charSequence2 = (CharSequence) obj;
                switch (i) {
                    case 1:
                        AccessibilityViewHelper.setAccessibilityPaneTitle(view, charSequence2);
                        return;
                    default:
                        StateDescriptionHelper.setStateDescription(view, charSequence2);
                        return;
                }
            default:
                // Variants other than 0 to 2 write the heading flag through the inner default.
                Boolean bool2 = (Boolean) obj;
                switch (i) {
                    case 0:
                        AccessibilityViewHelper.setScreenReaderFocusable(view, bool2);
                        return;
                    default:
                        AccessibilityViewHelper.setAccessibilityHeading(view, bool2);
                        return;
                }
        }
    }

    @Override
    public final boolean valuesEqual(Object obj, Object obj2) {
        boolean z;
        boolean z2;
        boolean equals = false;
        boolean equals2;
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                switch (this.variant) {
                    case 0:
                        // A null Boolean counts as false, so null against FALSE gives false and
                        // null against TRUE gives true.
                        z = bool != null && bool.booleanValue();
                        z2 = bool2 != null && bool2.booleanValue();
                        if (z == z2) {
                            equals = true;
                            break;
                        }
                break;
                    default:
                        z = bool != null && bool.booleanValue();
                        z2 = bool2 != null && bool2.booleanValue();
                        if (z == z2) {
                            equals = true;
                            break;
                        }
                break;
                }
                return !equals;
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                CharSequence charSequence2 = (CharSequence) obj2;
                switch (this.variant) {
                    case 1:
                        // TextUtils.equals treats two nulls as equal and otherwise compares
                        // characters, so a String "a" and another CharSequence holding "a" give
                        // false.
                        equals2 = TextUtils.equals(charSequence, charSequence2);
                        break;
                    default:
                        equals2 = TextUtils.equals(charSequence, charSequence2);
                        break;
                }
                return !equals2;
            case 2:
                CharSequence charSequence3 = (CharSequence) obj;
                CharSequence charSequence4 = (CharSequence) obj2;
                switch (this.variant) {
                    case 1:
                        equals2 = TextUtils.equals(charSequence3, charSequence4);
                        break;
                    default:
                        equals2 = TextUtils.equals(charSequence3, charSequence4);
                        break;
                }
                return !equals2;
            default:
                // Variants above 2 reach the inner default, which applies the same null-as-false
                // comparison.
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                switch (this.variant) {
                    case 0:
                        z = bool3 != null && bool3.booleanValue();
                        z2 = bool4 != null && bool4.booleanValue();
                        if (z == z2) {
                            equals = true;
                            break;
                        }
                break;
                    default:
                        z = bool3 != null && bool3.booleanValue();
                        z2 = bool4 != null && bool4.booleanValue();
                        if (z == z2) {
                            equals = true;
                            break;
                        }
                break;
                }
                return !equals;
        }
    }

    /**
     * CharSequence-typed accessor. setOn casts obj to CharSequence only for variants 1 and 2; any
     * other variant casts it to Boolean.
     */
    public ViewPropertyAccessor(int i, int i2, int i3, int i4) {
        super(i, CharSequence.class, i2, i3);
        this.variant = i4;
    }

    /**
     * Boolean-typed accessor with fixed superclass arguments 0 and 28. setOn casts obj to Boolean
     * for variant 0 and for values above 2.
     */
    public ViewPropertyAccessor(int i, int i2) {
        super(i, Boolean.class, 0, 28);
        this.variant = i2;
    }
}
