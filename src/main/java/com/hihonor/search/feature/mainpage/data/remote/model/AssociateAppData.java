/*
 * Holds the app entries of an association result. The list can be replaced, but both the
 * constructor and the setter reject null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AssociateAppData extends AssociateBaseData {
    private List<AppData> appList;

    public AssociateAppData(List<AppData> appList) {
        super(false);
        Intrinsics.checkNotNullParameter(appList, "appList");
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
