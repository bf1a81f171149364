/*
 * Fixes CrossSwitchResponseBean as the TypeToken argument so the type stays readable at runtime.
 */
package com.hihonor.search.feature.common.aiswitch

import com.hihonor.search.feature.common.data.CrossSwitchResponseBean
import com.hihonor.search.utils.TypeToken

class `CrossAiSwitchManager$uploadCrossSwitch$lambda$18$lambda$17$$inlined$fromJson$1` : TypeToken<CrossSwitchResponseBean>()
