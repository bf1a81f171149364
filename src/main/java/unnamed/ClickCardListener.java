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
        int mode = this.mode;
        Function0 p = clickCallback;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(p, "$clickCardCallback");
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    p.invoke();
                }
                // Returning false lets the view go on handling the touch normally.
                return false;

            default:

                Intrinsics.checkNotNullParameter(p, "$clickCardCallback");
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    p.invoke();
                }
                return false;
        }
    }
}
