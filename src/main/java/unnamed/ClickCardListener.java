package unnamed;

import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener that runs the click callback once, when the finger is lifted at the end of a touch.
 */
public final class ClickCardListener implements View.OnTouchListener {
    public final int mode;
    public final Function0 clickCallback;

    public ClickCardListener(int mode, Function0 clickCallback) {
        this.mode = mode;
        this.clickCallback = clickCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function0 p = clickCallback;
        Intrinsics.checkNotNullParameter(p, "$clickCardCallback");
        // Returning false lets the view go on handling the touch normally.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            p.invoke();
        }
        return false;
    }
}
