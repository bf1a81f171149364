/*
 * Fixes TypeToken's type argument to SimpleWebViewStatus in a named subclass.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import com.hihonor.search.utils.TypeToken

class TrackDomDurationStatusToken : TypeToken<SimpleWebViewStatus>()
