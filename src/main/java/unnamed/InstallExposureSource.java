/*
 * Lets callers get exposure data for a given position and the app install button.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.ExposureDatas;

public interface InstallExposureSource {
    ExposureDatas getExposureData(int position);

    AppInstallButton getInstallButton();
}
