/*
 * Supplies a dimension for the sub-service view on each invoke, chosen by type: 0 gives ui_12_dip,
 * 1 gives ui_4_dip, and any other value gives magic_corner_radius_large. The result is a boxed
 * Float in pixels from Resources.getDimension, looked up again on every call.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.AppSubServiceView;
import kotlin.jvm.functions.Function0;

public final class SubServiceDimension implements Function0 {
    public final int type;
    public final AppSubServiceView view;

    public SubServiceDimension(AppSubServiceView appSubServiceView, int type) {
        this.type = type;
        this.view = appSubServiceView;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.type) {
            case 0:
                return Float.valueOf(view.getResources().getDimension(R.dimen.ui_12_dip));
            case 1:
                return Float.valueOf(view.getResources().getDimension(R.dimen.ui_4_dip));
            default:
                return Float.valueOf(view.getResources().getDimension(R.dimen.magic_corner_radius_large));
        }
    }
}
