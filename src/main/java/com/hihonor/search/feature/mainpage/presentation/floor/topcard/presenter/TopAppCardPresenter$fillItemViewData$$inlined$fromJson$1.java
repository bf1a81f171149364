/*
 * Empty subclass of TypeToken with RawAppDataInfo as its type argument; subclassing records that
 * argument in the class's generic superclass, where reflection can read it.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.topcard.presenter;

import com.hihonor.search.feature.mainpage.data.remote.model.RawAppDataInfo;
import com.hihonor.search.utils.TypeToken;

public final class TopAppCardPresenter$fillItemViewData$$inlined$fromJson$1 extends TypeToken<RawAppDataInfo> {
    public TopAppCardPresenter$fillItemViewData$$inlined$fromJson$1() {
    }
}
