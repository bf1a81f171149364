/*
 * View holder that adds nothing to BaseExposureViewHolder beyond passing its view.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder3 extends BaseExposureViewHolder {
    public SimpleViewHolder3(View view) {
        super(view);
    }
}
