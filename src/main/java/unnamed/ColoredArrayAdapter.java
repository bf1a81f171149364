/*
 * Array adapter for a DropdownTextView that gives the row whose text equals the field's text a
 * background in the dropdown's selected item color. updateColors turns the dropdown's ripple color
 * and selected color into two ColorStateLists, and getView reads them for each row. The
 * constructor calls updateColors once, and the lists keep the values seen at the last call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class ColoredArrayAdapter extends ArrayAdapter {
    /**
     * Null unless both colors are set; tints the selected row's background.
     */
    public ColorStateList textColors;
    /**
     * Pressed-only ripple colors, or null when the dropdown has no ripple color.
     */
    public ColorStateList rippleColors;
    public final DropdownTextView dropdown;

    public ColoredArrayAdapter(DropdownTextView dropdownTextView, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.dropdown = dropdownTextView;
        updateColors();
    }

    public final void updateColors() {
        DropdownTextView dropdownTextView = this.dropdown;
        ColorStateList rippleColor = dropdownTextView.itemRippleColor;
        ColorStateList colorStateList = null;
        if (rippleColor == null) {
            this.rippleColors = null;
        } else {
            int[] pressedState = {android.R.attr.state_pressed};
            // A ColorStateList uses the first matching entry, so the empty state set, which
            // matches everything, must stay last.
            int[] iArr = {rippleColor.getColorForState(pressedState, 0), 0};
            int[][] iArr2 = {pressedState, new int[0]};
            this.rippleColors = new ColorStateList(iArr2, iArr);
        }
        if (dropdownTextView.selectedItemColor != 0 && dropdownTextView.itemRippleColor != null) {
            // Both states exclude pressed. While a row is pressed, the tint falls through to the
            // plain selected color and only the ripple shows the press.
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int colorForState = dropdownTextView.itemRippleColor.getColorForState(selectedState, 0);
            int colorForState2 = dropdownTextView.itemRippleColor.getColorForState(hoveredState, 0);
            // The selected and hovered entries overlay the ripple's color for that state on the
            // selected color.
            int[] iArr3 = {ColorMath.compositeColors(colorForState, dropdownTextView.selectedItemColor), ColorMath.compositeColors(colorForState2, dropdownTextView.selectedItemColor), dropdownTextView.selectedItemColor};
            int[][] iArr4 = {selectedState, hoveredState, new int[0]};
            colorStateList = new ColorStateList(iArr4, iArr3);
        }
        this.textColors = colorStateList;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            Drawable background = null;
            DropdownTextView dropdownTextView = this.dropdown;
            // Highlight the item that matches the current text
            if (dropdownTextView.getText().toString().contentEquals(textView.getText()) && dropdownTextView.selectedItemColor != 0) {
                ColorDrawable colorDrawable = new ColorDrawable(dropdownTextView.selectedItemColor);
                if (this.rippleColors != null) {
                    DrawableHelper.setTintList(colorDrawable, this.textColors);
                    background = new RippleDrawable(this.rippleColors, colorDrawable, null);
                } else {
                    background = colorDrawable;
                }
            }
            WeakHashMap weakHashMap = TagRegistry.views;
            // Rows that do not match get a null background, which clears any highlight left on a
            // recycled convert view.
            ViewHelper.setBackground(textView, background);
        }
        return view2;
    }
}
