/*
 * Fixes List<out String> as a superclass type argument that reflection can read.
 */
package com.hihonor.search.feature.common.aiswitch

import com.hihonor.search.utils.TypeToken

class `CrossAiSwitchManager$persistSwitchList$$inlined$toJson$1`: TypeToken<List<out String>>()
