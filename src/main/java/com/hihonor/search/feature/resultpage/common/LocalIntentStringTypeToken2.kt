/*
 * Records String as TypeToken's type argument, kept in the superclass signature.
 */
package com.hihonor.search.feature.resultpage.common

import com.hihonor.search.utils.TypeToken

class LocalIntentStringTypeToken2 : TypeToken<String>()
