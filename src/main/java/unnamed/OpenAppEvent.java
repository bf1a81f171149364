/*
 * Value object pairing an app state with a fixed click-type string; getPackageName returns that
 * click-type field. Equality, hashing and toString all use both fields.
 */
package unnamed;

import com.hihonor.search.appinstaller.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAppEvent implements AppInstallInfo {

    public final AppState appState;
    public final String clickType;

    public OpenAppEvent(AppState appState) {
        this.appState = appState;
        // Every instance gets the same constant, so two events differ only by their app state.
        this.clickType = "8";
    }

    @Override
    public AppState getState() {
        return this.appState;
    }

    @Override
    public String getPackageName() {
        return this.clickType;
    }

    @Override
    public boolean equals(Object other) {
        OpenAppEvent that;
        // Equal when both fields match through Intrinsics.areEqual; the hash below uses the same two fields.
        if (this != other) {
            if (other instanceof OpenAppEvent) {
                that = (OpenAppEvent) other;
                if (!Intrinsics.areEqual(this.appState, that.appState)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.clickType, that.clickType)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Worked example: a state hash of 2 and the hash 56 of "8" give 2 * 31 + 56 = 118; a null
        // click type would add 0.
        int result = this.appState.hashCode();
        String type = this.clickType;
        return result * 31 + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        return "OpenApp(appState=" + this.appState + ", clickType=" + this.clickType + ')';
    }
}
