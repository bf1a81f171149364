/*
 * Joins View's click and touch listener callbacks in one interface with a shared constant.
 */
package unnamed;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {
    public static final ads_mobile_sdk.oq1 DEFAULT_HOLDER = ads_mobile_sdk.oq1.a;

}
