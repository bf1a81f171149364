package unnamed;

import android.view.View;

/**
 * A local result holder that names the view its base hides or shows with the row's visibility
 * (BaseExposureViewHolder.getVisibilityTarget: the row's divider line).
 */
public interface VisibilityTargetProvider {
    View getVisibilityTarget();
}
