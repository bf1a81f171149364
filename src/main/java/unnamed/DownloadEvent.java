/*
 * Value object that exposes an AppState with the fixed click type "10" through AppInstallInfo.
 * getPackageName returns that click type rather than a package name, so every instance reports
 * "10". Equality and hash use both fields. Because clickType never varies, two events are equal
 * exactly when their states are equal by areEqual, and the hash works out to 31 times the state's
 * hash plus the hash of "10".
 */
package unnamed;

import com.hihonor.search.appinstaller.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadEvent implements AppInstallInfo {
    public final AppState appState;
    public final String clickType = "10";

    public DownloadEvent(AppState appState) {
        this.appState = appState;
    }

    @Override // unnamed.AppInstallInfo
    public final String getPackageName() {
        return this.clickType;
    }

    @Override // unnamed.AppInstallInfo
    public final AppState getState() {
        return this.appState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadEvent)) {
            return false;
        }
        DownloadEvent downloadEvent = (DownloadEvent) other;
        if (!Intrinsics.areEqual(this.appState, downloadEvent.appState)) {
            return false;
        }
        return Intrinsics.areEqual(this.clickType, downloadEvent.clickType);
    }

    @Override
    public final int hashCode() {
        return this.clickType.hashCode() + (this.appState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Download(appState=" + this.appState + ", clickType=" + this.clickType + ")";
    }
}
