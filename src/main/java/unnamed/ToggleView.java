package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The toggle of an app card (R.layout.rec_app_card); its toggled state is shown as the view's
 * activated state.
 */
public class ToggleView extends View {
    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggled(boolean toggled) {
        setActivated(toggled);
    }
}
