/*
 * Animatable float property over a View, chosen by an int code: getValue and setValue cast the
 * target to View and defer to getViewValue and setViewValue, which map the code to one getter and
 * setter pair. Codes 2 to 12 select alpha, scroll X and Y, translation X and Y, scale X and Y,
 * rotation, rotation X and rotation Y, skipping 7; every other code falls to the view's X
 * position.
 */
package unnamed;

import android.view.View;

public final class ViewProperty extends AnimatedProperty {
    public final int property;

    public ViewProperty(String name, int property) {
        // The name and the fixed value 8 go to AnimatedProperty's constructor; the code is kept
        // separately for the switches.
        super(name, 8);
        this.property = property;
    }

    @Override
    public final float getValue(Object obj) {
        switch (this.property) {
            case 2:
                // Every case makes the same call, since getViewValue switches on the code again; a
                // target that is not a View throws ClassCastException here.
                return getViewValue((View) obj);
            case 3:
                return getViewValue((View) obj);
            case 4:
                return getViewValue((View) obj);
            case 5:
                return getViewValue((View) obj);
            case 6:
                return getViewValue((View) obj);
            case 8:
                return getViewValue((View) obj);
            case 9:
                return getViewValue((View) obj);
            case 10:
                return getViewValue((View) obj);
            case 11:
                return getViewValue((View) obj);
            case 12:
                return getViewValue((View) obj);
            default:
                return getViewValue((View) obj);
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (this.property) {
            case 2:
                // As in getValue, all cases forward the value unchanged to setViewValue, which
                // does the real dispatch.
                setViewValue((View) obj, f);
                return;
            case 3:
                setViewValue((View) obj, f);
                return;
            case 4:
                setViewValue((View) obj, f);
                return;
            case 5:
                setViewValue((View) obj, f);
                return;
            case 6:
                setViewValue((View) obj, f);
                return;
            case 8:
                setViewValue((View) obj, f);
                return;
            case 9:
                setViewValue((View) obj, f);
                return;
            case 10:
                setViewValue((View) obj, f);
                return;
            case 11:
                setViewValue((View) obj, f);
                return;
            case 12:
                setViewValue((View) obj, f);
                return;
            default:
                setViewValue((View) obj, f);
                return;
        }
    }

    public final float getViewValue(View view) {
        switch (this.property) {
            case 2:
                return view.getAlpha();
            case 3:
                // Scroll offsets are int pixels widened to float.
                return view.getScrollX();
            case 4:
                return view.getScrollY();
            case 5:
                return view.getTranslationX();
            case 6:
                return view.getTranslationY();
            case 8:
                return view.getScaleX();
            case 9:
                return view.getScaleY();
            case 10:
                return view.getRotation();
            case 11:
                return view.getRotationX();
            case 12:
                return view.getRotationY();
            // Includes 0, 1, 7 and any code above 12 or below 0.
            default:
                return view.getX();
        }
    }

    public final void setViewValue(View view, float f) {
        switch (this.property) {
            case 2:
                view.setAlpha(f);
                return;
            case 3:
                // The cast truncates toward zero: 12.9f scrolls to 12 and -0.5f to 0, so
                // fractional animation steps are lost.
                view.setScrollX((int) f);
                return;
            case 4:
                view.setScrollY((int) f);
                return;
            case 5:
                view.setTranslationX(f);
                return;
            case 6:
                view.setTranslationY(f);
                return;
            case 8:
                view.setScaleX(f);
                return;
            case 9:
                view.setScaleY(f);
                return;
            case 10:
                view.setRotation(f);
                return;
            case 11:
                view.setRotationX(f);
                return;
            case 12:
                view.setRotationY(f);
                return;
            // Same fallback as the getter, so unmatched codes read and write the same X property.
            default:
                view.setX(f);
                return;
        }
    }
}
