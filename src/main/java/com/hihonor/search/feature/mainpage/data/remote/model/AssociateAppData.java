package com.hihonor.search.feature.mainpage.data.remote.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the app entries of a tab's associate result.
 */
public final class AssociateAppData extends AssociateBaseData {
    private List<AppData> appList;

    public AssociateAppData(List<AppData> appList) {
        Intrinsics.checkNotNullParameter(appList, "appList");
        // The false and 1 pass a value plus a default mask for the base constructor.
        super(false, 1, null);
        this.appList = appList;
    }

    public final List<AppData> getAppList() {
        return this.appList;
    }

    public final void setAppList(List<AppData> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.appList = list;
    }
}
