/*
 * Applies a tint list and tint mode to a CheckedTextView's check mark or a CompoundButton's button
 * drawable, and loads those drawables and tints from a view's styled attributes. The two apply
 * methods read the hasTint, hasTintMode, tintList and tintMode fields, so those fields must be set
 * before either is called. loadFromAttributes picks the view type from mode and writes drawables
 * and tints from the attributes straight onto the view, without touching those fields. Each method
 * casts view to the type it expects, so a view of another type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of ValueWrapper2, unchanged,
 * whose decompiled body joined the markdown formula renderer's settings wrapper (kept there: the
 * constructors FloatStateSetter and AsyncDrawableLoader use) with a UI library's CheckedTextView /
 * CompoundButton tint helper (applyCheckedTextViewTint, applyCompoundButtonTint, loadFromAttributes).
 * No file calls these three; their bodies read tint and styled-attribute internals (DrawableTintCompat,
 * StyledAttrs, TagRegistry, ViewAttributeCompat, TintHelper) that no file holds.
 */
final class ValueWrapper2LibraryCopies {
    /**
     * When true, the apply methods put tintList on the mutated drawable.
     */
    public boolean hasTint;
    public boolean hasTintMode;
    /**
     * Read only by loadFromAttributes: 0 treats view as a CheckedTextView with cardAttrIds, and
     * any other value treats it as a CompoundButton with dividerAttrIds.
     */
    public int mode;
    public Object view;
    public ColorStateList tintList;
    /**
     * Held as Object and cast to PorterDuff.Mode only when hasTintMode is true, so a value of
     * another type fails only at that point.
     */
    public Object tintMode;
    public boolean tintApplied;

    public final void applyCheckedTextViewTint() {
        CheckedTextView checkedTextView = (CheckedTextView) this.view;
        Drawable checkMarkDrawable = checkedTextView.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            // With neither flag set, the drawable is left as it is and is not set on the view
            // again.
            if (this.hasTint || this.hasTintMode) {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // views that loaded the same drawable resource.
                Drawable mutate = checkMarkDrawable.mutate();
                if (this.hasTint) {
                    DrawableTintCompat.setTintList(mutate, this.tintList);
                }
                if (this.hasTintMode) {
                    DrawableTintCompat.setTintMode(mutate, (PorterDuff.Mode) this.tintMode);
                }
                // A stateful drawable, such as one that looks different when checked, gets the
                // view's current drawable state so the tinted look matches that state at once.
                if (mutate.isStateful()) {
                    mutate.setState(checkedTextView.getDrawableState());
                }
                // Setting the mutated drawable back makes the view draw the tinted instance.
                checkedTextView.setCheckMarkDrawable(mutate);
            }
        }
    }

    public final void applyCompoundButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.view;
        // A null drawable means the button shows none, so there is nothing to tint.
        Drawable compoundButtonDrawable = CompoundButtonUtils.getCompoundButtonDrawable(compoundButton);
        if (compoundButtonDrawable != null) {
            if (this.hasTint || this.hasTintMode) {
                Drawable mutate = compoundButtonDrawable.mutate();
                if (this.hasTint) {
                    DrawableTintCompat.setTintList(mutate, this.tintList);
                }
                if (this.hasTintMode) {
                    DrawableTintCompat.setTintMode(mutate, (PorterDuff.Mode) this.tintMode);
                }
                if (mutate.isStateful()) {
                    mutate.setState(compoundButton.getDrawableState());
                }
                // As with the check mark, the mutated and tinted drawable replaces the button's
                // current one.
                compoundButton.setButtonDrawable(mutate);
            }
        }
    }

    /**
     * i travels with attributeSet into StyledAttrs.obtain and saveAttributeData. In both branches,
     * attribute index 1 is the preferred drawable, 0 the fallback drawable, 2 the tint list and 3
     * the tint mode.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        int currentMode = this.mode;
        Object obj = this.view;
        switch (currentMode) {
            case 0: {
                CheckedTextView checkedTextView = (CheckedTextView) obj;
                Context context = checkedTextView.getContext();
                int[] iArr = AttributeIds.cardAttrIds;
                StyledAttrs attrs = StyledAttrs.obtain(context, attributeSet, iArr, i);
                Context context2 = checkedTextView.getContext();
                TypedArray typedArray = (TypedArray) attrs.typedArray;
                WeakHashMap weakHashMap = TagRegistry.registry;
                ViewAttributeCompat.saveAttributeData(checkedTextView, context2, iArr, attributeSet, typedArray, i, 0);
                try {
                    // A missing compat drawable falls back to the plain attribute below
                    boolean drawableSet = false;
                    if (attrs.hasValue(1)) {
                        int resId = attrs.getResourceId(1, 0);
                        // A resource id of 0 means the attribute holds no resource reference, so
                        // index 1 is passed over and index 0 gets its turn.
                        if (resId != 0) {
                            // The NotFoundException is swallowed so that drawableSet stays false.
                            // Example: index 1 names a drawable that cannot be found and index 0
                            // names one that can, so the check mark comes from index 0.
                            try {
                                ((CheckedTextView) obj).setCheckMarkDrawable(ViewFinder.getDrawable(((CheckedTextView) obj).getContext(), resId));
                                drawableSet = true;
                            } catch (Resources.NotFoundException ignored) {
                            }
                        }
                    }
                    if (!drawableSet && attrs.hasValue(0)) {
                        int fallbackResId = attrs.getResourceId(0, 0);
                        if (fallbackResId != 0) {
                            ((CheckedTextView) obj).setCheckMarkDrawable(ViewFinder.getDrawable(((CheckedTextView) obj).getContext(), fallbackResId));
                        }
                    }
                    if (attrs.hasValue(2)) {
                        ((CheckedTextView) obj).setCheckMarkTintList(attrs.getColorStateList(2));
                    }
                    // The mode is read as an int, with -1 when unset, and TintHelper.parseTintMode
                    // turns it into a mode, with null as its default.
                    if (attrs.hasValue(3)) {
                        ((CheckedTextView) obj).setCheckMarkTintMode(TintHelper.parseTintMode(attrs.getInt(3, -1), null));
                    }
                    // The return inside try still runs the finally block, so the attributes are
                    // recycled on the normal path and when an exception is thrown.
                    return;
                } finally {
                    attrs.recycle();
                }
            }
            default: {
                // Mirrors the mode 0 branch for a CompoundButton, using dividerAttrIds as the
                // attribute ids.
                CompoundButton compoundButton = (CompoundButton) obj;
                Context context3 = compoundButton.getContext();
                int[] iArr2 = AttributeIds.dividerAttrIds;
                StyledAttrs attrs2 = StyledAttrs.obtain(context3, attributeSet, iArr2, i);
                Context context4 = compoundButton.getContext();
                TypedArray typedArray2 = (TypedArray) attrs2.typedArray;
                WeakHashMap weakHashMap2 = TagRegistry.registry;
                ViewAttributeCompat.saveAttributeData(compoundButton, context4, iArr2, attributeSet, typedArray2, i, 0);
                try {
                    // A missing compat drawable falls back to the plain attribute below
                    boolean drawableSet = false;
                    if (attrs2.hasValue(1)) {
                        int resId = attrs2.getResourceId(1, 0);
                        if (resId != 0) {
                            try {
                                ((CompoundButton) obj).setButtonDrawable(ViewFinder.getDrawable(((CompoundButton) obj).getContext(), resId));
                                drawableSet = true;
                            } catch (Resources.NotFoundException ignored) {
                            }
                        }
                    }
                    if (!drawableSet && attrs2.hasValue(0)) {
                        int fallbackResId = attrs2.getResourceId(0, 0);
                        if (fallbackResId != 0) {
                            ((CompoundButton) obj).setButtonDrawable(ViewFinder.getDrawable(((CompoundButton) obj).getContext(), fallbackResId));
                        }
                    }
                    if (attrs2.hasValue(2)) {
                        // The button tint goes through CompoundButtonTintCompat instead of a
                        // direct call on the button, unlike the check mark branch.
                        CompoundButtonTintCompat.setButtonTintList((CompoundButton) obj, attrs2.getColorStateList(2));
                    }
                    if (attrs2.hasValue(3)) {
                        CompoundButtonTintCompat.setButtonTintMode((CompoundButton) obj, TintHelper.parseTintMode(attrs2.getInt(3, -1), null));
                    }
                    return;
                } finally {
                    // Recycled in finally, for the same reason as in the first branch.
                    attrs2.recycle();
                }
            }
        }
    }
}
