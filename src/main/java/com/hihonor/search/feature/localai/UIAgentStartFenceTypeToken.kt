package com.hihonor.search.feature.localai

import com.hihonor.search.feature.resultpage.data.entity.UIAgentSlots
import com.hihonor.search.utils.TypeToken

/**
 * UIAgent Start Fence TypeToken
 *
 */
class UIAgentStartFenceTypeToken : TypeToken<UIAgentSlots>()
