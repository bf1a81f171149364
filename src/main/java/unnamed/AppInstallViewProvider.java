/*
 * Gives access to a view's app-install button and to exposure data looked up by an integer
 * argument.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.ExposureDatas;

public interface AppInstallViewProvider {
    AppInstallButton getInstallButton();
    ExposureDatas getExposureData(int i);
}
