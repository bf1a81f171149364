// Stand-in for the Google next-gen mobile ads SDK's native media view (the view a native ad's video or main image plays in), which no registry serves: a plain FrameLayout (no ad media is ever served here).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
