/*
 * Declares a TypeToken subclass whose type argument is fixed to RawDataInfo and that adds no
 * members.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.card;

import com.hihonor.search.feature.mainpage.data.remote.model.RawDataInfo;
import com.hihonor.search.utils.TypeToken;

public final class RawDataInfoToken extends TypeToken<RawDataInfo> {
}
