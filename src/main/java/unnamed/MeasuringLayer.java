/*
 * Sizes this widget around its first child and centers that child with constraints. layoutContent
 * adds the first child's size to the summed widthMode/heightMode and paddingStart/paddingTop
 * fields, raises the totals to the minimums, and then resolves each axis by its measure mode.
 * addToSolver ties the child to four anchors of this widget with even bias.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class MeasuringLayer extends MeasurableWidget {

	@Override
	public final void layoutContent(int i, int i2, int i3, int i4) {
		int i7 = this.widthMode + this.heightMode;
		int i8 = this.paddingStart + this.paddingTop;
		int i9 = this.childCount;
		if (i9 > 0) {
			i7 += this.children[0].getWidth();
			i8 += this.children[0].getHeight();
		}
		int max = Math.max(this.minWidth, i7);
		int max2 = Math.max(this.minHeight, i8);
		int i6 = i2;
		int i5 = i4;
		// 1073741824, Integer.MIN_VALUE and 0 are the exact, at-most and unspecified measure modes
		if (i != 1073741824) {
			if (i == Integer.MIN_VALUE) {
				// At-most mode caps the content size by the bound, so content 300 with bound 200
				// gives 200, and content 150 gives 150.
				i6 = Math.min(max, i2);
			} else if (i == 0) {
				i6 = max;
			} else {
				// Any mode value other than the three known ones yields a size of 0.
				i6 = 0;
			}
		}
		if (i3 != 1073741824) {
			if (i3 == Integer.MIN_VALUE) {
				i5 = Math.min(max2, i4);
			} else if (i3 == 0) {
				i5 = max2;
			} else {
				i5 = 0;
			}
		}
		this.maxWidth = i6;
		this.maxHeight = i5;
		setWidth(i6);
		setHeight(i5);
		// Relayout is flagged only when a child exists.
		this.needsRelayout = this.childCount > 0;
	}

	@Override
	public final void addToSolver(SolverSystem system, boolean z) {
		super.addToSolver(system, z);
		if (this.childCount > 0) {
			ConstraintWidget widget = this.children[0];
			widget.resetConstraints();
			// Equal 0.5 biases center the child between each pair of opposite anchors.
			widget.setVerticalBiasPercent(0.5f);
			widget.setHorizontalBiasPercent(0.5f);
			widget.connect(2, this, 2, 0);
			widget.connect(4, this, 4, 0);
			widget.connect(3, this, 3, 0);
			widget.connect(5, this, 5, 0);
		}
	}
}
