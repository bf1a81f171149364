/*
 * An empty subclass that fixes TypeToken's type argument to RawDataInfo, so the type stays
 * recorded in the class signature.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.card;

import com.hihonor.search.feature.mainpage.data.remote.model.RawDataInfo;
import com.hihonor.search.utils.TypeToken;

public final class RawDataInfoTypeToken extends TypeToken<RawDataInfo> {
}
