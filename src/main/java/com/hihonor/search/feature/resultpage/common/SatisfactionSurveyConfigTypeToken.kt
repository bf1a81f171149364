/*
 * Records SatisfactionSurveyConfig as TypeToken's type argument, kept in the superclass signature
 * for reflection.
 */
package com.hihonor.search.feature.resultpage.common

import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionSurveyConfig
import com.hihonor.search.utils.TypeToken

class SatisfactionSurveyConfigTypeToken : TypeToken<SatisfactionSurveyConfig>()
