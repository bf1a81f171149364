/*
 * Declares read access to an app's package name and its install state.
 */
package unnamed;

import com.hihonor.search.appinstaller.AppState;

public interface AppInstallInfo {
    String getPackageName();

    AppState getState();
}
