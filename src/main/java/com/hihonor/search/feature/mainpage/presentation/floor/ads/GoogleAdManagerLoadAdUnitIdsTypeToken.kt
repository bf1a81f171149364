/*
 * Subclass that fixes the generic argument of TypeToken to a nullable LowFreqConfigRsp.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.ads

import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigRsp
import com.hihonor.search.utils.TypeToken

class GoogleAdManagerLoadAdUnitIdsTypeToken : TypeToken<LowFreqConfigRsp?>() {
}
