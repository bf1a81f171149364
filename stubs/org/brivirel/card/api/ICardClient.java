// Stand-in for the card engine SDK's client interface ICardClient (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import java.util.List;
import org.brivirel.card.api.debug.CardDebugHost;

public interface ICardClient {
    Card createCardOnActivity(Activity activity, String source);

    Card createCardOnActivity(Activity activity, int optimal);

    Card createCardOnActivity(Activity activity);

    Card createCardOnWindow(Context context, String source, Window window);

    Card createCardOnWindow(Context context);

    void installOrUpdate(String source);

    void installOrUpdate(String source, int optimal);

    void installOrUpdate(String source, int optimal, boolean isAddBase);

    void preload(List list);

    void preload(String source);

    void preload(String source, int optimal);

    void preload(String source, int optimal, boolean isAddBase);

    void getAllApps(GetAllAppsListener listener);

    AppInfo getAppInfo(String source);

    CardInfo getCardInfo(String source);

    boolean grantPermissions(String source);

    void install(String source, String uri, InstallListener listener);

    void onPauseV8();

    void onResumeV8();

    void registerMonitor(IMonitorCallback monitorCallback);

    void registerStartActivityCallback(IStartActivityCallback callback);

    void removeAllCard();

    void removeCard(Card card);

    void setAnimationSupported(boolean support);

    boolean setAvoidTopTheme(boolean avoid);

    void setCardDebugHost(CardDebugHost cardDebugHost);

    void setFrequencyDuration(int maxFrequencyInWindow, int timeWindowMillis);

    void uninstall(String source, UninstallListener listener);

    void unregisterMonitor();

    void unregisterStartActivityCallback();
}
