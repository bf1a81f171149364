// Stand-in for the card engine SDK's engine service interface CardService (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

import android.app.Activity;
import android.content.Context;
import org.brivirel.card.api.debug.CardDebugController;
import org.brivirel.card.api.debug.CardDebugService;

public interface CardService {
    Inset createInset(Activity activity);

    Inset createInset(Activity activity, String providerName);

    Card createCard(Activity activity, String providerName);

    Card createCard(Activity activity);

    Card createCard(Activity activity, int cardModel);

    AppInfo getAppInfo(String packageName);

    CardDebugController getCardDebugController();

    CardDebugService getCardDebugService();

    CardInfo getCardInfo(String packageName);

    int getPlatformVersion();

    boolean grantPermissions(String packageName);

    void download(String packageName, int versionCode, DownloadListener downloadListener);

    void init(Context context, String providerName);

    void registerMonitor(Context context, boolean isCrash, IMonitorJsThreadCallback callback);

    void install(String packageName, int versionCode, InstallListener installListener);

    void install(String packageName, String platform, InstallListener installListener);

    void registerStartActivityCallback(IStartActivityCallback callback);

    void setFrequencyDuration(int maxFrequencyInWindow, int timeWindowMillis);

    void setStatisticsListener(StatisticsListener statisticsListener);

    void setSdkVersionCode(int sdkVersionCode);

    void setAnimationSupported(boolean isAnimationSupported);

    void setConfig(CardConfig cardConfig);

    void setRuntimeErrorListener(RuntimeErrorListener runtimeErrorListener);

    void setTheme(Context context, String pkg);

    void uninstall(String packageName, UninstallListener uninstallListener);

    void destroyForUpgrade();

    void onPauseV8();

    void onResumeV8();

    void getAllApps(GetAllAppsListener listener);
}
