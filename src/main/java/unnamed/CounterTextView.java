/*
 * A TextView bound to an HwCounterTextLayout that passes on each of its visibility changes to the
 * layout while the layout is in bubble shape mode.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hihonor.uikit.hwedittext.widget.HwCounterTextLayout;
import com.hihonor.uikit.hwedittext.widget.HwShapeMode;

public final class CounterTextView extends TextView {
    public final HwCounterTextLayout counterLayout;

    public CounterTextView(HwCounterTextLayout hwCounterTextLayout, Context context) {
        super(context);
        this.counterLayout = hwCounterTextLayout;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        // The base handler runs first, and the layout helper is then called only in BUBBLE mode.
        super.onVisibilityChanged(view, i);
        if (HwCounterTextLayout.a(this.counterLayout) == HwShapeMode.BUBBLE) {
            HwCounterTextLayout.c(this.counterLayout);
        }
    }
}
