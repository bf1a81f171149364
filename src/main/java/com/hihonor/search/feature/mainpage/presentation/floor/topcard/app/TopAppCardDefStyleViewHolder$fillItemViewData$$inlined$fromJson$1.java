/*
 * An empty TypeToken subclass whose generic superclass records RawAppDataInfo, so reflection can
 * recover that type at runtime.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.topcard.app;

import com.hihonor.search.feature.mainpage.data.remote.model.RawAppDataInfo;
import com.hihonor.search.utils.TypeToken;

public final class TopAppCardDefStyleViewHolder$fillItemViewData$$inlined$fromJson$1 extends TypeToken<RawAppDataInfo> {
}
