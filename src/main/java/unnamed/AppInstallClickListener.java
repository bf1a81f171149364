/*
 * Routes a click to behaviour picked by an integer kind fixed at construction. Kinds 0 to 6 only
 * forward the click to the button's performClick. Any other kind runs the install button's own
 * click handling. That handling ignores clicks that ClickThrottle.isFastClick reports for 800.
 * Otherwise it sends a click event in a coroutine and reports the click. It then shows a network
 * toast for offline states that need a download, or acts on the app state when workMode is 0.
 * Every branch is wrapped in NBSActionInstrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.appinstaller.AppState;
import com.hihonor.search.appinstaller.Download;
import com.hihonor.search.appinstaller.Install;
import com.hihonor.search.appinstaller.Installable;
import com.hihonor.search.appinstaller.Pending;
import com.hihonor.search.appinstaller.Updatable;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Map;

/**
 * A single listener class serves several click kinds; clickKind chooses the branch in onClick, and
 * button is the view every branch acts on.
 */
public final class AppInstallClickListener implements View.OnClickListener {
    public final int clickKind;
    public final AppInstallButton button;

    public AppInstallClickListener(AppInstallButton appInstallButton, int i5) {
        this.clickKind = i5;
        this.button = appInstallButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.clickKind;
        AppInstallButton appInstallButton = this.button;
        switch (kind) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                // Only kind 0 checks the button for null; kinds 1 to 6 call performClick directly,
                // so a null button there throws NullPointerException.
                if (appInstallButton != null) {
                    appInstallButton.performClick();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                NBSActionInstrumentation.onClickEventEnter(view);
                appInstallButton.performClick();
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                // On a fast click the branch only logs, but the exit call below still runs, so
                // enter and exit stay paired.
                if (ClickThrottle.isFastClick(800, appInstallButton)) {
                    LogUtils.INSTANCE.i("AppInstallButton", "fast click");
                } else {
                    AppState appState = appInstallButton.appState;
                    ClickEvent clickEvent = appInstallButton.toClickEvent(appState);
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("AppInstallButton", "sendClickEvent=" + clickEvent);
                    // The click event is launched before any state checks, so it is sent even when
                    // the offline toast is shown or workMode blocks the action.
                    CoroutineLauncher.launch(appInstallButton, null, null, new ClickEventSendTask(appInstallButton, clickEvent, null), 3);
                    logUtils.i("AppInstallButton", "onClick appState=" + appState + " clickEvent=" + clickEvent);
                    // The click is reported when offline, when the state is not Updatable, or when
                    // isUpdatable accepts its version; an online Updatable state that isUpdatable
                    // rejects, which later opens the app, is not reported here.
                    if (!AppInstallButton.isNetworkConnected() || !(appState instanceof Updatable)
                            || appInstallButton.isUpdatable(appState, ((Updatable) appState).getVersion())) {
                        ClickReporter.report(ContextHelper.findOwner(appInstallButton.getContext()),
                                new ClickMessage(StringFormat.concat(appInstallButton.logTag, " click btn")));
                    }
                    // While offline, states that would start a download (Installable,
                    // WaitingForWifi, or an Install.Success that isUpdatable accepts) only get a
                    // toast.
                    if (!AppInstallButton.isNetworkConnected() && (appState instanceof Installable
                            || appState instanceof Download.WaitingForWifi
                            || appState instanceof Install.Success
                            && appInstallButton.isUpdatable(appState, ((Install.Success) appState).version))) {
                        String message = appInstallButton.getStringRes(R.string.common_network_check_disconnected);
                        ToastUtils2.show(0, message);
                    } else {
                        int workMode = appInstallButton.workMode;
                        // A nonzero workMode only logs, so no install, open or package action
                        // happens.
                        if (workMode != 0) {
                            logUtils.i("AppInstallButton", IntText.concat("onClick workMode=", workMode));
                        } else {
                            Map reportParams = appInstallButton.reportParams;
                            Map clickParams;
                            // The params are copied before adding click_type "15", so the original
                            // map is not written to; a null map stays null.
                            if (reportParams != null) {
                                clickParams = MapHelper.toMutableMap(reportParams);
                                clickParams.put("click_type", "15");
                            } else {
                                clickParams = null;
                            }
                            appInstallButton.reportParams = clickParams;
                            // Installable and WaitingForWifi start an install; Pending launches a
                            // package task; Updatable installs when isUpdatable accepts it and
                            // opens the app otherwise; any other state is only logged.
                            if (!(appState instanceof Installable) && !(appState instanceof Download.WaitingForWifi)) {
                                if (appState instanceof Pending) {
                                    String pkgName = appState.getPkgName();
                                    CoroutineLauncher.launch(appInstallButton, null, null, new PackageActionTask(appInstallButton, pkgName, null), 3);
                                } else if (appState instanceof Updatable) {
                                    if (appInstallButton.isUpdatable(appState, ((Updatable) appState).getVersion())) {
                                        appInstallButton.startInstall(appState);
                                    } else {
                                        appInstallButton.openApp(appState.getPkgName());
                                    }
                                } else {
                                    logUtils.i("AppInstallButton", "do nothing");
                                }
                            } else {
                                appInstallButton.startInstall(appState);
                            }
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
