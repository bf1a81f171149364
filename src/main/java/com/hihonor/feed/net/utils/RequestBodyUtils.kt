package com.hihonor.feed.net.utils

import java.nio.charset.Charset

/**
 * Shared charset constant, resolved once through the standard UTF-8 name.
 */
val UTF8: Charset = Charset.forName("UTF-8")
