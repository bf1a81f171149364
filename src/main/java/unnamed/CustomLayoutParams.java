/*
 * RecyclerView layout params subclass that adds no state. Each of the four constructors forwards
 * to the matching RecyclerView.LayoutParams constructor, so instances behave like the base type.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomLayoutParams extends RecyclerView.LayoutParams {


    public CustomLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }
}
