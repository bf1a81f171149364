/*
 * Adds nothing to LinearLayout.LayoutParams; its three constructors pass a width and height, XML
 * attributes, or existing params straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Linear layout params for children of a custom layout.
 */
public class CustomLinearLayoutParams extends LinearLayout.LayoutParams {

    public CustomLinearLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLinearLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

}
