/*
 * Subclasses TypeToken with RawAppDataInfo, keeping the type argument in the class's generic
 * superclass signature for runtime lookup.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.topcard.app;

import com.hihonor.search.feature.mainpage.data.remote.model.RawAppDataInfo;
import com.hihonor.search.utils.TypeToken;

public final class TopAppCardIconStyleViewHolder$getFileSize$$inlined$fromJson$1 extends TypeToken<RawAppDataInfo> {
}
