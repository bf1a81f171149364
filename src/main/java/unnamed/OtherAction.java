/*
 * AppInstallInfo value holding a required AppState and a clickType string that the only
 * constructor always sets to null. getPackageName returns that clickType field, so it yields null
 * for every instance. equals, hashCode and toString all use both fields.
 */
package unnamed;

import com.hihonor.search.appinstaller.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class OtherAction implements AppInstallInfo {
    public final AppState appState;
    public final String clickType;

    public OtherAction(AppState appState) {
        // A null appState throws here, which is what lets hashCode call appState.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(appState, "appState");
        this.appState = appState;
        this.clickType = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherAction)) {
            return false;
        }
        OtherAction otherAction = (OtherAction) obj;
        if (!Intrinsics.areEqual(this.appState, otherAction.appState) || !Intrinsics.areEqual(this.clickType, otherAction.clickType)) {
            return false;
        }
        return true;
    }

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
        int hashCode = this.appState.hashCode() * 31;
        String str = this.clickType;
        // With clickType always null this adds 0, so the hash is just appState.hashCode() * 31;
        // for example, a state hash of 3 gives 93.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The printed label is "Other", not the class name.
        StringBuilder stringBuilder = new StringBuilder("Other(appState=");
        stringBuilder.append(this.appState);
        stringBuilder.append(", clickType=");
        stringBuilder.append(this.clickType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
