/*
 * Collects flow values into one AppInstallButton, and the mode fixed at construction decides how
 * each value is read. In mode 0 a value is a QueryHolder whose preOrdered flag is shown as the
 * preorder result. In any other mode the value is an AppState passed to setAppState. Every emit
 * returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;

import com.hihonor.search.appinstaller.AppState;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;

import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppInstallStateCollector3 implements Emitter, FlowCollector {
    public final int mode;
    public final AppInstallButton button;

    public AppInstallStateCollector3(AppInstallButton appInstallButton, int i) {
        this.mode = i;
        this.button = appInstallButton;
    }

    @Override
    public final Object emit(Object toEmit, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        AppInstallButton appInstallButton = this.button;
        switch (i) {
            case 0:
                // A value of the wrong type for the mode fails here with ClassCastException.
                QueryHolder queryHolder = (QueryHolder) toEmit;
                LogUtils logUtils = LogUtils.INSTANCE;
                Objects.toString(queryHolder);
                appInstallButton.showPreorderResult(null, queryHolder.preOrdered);
                return unit;
            default:
                AppState appState = (AppState) toEmit;
                LogUtils logUtils2 = LogUtils.INSTANCE;
                Objects.toString(appState);
                appInstallButton.setAppState(appState);
                return unit;
        }
    }
}
