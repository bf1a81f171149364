/*
 * Immutable value describing a pause click for an app install state, with equality, hashing and
 * text form over the state and a fixed click type.
 */
package unnamed;

import com.hihonor.search.appinstaller.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class PauseClickEvent implements AppInstallInfo {
    public final String clickType;
    public final AppState appState;

    public PauseClickEvent(AppState appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        this.appState = appState;
        // A char plus a String concatenates, so clickType is always "11".
        this.clickType = '1' + "1";
    }

    @Override
    public final AppState getState() {
        return this.appState;
    }

    @Override
    public final String getPackageName() {
        // Returns the click type, not a package name taken from appState.
        return this.clickType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PauseClickEvent)) {
            return false;
        }
        PauseClickEvent pauseClickEvent = (PauseClickEvent) obj;
        return Intrinsics.areEqual(this.appState, pauseClickEvent.appState) && Intrinsics.areEqual(this.clickType, pauseClickEvent.clickType);
    }

    @Override
    public final int hashCode() {
        // 31 times the state's hash plus the click type's hash (0 for a null type), consistent
        // with equals over the same two fields.
        int hashCode = this.appState.hashCode() * 31;
        String str = this.clickType;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Pause(appState=" + this.appState + ", clickType=" + this.clickType + ')';
    }
}
