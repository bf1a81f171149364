package com.hihonor.search.feature.localai

import com.hihonor.search.utils.TypeToken

/**
 * Type token for the setting list uploaded by SettingsManager
 *
 */
class SettingsUploadTypeToken : TypeToken<List<SimpleSysSetting>>()
