package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * The lazy views of FloatingHeaderDecoration: kind 0 makes the header (a frame holding the tip
 * text), kind 1 gives the header's tip text view.
 */
public final class HeaderLazyInit implements Function0<Object> {
    public final FloatingHeaderDecoration decoration;
    public final int kind;

    public HeaderLazyInit(FloatingHeaderDecoration decoration, int kind) {
        this.decoration = decoration;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            FrameLayout header = new FrameLayout(decoration.context);
            header.addView(new TextView(decoration.context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return header;
        }
        return ((ViewGroup) decoration.getHeaderView()).getChildAt(0);
    }
}
