/*
 * Builds and updates a MaterialButton's background. The background is a RippleDrawable whose
 * content is an InsetDrawable around a two-layer LayerDrawable: a surface-colored underlay at
 * index 0 and the tinted shape at index 1. rebuildBackground creates these layers from the fields.
 * The getters pull the layers back out, so setShapeAppearanceModel and updateTint can change them
 * in place without building a new background. Field changes reach the drawables only through
 * rebuildBackground, updateTint or updatePadding.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.hihonor.search.R;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public int cornerSize;
	public int cornerRadius;
	public PorterDuff.Mode backgroundTintMode;
	public ColorStateList backgroundTint;
	public ColorStateList strokeColor;
	public ColorStateList rippleColor;
	public MaterialShapeDrawable maskDrawable;
	public boolean checked;
	public RippleDrawable rippleDrawable;
	public int rippleAlpha;

	public boolean shouldDrawSurfaceColorStroke = false;
	public boolean backgroundOverwritten = false;
	public boolean checkable = false;
	public boolean updatedInternally = true;

	public final MaterialButton button;
	public DrawableResources shapeAppearanceModel;

	public MaterialButtonHelper(MaterialButton materialButton, DrawableResources drawableResources) {
		this.button = materialButton;
		this.shapeAppearanceModel = drawableResources;
	}

	/**
	 * Returns layer 2 when the ripple has more than two layers, else layer 1; returns null before
	 * any background is built or when only one layer exists.
	 */
	public final ShapeAppearanceSetter getStrokeDrawable() {
		RippleDrawable rippleDrawable = this.rippleDrawable;
		if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
			return null;
		}
		if (this.rippleDrawable.getNumberOfLayers() > 2) {
			return (ShapeAppearanceSetter) this.rippleDrawable.getDrawable(2);
		}
		return (ShapeAppearanceSetter) this.rippleDrawable.getDrawable(1);
	}

	public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
		RippleDrawable rippleDrawable = this.rippleDrawable;
		if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
			return null;
		}
		// Layer 0 must be the InsetDrawable built by rebuildBackground; surface=true picks the
		// underlay at index 0, false the tinted shape at index 1. Any other layer type throws
		// ClassCastException.
		return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
	}

	public final void setShapeAppearanceModel(DrawableResources shapeAppearanceModel) {
		this.shapeAppearanceModel = shapeAppearanceModel;
		// All three lookups return null until rebuildBackground has run, so a model set earlier is
		// only stored and applied at the next rebuild.
		if (getMaterialShapeDrawable(false) != null) {
			getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
		}
		if (getMaterialShapeDrawable(true) != null) {
			getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
		}
		if (getStrokeDrawable() != null) {
			getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
		}
	}

	public final void updatePadding(int newInsetTop, int newInsetBottom) {
		WeakHashMap weakHashMap = TagRegistry.tags;
		int paddingStart = ViewCompatHelper.getPaddingStart(this.button);
		int paddingTop = this.button.getPaddingTop();
		int paddingEnd = ViewCompatHelper.getPaddingEnd(this.button);
		int paddingBottom = this.button.getPaddingBottom();
		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;
		this.insetTop = newInsetTop;
		this.insetBottom = newInsetBottom;
		// When the button's background was replaced, the new insets only change the padding and no
		// new background is built.
		if (!this.backgroundOverwritten) {
			rebuildBackground();
		}
		// Padding shifts by the inset change so the content keeps its place: top padding 10 with
		// insetTop going from 4 to 6 becomes 10 + 6 - 4 = 12.
		ViewCompatHelper.setPaddingRelative(this.button, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
	}

	public final void rebuildBackground() {
		MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
		materialShapeDrawable.initialize(this.button.getContext());
		DrawableTintCompat.setTintList(materialShapeDrawable, this.backgroundTint);
		PorterDuff.Mode mode = this.backgroundTintMode;
		if (mode != null) {
			DrawableTintCompat.setTintMode(materialShapeDrawable, mode);
		}
		float width = this.cornerRadius;
		ColorStateList color = this.strokeColor;
		materialShapeDrawable.drawableState.cornerRadius = width;
		materialShapeDrawable.invalidateSelf();
		ShapeDrawableState state = materialShapeDrawable.drawableState;
		// Reference comparison; onStateChange runs only when a different ColorStateList instance
		// is assigned.
		if (state.backgroundTint != color) {
			state.backgroundTint = color;
			materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
		}
		MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
		materialShapeDrawable2.setTint(0);
		int surfaceColor = 0;
		float width2 = this.cornerRadius;
		// Without the surface stroke the underlay keeps color 0 and is fully transparent; with it,
		// it takes the theme's colorSurface.
		if (this.shouldDrawSurfaceColorStroke) {
			surfaceColor = ThemeColorUtils.resolveColorAttr(R.attr.colorSurface, this.button);
		}
		materialShapeDrawable2.drawableState.cornerRadius = width2;
		materialShapeDrawable2.invalidateSelf();
		ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
		ShapeDrawableState shapeDrawableState = materialShapeDrawable2.drawableState;
		if (shapeDrawableState.backgroundTint != valueOf) {
			shapeDrawableState.backgroundTint = valueOf;
			materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
		}
		this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
		// -1 is opaque white, so the ripple mask covers the whole shape area.
		DrawableTintCompat.setTintColor(this.maskDrawable, -1);
		// The insets are applied to the content only; the mask is not inset.
		RippleDrawable rippleDrawable = new RippleDrawable(ViewFinder.sanitizeRippleColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
		this.rippleDrawable = rippleDrawable;
		this.button.setInternalBackground(rippleDrawable);
		// Alpha and drawable state are applied after the background is installed, so the new shape
		// matches the button's current state at once.
		MaterialShapeDrawable materialShapeDrawable3 = getMaterialShapeDrawable(false);
		if (materialShapeDrawable3 != null) {
			materialShapeDrawable3.setInnerAlpha(this.rippleAlpha);
			materialShapeDrawable3.setState(this.button.getDrawableState());
		}
	}

	/**
	 * Reapplies corner radius and colors to the existing layers without rebuilding. Nothing
	 * happens before a background exists, and the underlay is updated only when the tinted shape
	 * is found.
	 */
	public final void updateTint() {
		int surfaceColor = 0;
		MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
		MaterialShapeDrawable materialShapeDrawable2 = getMaterialShapeDrawable(true);
		if (materialShapeDrawable != null) {
			float width = this.cornerRadius;
			ColorStateList color = this.strokeColor;
			materialShapeDrawable.drawableState.cornerRadius = width;
			materialShapeDrawable.invalidateSelf();
			ShapeDrawableState state = materialShapeDrawable.drawableState;
			if (state.backgroundTint != color) {
				state.backgroundTint = color;
				materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
			}
			if (materialShapeDrawable2 != null) {
				float width2 = this.cornerRadius;
				// surfaceColor stays 0, so without the surface stroke the underlay is reset to
				// transparent.
				int strokeValue = this.shouldDrawSurfaceColorStroke ? ThemeColorUtils.resolveColorAttr(R.attr.colorSurface, this.button) : surfaceColor;
				materialShapeDrawable2.drawableState.cornerRadius = width2;
				materialShapeDrawable2.invalidateSelf();
				ColorStateList valueOf = ColorStateList.valueOf(strokeValue);
				ShapeDrawableState state2 = materialShapeDrawable2.drawableState;
				if (state2.backgroundTint != valueOf) {
					state2.backgroundTint = valueOf;
					materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
				}
			}
		}
	}
}
