/*
 * Fixed install-info value for a preorder click. The state is always None and the click type is
 * always "27". equals, hashCode and toString use exactly these two fields.
 */
package unnamed;

import com.hihonor.search.appinstaller.AppState;
import com.hihonor.search.appinstaller.None;
import kotlin.jvm.internal.Intrinsics;

public final class PreorderEvent implements AppInstallInfo {
    public final AppState appState;
    public final String clickType;

    public PreorderEvent() {
        None appState = None.INSTANCE;
        // The argument is a constant singleton, so this check does not fail here.
        Intrinsics.checkNotNullParameter(appState, "appState");
        this.appState = appState;
        this.clickType = "27";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreorderEvent)) {
            return false;
        }
        PreorderEvent preorderEvent = (PreorderEvent) obj;
        return Intrinsics.areEqual(this.appState, preorderEvent.appState) && Intrinsics.areEqual(this.clickType, preorderEvent.clickType);
    }

    /**
     * The reported package name is the click type, so every instance answers "27".
     */
    @Override
    public final String getPackageName() {
        return this.clickType;
    }

    @Override
    public final AppState getState() {
        return this.appState;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, and because both fields are fixed, every
        // instance has the same hash and equals every other instance.
        return this.clickType.hashCode() + (this.appState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Preorder(appState=" + this.appState + ", clickType=" + this.clickType + ")";
    }
}
