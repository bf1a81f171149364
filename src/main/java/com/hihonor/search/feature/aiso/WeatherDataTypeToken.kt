/*
 * Fixes the type argument to WeatherData so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.WeatherData
import com.hihonor.search.utils.TypeToken

class WeatherDataTypeToken : TypeToken<WeatherData>()
