/*
 * Abstract element that keeps its id, its fg, style, clipPath and mask sets and a transform Matrix
 * in plain fields, which the interface setters assign and the getters return.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class Shape extends ElementBase implements MatrixTransform, ConditionalAttributes {
	/**
	 * All four sets start null, and each setter stores the given HashSet reference itself, so a
	 * getter can return null or show later changes made to that set.
	 */
	public Set fg = null;
	public String id = null;
	public Set style = null;
	public Set clipPath = null;
	public Set mask = null;
	/**
	 * Replaced by each transformMatrix call rather than combined with the earlier matrix.
	 */
	public Matrix transform;

	@Override
	public final Set getStyle() {
		return this.style;
	}

	@Override
	public final String getId() {
		return this.id;
	}

	@Override
	public final void setFg(HashSet hashSet) {
		this.fg = hashSet;
	}

	@Override
	public final Set getFg() {
		return this.fg;
	}

	@Override
	public final void setMask(HashSet hashSet) {
		this.mask = hashSet;
	}

	@Override
	public final void setId(String str) {
		this.id = str;
	}

	@Override
	public final void setClipPath(HashSet hashSet) {
		this.clipPath = hashSet;
	}

	@Override
	public final void setStyle(HashSet hashSet) {
		this.style = hashSet;
	}

	@Override
	public final Set getClipPath() {
		return this.clipPath;
	}

	@Override
	public final Set getMask() {
		return this.mask;
	}

	@Override
	public final void transformMatrix(Matrix matrix) {
		this.transform = matrix;
	}
}
